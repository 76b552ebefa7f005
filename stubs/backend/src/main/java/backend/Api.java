/*
 * Answers the app's HTTP paths from the JSON objects kept in a Store. register maps each method
 * and path pattern to a handler, most through mobile and a few through full. Each handler reads
 * the request body, query values or path groups and checks the caller's company and user level. It
 * then reads or changes the store's objects in place and returns a JSON envelope or a Reply, or
 * throws a Fail that carries an HTTP status. Positions, alerts, trips and reports go through
 * visibleTrackers or tracker, so limited users see only the trackers of their viewable groups.
 */
package backend;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Reply;
import backend.BackendStandIn.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static backend.Store.*;

/** The paths the app calls and what each one does with the store. */
final class Api {

    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    private final Store st;

    Api(Store store) { this.st = store; }

    void register(BackendStandIn s) {
        // UnauthorizedServiceGenerator: AuthAPI (no token)
        s.full("POST", "/authentication/mobile/login", false, this::login);
        s.full("POST", "/authentication/password/generateForgot", false, this::generateForgot);
        s.full("POST", "/authentication/password/changeForgot", false, this::changeForgot);
        // account: UserAPI, IndustrySelectionAPI, RMA_API; RestClient (LoginViewModel, UserService, MOTDViewModel)
        s.mobile("POST", "user/data", this::userData);
        s.mobile("GET", "groups", this::groups);
        s.mobile("POST", "notifications/register", r -> push(r, true));
        s.mobile("POST", "notifications/unregister", r -> push(r, false));
        s.mobile("POST", "user/logout", this::logout);
        s.mobile("POST", "login/saveAccountInfo", this::saveAccountInfo);
        s.mobile("POST", "password/change", this::changePassword);
        s.mobile("GET", "v4/industry/values", r -> st.industryOptions);
        s.mobile("GET", "v4/industry", this::industry);
        s.mobile("POST", "v4/industry", this::saveIndustry);
        s.mobile("GET", "3g-rma", this::rma);
        s.mobile("POST", "3g-rma", this::orderRma);
        s.mobile("GET", "v4/account-message", this::accountMessage);
        s.mobile("POST", "v4/account-message/(\\d+)", this::accountMessageTapped);
        // trackers: TrackerAPI, MapService, TroubleShootViewModel
        s.mobile("POST", "map/getPositions", this::positions);
        s.mobile("GET", "tracker/(\\d+)/media", this::trackerVideos);
        s.mobile("GET", "tracker/(\\d+)/(\\d+)", this::trackerDetail);
        s.mobile("POST", "tracker/(\\d+)/(\\d+)", this::updateTracker);
        s.mobile("POST", "v4/tracker/([^/]+)/reset", this::resetTracker);
        s.mobile("POST", "v4/tracker/([^/]+)/ticket", this::ticket);
        s.mobile("POST", "map/getRoutes", this::routes);
        // cameras and media: CameraAPI, SnapshotCameraAPI, UserService accessories, VideosAPI, AlertService
        s.mobile("GET", "company/(\\d+)/accessories", this::companyCameras);
        s.mobile("GET", "owl/cameras/serial/([^/]+)", this::cameraDetails);
        s.mobile("GET", "owl/cameras/([^/]+)/auth-token", this::cameraCredentials);
        s.mobile("POST", "accessories/(\\d+)/trackers", this::assignCamera);
        s.mobile("DELETE", "accessories/(\\d+)/trackers/(\\d+)", this::unassignCamera);
        s.mobile("GET", "media/([^/]+)/thumbnail/(inside|outside)", r -> thumbnail(r.user(), r.params()[0], r.params()[1]));
        s.mobile("GET", "media/([^/]+)", this::mediaDetails);
        s.full("GET", "/media-files/([^/]+)/(inside|outside)\\.png", false, r -> thumbnail(null, r.params()[0], r.params()[1]));
        // alerts: AlertsAPI, AlertService
        s.mobile("POST", "alert/getAlerts", this::alerts);
        s.mobile("POST", "alert/getAlert", this::alert);
        // geofences: GeofenceAPI (v2 / v1 / plain), MapService
        s.mobile("GET", "users", this::users);
        s.mobile("GET", "geofence-groups", this::geofenceGroups);
        s.mobile("GET", "geofences/summary", this::geofenceSummaries);
        s.mobile("POST", "geofences", this::createGeofence);
        s.mobile("POST", "geofences/activity/all", this::geofenceVisits);
        s.mobile("GET", "geofences/notifications/([^/]+)", this::geofenceNotification);
        s.mobile("PUT", "geofences/notifications/([^/]+)", this::saveGeofenceNotification);
        s.mobile("GET", "geofences/([^/]+)", r -> geofenceJson(geofence(r.user(), r.params()[0])));
        s.mobile("PUT", "geofences/([^/]+)", this::updateGeofence);
        s.mobile("DELETE", "geofences/([^/]+)", this::deleteGeofence);
        s.mobile("POST", "geofence/getEntityGeofenceActivityForDateRange", this::oldGeofenceVisits);
        // maintenance: MapService
        s.mobile("POST", "maintenance/getActiveReminders", this::reminders);
        s.mobile("POST", "maintenance/completeReminder", this::completeReminder);
        // dispatch and driver management: MapService, WorkOrderService
        s.mobile("POST", "dispatch/getDrivers", this::drivers);
        s.mobile("POST", "dispatch/assignDriverToVehicle", this::assignDriverToVehicle);
        s.mobile("POST", "workOder/getAppDriverWorkOrdersAndStatuses", this::workOrders);
        s.mobile("POST", "workOder/saveAppDriverWorkOrder", this::saveWorkOrder);
        s.mobile("POST", "workOder/receivedAppDriverWorkOrder", r -> workOrderStatus(r, "RCV"));
        s.mobile("POST", "workOder/workingAppDriverWorkOrder", r -> workOrderStatus(r, "WRK"));
        s.mobile("POST", "workOder/completeAppDriverWorkOrder", r -> workOrderStatus(r, "CMP"));
        s.mobile("POST", "workOder/cancelAppDriverWorkOrder", r -> workOrderStatus(r, "CAN"));
        s.mobile("POST", "workOder/reassignAppDriverWorkOrder", this::reassignWorkOrder);
        // messaging: MessagingService
        s.mobile("POST", "message/getMessageRecipients", this::recipients);
        s.mobile("POST", "message/getMessages", this::threadsOfUser);
        s.mobile("POST", "message/getMessageDetails", this::messages);
        s.mobile("POST", "message/saveMessageReply", this::reply);
        s.mobile("POST", "message/markMessageThreadDeleted", this::deleteThread);
        s.mobile("POST", "message/createMessage", this::createThread);
        s.full("POST", "/ibis/rest/lxdispatch/messaging/markThreadRead", true, this::markThreadRead);
        // reports: ReportService, MapService
        s.mobile("POST", "reports/getReports", this::fleetReports);
        s.mobile("POST", "reports/getAssetTrackerReports", this::assetReports);
        s.mobile("POST", "reports/getTripsReportForVehicle", this::tripsReport);
        s.mobile("POST", "reports/getSafetyReportForVehicle", this::safetyReport);
        s.mobile("POST", "reports/getStopsReportForVehicle", this::stopsReport);
        s.mobile("POST", "reports/getIdlesReportForVehicle", this::idlesReport);
        s.mobile("POST", "reports/getUsageHoursReport", this::usageHoursReport);
        s.mobile("POST", "reports/getRouteReplayForTravelSegment", this::travelSegmentRoute);
        s.mobile("POST", "reports/getReportCard", this::reportCard);
    }

    // ================================================================== envelopes, roles, lookups

    /** The envelope both RestResponse (statusCode "OK" / responseType "Success") and the Retrofit models read. */
    private static JsonObject ok(Object data) { return obj("statusCode", "OK", "responseType", "Success", "data", data); }

    private static Fail bad(String message) { return new Fail(400, "ERROR", message); }

    private static Fail notFound(String what) { return new Fail(404, "NOT_FOUND", what + " not found"); }

    private static long company(JsonObject u) { return l(u, "companyId"); }

    private static boolean isDriver(JsonObject u) { return l(u, "userLevel") == 1; }

    private static boolean isLimited(JsonObject u) { long v = l(u, "userLevel"); return v == 2 || v == 3; }

    private static void requireManager(JsonObject u) {
        if (l(u, "userLevel") < 4) throw new Fail(403, "INSUFFICIENT_PERMISSION", "Only a manager can do this");
    }

    private static void requireNotDriver(JsonObject u) {
        if (isDriver(u)) throw new Fail(403, "INSUFFICIENT_PERMISSION", "Drivers cannot do this");
    }

    private static String userType(JsonObject p) {
        long level = l(p, "userLevel");
        return level == 1 ? "Driver" : level >= 4 ? "Manager" : "Limited";
    }

    /** The company's trackers the user may see (limited users: only their viewable groups). */
    private List<JsonObject> visibleTrackers(JsonObject u) {
        List<Long> viewable = longs(u, "viewableGroupIds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : all(st.trackers)) {
            if (l(t, "companyId") != company(u)) continue;
            if (isLimited(u) && !viewable.contains(l(t, "groupId"))) continue;
            out.add(t);
        }
        return out;
    }

    private JsonObject tracker(JsonObject u, Long driverId) {
        for (JsonObject t : visibleTrackers(u)) if (l(t, "driverId").equals(driverId)) return t;
        throw notFound("Tracker " + driverId);
    }

    private static boolean isAsset(JsonObject t) { String c = s(t, "deviceTypeCode"); return "ATR".equals(c) || "ATL".equals(c); }

    private JsonObject person(Long personId) { return find(st.persons, "personId", personId); }

    private JsonObject appDriverPerson(Long appDriverId) {
        JsonObject ad = find(st.appDrivers, "driverId", appDriverId);
        return ad == null ? null : person(l(ad, "personId"));
    }

    private String appDriverName(Long appDriverId) { JsonObject p = appDriverPerson(appDriverId); return p == null ? null : name(p); }

    private JsonObject groupOf(Long groupId) { return find(st.groups, "groupId", groupId); }

    private List<JsonObject> companyGroups(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        List<Long> viewable = longs(u, "viewableGroupIds");
        for (JsonObject g : all(st.groups)) {
            if (l(g, "companyId") == company(u) && (!isLimited(u) || viewable.contains(l(g, "groupId")))) out.add(g);
        }
        return out;
    }

    private static <T> List<T> page(List<T> list, Long offset, Long limit) {
        int from = (int) Math.min(list.size(), Math.max(0, offset == null ? 0 : offset));
        int to = limit == null || limit <= 0 ? list.size() : (int) Math.min(list.size(), from + limit);
        return new ArrayList<>(list.subList(from, to));
    }

    private static JsonArray arr(List<JsonObject> list) { JsonArray a = new JsonArray(); list.forEach(a::add); return a; }

    private static long clock() { return System.currentTimeMillis(); }

    private static String duration(long minutes) {
        long d = minutes / 1440, h = (minutes % 1440) / 60, m = minutes % 60;
        return d > 0 ? d + "d " + h + "h" : h > 0 ? h + "h " + m + "m" : m + "m";
    }

    // ================================================================== authentication and account

    private Object login(Req r) {
        JsonObject b = r.body();
        String username = s(b, "username") != null ? s(b, "username") : s(b, "userName") != null ? s(b, "userName")
                : s(b, "emailAddress") != null ? s(b, "emailAddress") : s(b, "email");
        JsonObject p = st.personByUsername(username);
        if (p == null || s(b, "password") == null || !s(b, "password").equals(s(p, "password"))) {
            throw new Fail(401, "INVALID_LOGIN", "Invalid Email Address or Password");
        }
        return obj("statusCode", "OK", "data", obj("authToken", st.newToken(l(p, "personId")), "server", st.baseUrl));
    }

    private Object generateForgot(Req r) {
        String email = s(r.body(), "emailAddress");
        String uuid = s(r.body(), "uuid");
        if (email == null || uuid == null) throw bad("uuid and emailAddress are required");
        JsonObject p = st.personByUsername(email);
        if (p != null) {   // the answer is the same either way, so it does not tell which addresses have accounts
            String code = st.randomDigits(6);
            st.resetCodes.put(uuid, obj("personId", l(p, "personId"), "email", s(p, "username"), "code", code, "expires", clock() + Store.DAY));
            System.out.println("[backend stand-in] password reset code for " + s(p, "username") + ": " + code);
        }
        return obj("statusCode", "OK");
    }

    private Object changeForgot(Req r) {
        JsonObject entry = st.resetCodes.get(s(r.body(), "uuid"));
        String password = s(r.body(), "password");
        if (entry == null || !s(entry, "code").equals(s(r.body(), "code")) || l(entry, "expires") < clock()) {
            throw new Fail(400, "INVALID_CODE", "The code is not valid");
        }
        if (password == null || password.length() < 6) throw new Fail(400, "INVALID_PASSWORD", "The password must have at least 6 characters");
        person(l(entry, "personId")).addProperty("password", password);
        st.resetCodes.remove(s(r.body(), "uuid"));
        return obj("statusCode", "OK");
    }

    private Object userData(Req r) {
        JsonObject u = r.user();
        JsonObject c = find(st.companies, "companyId", company(u));
        JsonArray fleets = new JsonArray();
        for (JsonObject g : all(st.groups)) {
            if (l(g, "companyId") == company(u)) fleets.add(obj("id", l(g, "groupId"), "title", s(g, "groupName")));
        }
        JsonObject b = r.body();
        if (has(b, "pushClientRegistrationId")) {   // one registration per person and device, kept up to date
            JsonObject reg = null;
            for (JsonObject x : all(st.pushRegistrations)) {
                if (l(x, "personId").equals(l(u, "personId")) && String.valueOf(s(x, "deviceId")).equals(String.valueOf(s(b, "pushClientPlatformDeviceId")))) reg = x;
            }
            if (reg == null) st.pushRegistrations.add(reg = obj("personId", l(u, "personId"), "registered", false));
            with(reg, "platform", s(b, "pushClientPlatform"), "app", s(b, "pushClientApp"), "registrationId", s(b, "pushClientRegistrationId"),
                    "deviceId", s(b, "pushClientPlatformDeviceId"), "appVersion", s(b, "pushClientAppVersion"),
                    "includeDispatchData", b(b, "include_dispatch_data"));
        }
        JsonObject user = obj("driverId", l(u, "driverId"), "firstName", s(u, "firstName"), "lastName", s(u, "lastName"),
                "fleetId", l(u, "fleetId"), "isDispatchEnabled", b(u, "isDispatchEnabled"), "personId", l(u, "personId"),
                "userLevel", l(u, "userLevel"));
        return obj("responseType", "Success", "statusCode", "OK", "data", obj("companyId", company(u), "server", st.baseUrl,
                "serviceTier", s(c, "serviceTier"), "user", user, "fleets", fleets, "viewableFleetIds", u.get("viewableGroupIds"),
                "disableMobileGeofences", b(c, "disableMobileGeofences")));
    }

    private Object groups(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : companyGroups(r.user())) out.add(obj("groupId", l(g, "groupId"), "groupName", s(g, "groupName")));
        return out;
    }

    /** notifications/register (after login) and /unregister (at sign-out) switch the user's push registrations. */
    private Object push(Req r, boolean on) {
        int changed = 0;
        for (JsonObject reg : all(st.pushRegistrations)) {
            if (l(reg, "personId").equals(l(r.user(), "personId"))) { reg.addProperty("registered", on); changed++; }
        }
        return ok(obj("registered", on, "registrations", changed));
    }

    private Object logout(Req r) {
        st.sessions.remove(r.token());
        return ok(obj("loggedOut", true));
    }

    private Object saveAccountInfo(Req r) {
        JsonObject u = r.user();
        String newUserName = s(r.body(), "newUserName"), name = s(r.body(), "name");
        if (newUserName != null && !newUserName.isBlank()) {
            JsonObject other = st.personByUsername(newUserName.trim());
            if (other != null && other != u) throw bad("That user name is already taken");
            u.addProperty("username", newUserName.trim());
        }
        if (name != null && !name.isBlank()) {
            String[] parts = name.trim().split("\\s+", 2);
            u.addProperty("firstName", parts[0]);
            u.addProperty("lastName", parts.length > 1 ? parts[1] : "");
        }
        return ok(obj("succeeded", true, "userName", s(u, "username"), "name", name(u)));
    }

    private Object changePassword(Req r) {
        JsonObject u = r.user(), b = r.body();
        if (!String.valueOf(s(b, "oldPassword")).equals(s(u, "password"))) throw bad("The current password is not correct");
        String pw = s(b, "newPassword");
        if (pw == null || !pw.equals(s(b, "newPassword2"))) throw bad("The new passwords do not match");
        if (pw.length() < 6) throw bad("The new password must have at least 6 characters");
        u.addProperty("password", pw);
        return ok(obj("succeeded", true, "message", "Password changed"));
    }

    private Object industry(Req r) {
        JsonObject c = find(st.companies, "companyId", company(r.user()));
        JsonObject sel = c.getAsJsonObject("industry").deepCopy();
        sel.addProperty("id", company(r.user()));
        return sel;
    }

    private Object saveIndustry(Req r) {
        JsonObject sel = find(st.companies, "companyId", company(r.user())).getAsJsonObject("industry");
        JsonObject b = r.body();
        String primary = s(b, "industry"), secondary = s(b, "secondaryIndustry"), size = s(b, "fleetSize");
        if (primary != null) {
            JsonObject option = find(st.industryOptions, "primaryIndustry", primary);
            if (option == null) throw bad("Unknown industry " + primary);
            if (secondary != null && find(option.getAsJsonArray("secondaryIndustries"), "secondaryIndustry", secondary) == null) {
                throw bad("Unknown secondary industry " + secondary);
            }
        }
        boolean knownSize = size == null;
        for (JsonElement e : st.fleetSizes) knownSize |= e.getAsString().equals(size);
        if (!knownSize) throw bad("Unknown fleet size " + size);
        if (primary != null) sel.remove("secondaryIndustry"); // an industry saved without a secondary one has none
        for (String k : List.of("industry", "secondaryIndustry", "fleetSize", "trackerPurpose")) if (b.has(k)) sel.add(k, b.get(k));
        return Reply.json(200, null);
    }

    private JsonObject pendingRma(JsonObject u) {
        JsonObject rma = find(st.companies, "companyId", company(u)).getAsJsonObject("rma");
        return rma == null || b(rma, "ordered") ? null : rma;
    }

    private Object rma(Req r) {
        JsonObject rma = pendingRma(r.user());
        if (rma == null || isDriver(r.user()) || isLimited(r.user())) return obj("rmaDeviceCount", 0);
        JsonObject out = obj("rmaDeviceCount", rma.getAsJsonArray("trackerIds").size());
        for (String k : List.of("name", "address1", "address2", "city", "state", "postalCode", "deviceType", "rmaType")) out.add(k, rma.get(k));
        return out;
    }

    private Object orderRma(Req r) {
        requireManager(r.user());
        JsonObject rma = pendingRma(r.user());
        if (rma == null) throw bad("No devices to replace");
        JsonObject b = r.body();
        for (String k : List.of("name", "address1", "city", "state", "postalCode")) {
            if (s(b, k) == null || s(b, k).isBlank()) throw bad(k + " is required");
        }
        st.rmaOrders.add(obj("companyId", company(r.user()), "personId", l(r.user(), "personId"), "address", b,
                "trackerIds", rma.get("trackerIds"), "orderedAt", clock()));
        rma.addProperty("ordered", true);
        return new JsonObject();
    }

    private Object accountMessage(Req r) {
        long t = clock();
        for (JsonObject m : all(st.accountMessages)) {
            boolean tapped = false;
            for (JsonObject x : all(st.tappedMessages)) {
                tapped |= l(x, "popupMessageId").equals(l(m, "popupMessageId")) && l(x, "personId").equals(l(r.user(), "personId"));
            }
            if (tapped || !"ACT".equals(s(m, "statusCode")) || l(m, "startDate") > t || l(m, "endDate") < t) continue;
            return ok(obj("popupMessageId", l(m, "popupMessageId"), "title", s(m, "title"), "body", s(m, "body"),
                    "buttonText", s(m, "buttonText"), "targetUrl", s(m, "targetUrl"), "appliedFilters", obj("brands", m.get("brands")),
                    "startDate", l(m, "startDate"), "endDate", l(m, "endDate"), "statusCode", s(m, "statusCode")));
        }
        return ok(null);
    }

    private Object accountMessageTapped(Req r) {
        Long id = Long.valueOf(r.params()[0]);
        if (find(st.accountMessages, "popupMessageId", id) == null) throw notFound("Message " + id);
        st.tappedMessages.add(obj("popupMessageId", id, "personId", l(r.user(), "personId"), "tappedAt", clock()));
        return ok(obj("popupMessageId", id));
    }

    // ================================================================== trackers

    /** One tracker as map/getPositions sends it: the names DriverPosition/TrackerDetail parse, plus the same values
     *  under the names of WS_TrackerPosition's getters (latitude, groupId, latestPingMillis, ...). */
    private JsonObject position(JsonObject t) {
        JsonObject p = t.getAsJsonObject("position");
        String status = s(p, "status"), heading = s(p, "heading"), kind = isAsset(t) ? "asset" : "vehicle";
        long inState = Math.max(0, (clock() - l(p, "stateStart")) / Store.MINUTE);
        String icon, description;
        switch (status) {
            case "moving" -> { icon = kind + "-dir-" + lower(heading); description = "Moving"; }
            case "idling" -> { icon = kind + "-idle"; description = "Idling"; }
            case "stopped" -> { icon = kind + "-stop"; description = "Stopped"; }
            default -> { icon = kind + "-offline"; description = "Offline/Not Active"; }
        }
        Long appDriverId = l(t, "appDriverId");
        JsonObject driver = appDriverPerson(appDriverId);
        long speed = "moving".equals(status) ? l(p, "speed") : 0;
        boolean hasVideo = false;
        for (JsonObject a : all(st.alerts)) hasVideo |= l(a, "vehicledriverid").equals(l(t, "driverId")) && has(a, "mediaid");
        return obj("driverId", l(t, "driverId"), "firstName", s(t, "firstName"), "lastName", s(t, "lastName"), "vehicleName", name(t),
                "assetTracker", isAsset(t), "lat", d(p, "lat"), "lng", d(p, "lng"), "heading", heading, "speed", speed,
                "speeding", false, "appDriverId", appDriverId, "appDriverName", driver == null ? null : name(driver),
                "appDriverPersonId", driver == null ? null : l(driver, "personId"), "positionDateTime", l(p, "positionDateTime"),
                "editDate", l(p, "positionDateTime"), "fleetId", l(t, "groupId"), "vin", s(t, "vin"), "make", s(t, "make"),
                "model", s(t, "model"), "year", s(t, "year"), "battery", s(t, "battery"), "fuelLevel", s(t, "fuelLevel"),
                "street", s(p, "street"), "city", s(p, "city"), "stateCode", s(p, "stateCode"), "postalCode", s(p, "postalCode"),
                "statusDescription", description, "statusIconKey", icon, "alertType", null,
                "stopTimeLabel", "stopped".equals(status) ? duration(inState) : null,
                "idleTimeLabel", "idling".equals(status) ? duration(inState) : null,
                "deviceId", l(t, "deviceId"), "deviceTypeCode", s(t, "deviceTypeCode"), "deviceTypeDescription", s(t, "deviceTypeDescription"),
                "deviceReportTypeCode", s(t, "deviceTypeCode"), "deviceNbr", s(t, "deviceNbr"), "estimatedOdo", l(t, "estimatedOdo"),
                "notes", s(t, "notes"), "tempMin", null, "tempMax", null, "hasVideoHistory", hasVideo,
                "latitude", d(p, "lat"), "longitude", d(p, "lng"), "groupId", l(t, "groupId"), "latestPingMillis", l(p, "positionDateTime"),
                "fuelPercentage", s(t, "fuelLevel"), "estimatedOdometer", l(t, "estimatedOdo"), "deviceNumber", s(t, "deviceNbr"),
                "driverFirstName", s(t, "firstName"), "driverLastName", s(t, "lastName"), "temperature", null);
    }

    private Object positions(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : visibleTrackers(r.user())) list.add(position(t));
        return ok(obj("positions", list));
    }

    private JsonObject cameraOf(JsonObject t) { return find(st.cameras, "trackerId", l(t, "driverId")); }

    private JsonObject detail(JsonObject t) {
        JsonObject o = position(t);
        JsonObject cam = cameraOf(t);
        o.add("vendorSerialNumber", el(cam == null ? null : s(cam, "serialNumber")));
        o.add("vendorDeviceId", el(cam == null ? null : s(cam, "vendorDeviceId")));
        o.addProperty("estimatedOdoStr", String.valueOf(l(t, "estimatedOdo")));
        o.add("serverDateTime", o.get("positionDateTime"));
        o.add("deviceSerialNumber", o.get("deviceNbr"));
        return ok(obj("data", o));
    }

    private JsonObject companyTracker(Req r) {
        if (Long.parseLong(r.params()[0]) != company(r.user())) throw new Fail(403, "INSUFFICIENT_PERMISSION", "Not your company");
        return tracker(r.user(), Long.valueOf(r.params()[1]));
    }

    private Object trackerDetail(Req r) { return detail(companyTracker(r)); }

    private Object updateTracker(Req r) {
        requireNotDriver(r.user());
        JsonObject t = companyTracker(r), b = r.body();
        Long group = l(b, "groupId") != null ? l(b, "groupId") : l(b, "trackerGroupId");
        if (group != null && (groupOf(group) == null || l(groupOf(group), "companyId") != company(r.user()))) throw bad("Unknown group " + group);
        Long odometer = l(b, "estimatedOdometer");
        if (odometer != null && (odometer < 0 || odometer > 10_000_000)) throw bad("Odometer out of range");
        if (has(b, "firstName")) {   // the app sends every field; a missing one was nulled on purpose
            t.addProperty("firstName", s(b, "firstName"));
            t.addProperty("lastName", s(b, "lastName") == null ? "" : s(b, "lastName"));
        }
        t.add("vin", el(s(b, "deviceIdentifier")));
        t.add("notes", el(s(b, "notes")));
        if (group != null) t.addProperty("groupId", group);
        if (odometer != null) t.addProperty("estimatedOdo", odometer);
        return detail(t);
    }

    private JsonObject trackerByDevice(JsonObject u, String deviceNbr) {
        for (JsonObject t : visibleTrackers(u)) if (deviceNbr.equals(s(t, "deviceNbr"))) return t;
        throw notFound("Tracker " + deviceNbr);
    }

    private Object resetTracker(Req r) {
        JsonObject t = trackerByDevice(r.user(), r.params()[0]);
        for (JsonObject x : all(st.trackerResets)) {
            if (s(x, "deviceNbr").equals(s(t, "deviceNbr")) && clock() - l(x, "requestedAt") < 60 * Store.MINUTE) {
                return ok("Error: a reset of this tracker was already requested within the last hour");
            }
        }
        st.trackerResets.add(obj("deviceNbr", s(t, "deviceNbr"), "personId", l(r.user(), "personId"), "requestedAt", clock()));
        return ok("Reset requested for tracker " + s(t, "deviceNbr"));
    }

    private Object ticket(Req r) {
        JsonObject t = trackerByDevice(r.user(), r.params()[0]);
        String description = s(r.body(), "caseDescription");
        if (description == null || description.isBlank()) throw bad("caseDescription is required");
        JsonObject ticket = obj("ticketId", st.nextId(), "deviceNbr", s(t, "deviceNbr"), "caseDescription", description,
                "deviceStatusDescription", s(r.body(), "deviceStatusDescription"), "personId", l(r.user(), "personId"), "createdAt", clock());
        st.tickets.add(ticket);
        return ok(ticket);
    }

    // ================================================================== trips: route replay and segments

    /** The tracker's trips that overlap [from, to], oldest first. */
    private List<JsonObject> tripsOf(Long trackerId, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject trip : all(st.trips)) {
            if (l(trip, "driverId").equals(trackerId) && l(trip, "startDateTime") <= to && l(trip, "endDateTime") >= from) out.add(trip);
        }
        out.sort(Comparator.comparingLong(x -> l(x, "startDateTime")));
        return out;
    }

    /** Minutes the tracker stood after this trip: until its next trip, or until now. */
    private long stopMinutesAfter(JsonObject trip) {
        long end = l(trip, "endDateTime"), next = clock();
        for (JsonObject o : all(st.trips)) {
            long start = l(o, "startDateTime");
            if (l(o, "driverId").equals(l(trip, "driverId")) && start >= end && start < next) next = start;
        }
        return Math.max(0, (next - end) / Store.MINUTE);
    }

    private static long majorSpeeding(JsonObject trip) { return l(trip, "topSpeed") >= 65 && l(trip, "speedingCount") > 0 ? 1 : 0; }

    /** 100 less 5 points per safety event per trip (on average); 0 without trips. */
    private static int score(long events, long trips) { return trips == 0 ? 0 : (int) Math.max(0, Math.round(100 - 5.0 * events / trips)); }

    private static String grade(int score, long trips) {
        return trips == 0 ? "-" : score >= 90 ? "A" : score >= 80 ? "B" : score >= 70 ? "C" : score >= 60 ? "D" : "F";
    }

    private static long events(JsonObject trip) { return l(trip, "brakeCount") + l(trip, "accelerationCount") + l(trip, "speedingCount"); }

    private static JsonObject point(JsonObject trip, boolean last) {
        JsonArray pts = trip.getAsJsonArray("pathPoints");
        return pts.get(last ? pts.size() - 1 : 0).getAsJsonObject();
    }

    /** A trip as map/getRoutes' Segment (events: POSITION per path point, then the STOP after it) or as a travel segment. */
    private JsonObject segment(JsonObject trip, boolean forRouteReplay) {
        JsonObject first = point(trip, false), last = point(trip, true);
        long id = l(trip, "travelSegmentId");
        JsonArray events = new JsonArray(), pathPoints = new JsonArray();
        int i = 0;
        for (JsonObject pp : all(trip.getAsJsonArray("pathPoints"))) {
            i++;
            pathPoints.add(obj("dateTime", l(pp, "dateTime"), "latitude", d(pp, "latitude"), "longitude", d(pp, "longitude")));
            boolean ends = pp == first || pp == last;
            if (forRouteReplay && ends) continue;
            events.add(obj("eventType", "POSITION", "id", id * 100 + i, "dateTime", l(pp, "dateTime"), "startDateTime", l(pp, "dateTime"),
                    "latitude", d(pp, "latitude"), "longitude", d(pp, "longitude"), "speed", l(pp, "speed"), "heading", s(pp, "heading"),
                    "address", null, "duration", 0));
        }
        if (forRouteReplay) {
            events.add(obj("eventType", "STOP", "id", id * 100 + 99, "dateTime", l(trip, "endDateTime"), "startDateTime", l(trip, "endDateTime"),
                    "latitude", d(last, "latitude"), "longitude", d(last, "longitude"), "speed", 0, "heading", s(last, "heading"),
                    "address", s(trip, "endAddress"), "duration", stopMinutesAfter(trip)));
        }
        long major = majorSpeeding(trip);
        JsonObject seg = obj("id", id, "startDateTime", l(trip, "startDateTime"), "startLatitude", d(first, "latitude"),
                "startLongitude", d(first, "longitude"), "startAddress", s(trip, "startAddress"), "endDateTime", l(trip, "endDateTime"),
                "endLatitude", d(last, "latitude"), "endLongitude", d(last, "longitude"), "endAddress", s(trip, "endAddress"),
                "distance", l(trip, "distance"), "travelDuration", l(trip, "durationMinutes"), "idleDuration", l(trip, "idleMinutes"),
                "topSpeed", l(trip, "topSpeed"), "speedingCount", l(trip, "speedingCount"), "majorSpeedingCount", major,
                "minorSpeedingCount", l(trip, "speedingCount") - major, "brakeCount", l(trip, "brakeCount"),
                "accelerationCount", l(trip, "accelerationCount"), "authorized", true, "events", events);
        if (forRouteReplay) seg.add("pathPoints", pathPoints);
        return seg;
    }

    /** Route totals over trips (map/getRoutes' data, getRouteReplayForTravelSegment's route). */
    private JsonObject route(JsonObject t, List<JsonObject> trips, long from, long to, boolean forRouteReplay) {
        long distance = 0, travel = 0, idle = 0, top = 0, speeding = 0, major = 0, brakes = 0, accels = 0, evts = 0;
        JsonArray segments = new JsonArray();
        for (JsonObject trip : trips) {
            distance += l(trip, "distance");
            travel += l(trip, "durationMinutes");
            idle += l(trip, "idleMinutes");
            top = Math.max(top, l(trip, "topSpeed"));
            speeding += l(trip, "speedingCount");
            major += majorSpeeding(trip);
            brakes += l(trip, "brakeCount");
            accels += l(trip, "accelerationCount");
            evts += events(trip);
            segments.add(segment(trip, forRouteReplay));
        }
        int score = score(evts, trips.size());
        return obj("driverName", name(t), "isAssetTracker", isAsset(t), "isAtltTracker", "ATL".equals(s(t, "deviceTypeCode")),
                "startDateTime", trips.isEmpty() ? from : l(trips.get(0), "startDateTime"),
                "endDateTime", trips.isEmpty() ? to : l(trips.get(trips.size() - 1), "endDateTime"),
                "distance", distance, "travelDuration", travel, "idleDuration", idle, "topSpeed", top, "speedingCount", speeding,
                "majorSpeedingCount", major, "minorSpeedingCount", speeding - major, "brakeCount", brakes, "accelerationCount", accels,
                "grade", grade(score, trips.size()), "score", score, "segments", segments);
    }

    private Object routes(Req r) {
        JsonObject t = tracker(r.user(), l(r.body(), "driverId"));
        long from = l(r.body(), "startDateTime"), to = l(r.body(), "endDateTime");
        if (to < from) throw bad("endDateTime is before startDateTime");
        return ok(route(t, tripsOf(l(t, "driverId"), from, to), from, to, true));
    }

    private JsonObject visibleTrip(JsonObject u, Long travelSegmentId) {
        JsonObject trip = find(st.trips, "travelSegmentId", travelSegmentId);
        if (trip == null) throw notFound("Travel segment " + travelSegmentId);
        tracker(u, l(trip, "driverId"));
        return trip;
    }

    private Object travelSegmentRoute(Req r) {
        JsonObject trip = visibleTrip(r.user(), l(r.body(), "travelSegmentId"));
        JsonObject t = tracker(r.user(), l(trip, "driverId"));
        return ok(obj("route", route(t, List.of(trip), l(trip, "startDateTime"), l(trip, "endDateTime"), false)));
    }

    // ================================================================== cameras, media, videos

    private Object companyCameras(Req r) {
        if (Long.parseLong(r.params()[0]) != company(r.user())) throw new Fail(403, "INSUFFICIENT_PERMISSION", "Not your company");
        JsonArray list = new JsonArray();
        for (JsonObject c : all(st.cameras)) {
            if (l(c, "companyId") != company(r.user())) continue;
            JsonObject t = find(st.trackers, "driverId", l(c, "trackerId"));
            list.add(obj("serialNumber", s(c, "serialNumber"), "vendorDeviceId", s(c, "vendorDeviceId"), "accessory", l(c, "accessory"),
                    "tracker", t == null ? null : name(t), "trackerId", l(c, "trackerId")));
        }
        return obj("statusCode", "OK", "data", list);
    }

    private JsonObject camera(JsonObject u, String key, Object value) {
        JsonObject c = find(st.cameras, key, value);
        if (c == null || l(c, "companyId") != company(u)) throw notFound("Camera " + value);
        return c;
    }

    private Object cameraDetails(Req r) {
        JsonObject c = camera(r.user(), "serialNumber", r.params()[0]);
        return obj("cameraId", s(c, "vendorDeviceId"), "cameraSerialNumber", s(c, "serialNumber"), "partnerPoolId", "pool-" + company(r.user()),
                "cameraState", has(c, "trackerId") ? "ACTIVE" : "INACTIVE", "dateLastActivated", st.now - 30 * Store.DAY, "dateLastInactivated", null);
    }

    /** Short-lived credentials for the camera's message broker (the broker itself is another stand-in). */
    private Object cameraCredentials(Req r) {
        JsonObject c = camera(r.user(), "vendorDeviceId", r.params()[0]);
        String id = s(c, "vendorDeviceId");
        return obj("clientId", "app-" + l(r.user(), "personId") + "-" + st.randomDigits(6), "host", "127.0.0.1",
                "subscriptionTopic", "cameras/" + id + "/replies/" + l(r.user(), "personId"), "publishTopic", "cameras/" + id + "/requests",
                "accessKeyId", "STANDIN" + st.randomDigits(12), "secretAccessKey", UUID.randomUUID().toString(),
                "sessionToken", UUID.randomUUID().toString(), "expiration", clock() + 60 * Store.MINUTE);
    }

    private Object assignCamera(Req r) {
        requireNotDriver(r.user());
        JsonObject c = camera(r.user(), "accessory", Long.valueOf(r.params()[0]));
        JsonObject t = tracker(r.user(), l(r.body(), "trackerId"));
        JsonObject previous = cameraOf(t);
        if (previous != null && previous != c) previous.add("trackerId", JsonNull.INSTANCE);
        c.addProperty("trackerId", l(t, "driverId"));
        return ok(obj("accessoryId", l(c, "accessory"), "trackerId", l(t, "driverId")));
    }

    private Object unassignCamera(Req r) {
        requireNotDriver(r.user());
        JsonObject c = camera(r.user(), "accessory", Long.valueOf(r.params()[0]));
        Long trackerId = Long.valueOf(r.params()[1]);
        if (!trackerId.equals(l(c, "trackerId"))) throw notFound("Camera " + r.params()[0] + " on tracker " + trackerId);
        c.add("trackerId", JsonNull.INSTANCE);
        return ok(obj("accessoryId", l(c, "accessory"), "trackerId", trackerId));
    }

    /** The media record and its alert, if the user may see the alert's tracker. */
    private JsonObject media(JsonObject u, String mediaId) {
        JsonObject m = find(st.media, "mediaId", mediaId);
        JsonObject a = m == null ? null : find(st.alerts, "alertid", l(m, "alertId"));
        if (a == null) throw notFound("Media " + mediaId);
        if (u != null) tracker(u, l(a, "vehicledriverid"));
        return m;
    }

    private Object mediaDetails(Req r) {
        JsonObject m = media(r.user(), r.params()[0]);
        String files = st.baseUrl + "/media-files/" + s(m, "mediaId") + "/";
        JsonObject a = find(st.alerts, "alertid", l(m, "alertId"));
        return ok(obj("cameraId", s(m, "cameraId"), "clipId", s(m, "clipId"), "clipTimestamp", l(a, "alertdate"),
                "clipTimeStamp", l(a, "alertdate"), "expirationDateTime", l(m, "expirationDateTime"), "clipTitle", s(m, "clipTitle"),
                "clipType", s(m, "clipType"), "videoInside", b(m, "hasInsideVideo") ? files + "inside.mp4" : null,
                "videoOutside", b(m, "hasOutsideVideo") ? files + "outside.mp4" : null,
                "thumbnailInside", b(m, "hasInsideVideo") ? files + "inside.png" : null,
                "thumbnailOutside", b(m, "hasOutsideVideo") ? files + "outside.png" : null));
    }

    /** A clip's thumbnail, drawn on the fly: public under /media-files (like a signed link), with a token under media/. */
    private Object thumbnail(JsonObject u, String mediaId, String side) {
        JsonObject m = media(u, mediaId);
        if (!b(m, "inside".equals(side) ? "hasInsideVideo" : "hasOutsideVideo")) throw notFound("Thumbnail");
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor("inside".equals(side) ? new Color(0x37474F) : new Color(0x1565C0));
        g.fillRect(0, 0, 160, 90);
        g.setColor(Color.WHITE);
        g.drawString(s(m, "clipTitle") + " (" + side + ")", 8, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.bytes(out.toByteArray(), "image/png");
    }

    /** tracker/{id}/media: the tracker's alerts with video in [startDate, endDate], newest first (VideosAPI adds
     *  offset, limit and alertType; the old RestClient call only the dates). Items carry VideoAlert's and DashCamVideo's names. */
    private Object trackerVideos(Req r) {
        JsonObject t = tracker(r.user(), Long.valueOf(r.params()[0]));
        Long from = r.qLong("startDate"), to = r.qLong("endDate");
        List<String> types = r.qAll("alertType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : all(st.alerts)) {
            long date = l(a, "alertdate");
            if (!l(a, "vehicledriverid").equals(l(t, "driverId")) || !has(a, "mediaid")) continue;
            if ((from != null && date < from) || (to != null && date > to)) continue;
            if (!types.isEmpty() && !types.contains(s(a, "alertcode"))) continue;
            list.add(a);
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> l(a, "alertdate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : page(list, r.qLong("offset"), r.qLong("limit"))) {
            JsonObject m = find(st.media, "mediaId", s(a, "mediaid"));
            String thumbs = "mobile/media/" + s(a, "mediaid") + "/thumbnail/";
            out.add(obj("mediaId", s(a, "mediaid"), "alertId", l(a, "alertid"), "alertType", s(a, "alertcode"), "trackerName", name(t),
                    "driverName", appDriverName(l(a, "appdriverid")), "description", s(a, "description"),
                    "shortDescription", s(a, "shortdescription"), "latitude", d(a, "latitude"), "longitude", d(a, "longitude"),
                    "alertDate", l(a, "alertdate"), "expireDate", l(m, "expirationDateTime"), "alertTitle", s(a, "shortdescription"),
                    "insideThumbnail", b(m, "hasInsideVideo") ? thumbs + "inside" : null,
                    "outsideThumbnail", b(m, "hasOutsideVideo") ? thumbs + "outside" : null, "dateCaptured", l(a, "alertdate"),
                    "dateExpires", l(m, "expirationDateTime"), "hasInsideVideo", b(m, "hasInsideVideo"), "hasOutsideVideo", b(m, "hasOutsideVideo")));
        }
        return ok(out);
    }

    // ================================================================== alerts

    private JsonObject alertJson(JsonObject a) {
        JsonObject t = find(st.trackers, "driverId", l(a, "vehicledriverid"));
        return obj("alertid", l(a, "alertid"), "alertcode", s(a, "alertcode"), "alertdate", l(a, "alertdate"),
                "vehicledriverid", l(a, "vehicledriverid"), "vehicledrivername", name(t), "appdriverid", l(a, "appdriverid"),
                "appdrivername", appDriverName(l(a, "appdriverid")), "fleetid", l(t, "groupId"), "latitude", d(a, "latitude"),
                "longitude", d(a, "longitude"), "address", s(a, "address"), "heading", s(a, "heading"), "speed", l(a, "speed"),
                "description", s(a, "description"), "shortdescription", s(a, "shortdescription"), "mediaid", s(a, "mediaid"), "count", null);
    }

    /** alert/getAlerts: by date range, type codes, groups, trackers and app drivers (an empty list = no filter), newest first. */
    private Object alerts(Req r) {
        JsonObject b = r.body();
        Long from = l(b, "startDate"), to = l(b, "endDate"), limit = l(b, "limit");
        List<String> codes = strs(b, "alertTypeCodes");
        List<Long> groups = longs(b, "fleetIds"), vehicles = longs(b, "vehicleDriverIds"), drivers = longs(b, "appDriverIds");
        Set<Long> visible = new LinkedHashSet<>();
        for (JsonObject t : visibleTrackers(r.user())) visible.add(l(t, "driverId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : all(st.alerts)) {
            JsonObject t = find(st.trackers, "driverId", l(a, "vehicledriverid"));
            long date = l(a, "alertdate");
            if (!visible.contains(l(t, "driverId"))) continue;
            if ((from != null && date < from) || (to != null && date > to)) continue;
            if (!codes.isEmpty() && !codes.contains(s(a, "alertcode"))) continue;
            if (!groups.isEmpty() && !groups.contains(l(t, "groupId"))) continue;
            if (!vehicles.isEmpty() && !vehicles.contains(l(t, "driverId"))) continue;
            if (!drivers.isEmpty() && !drivers.contains(l(a, "appdriverid"))) continue;
            list.add(a);
        }
        Comparator<JsonObject> byDate = Comparator.comparingLong(a -> l(a, "alertdate"));
        list.sort(b(b, "descending") || !b.has("descending") ? byDate.reversed() : byDate);
        JsonArray out = new JsonArray();
        for (JsonObject a : page(list, 0L, limit)) out.add(alertJson(a));
        return ok(obj("alerts", out));
    }

    private Object alert(Req r) {
        JsonObject a = find(st.alerts, "alertid", l(r.body(), "alertId"));
        if (a == null) throw notFound("Alert " + l(r.body(), "alertId"));
        JsonObject t = tracker(r.user(), l(a, "vehicledriverid"));
        return ok(obj("alert", obj("vehicleDriverName", name(t), "vehicleDriverId", l(t, "driverId"),
                "appDriverName", appDriverName(l(a, "appdriverid")), "appDriverId", l(a, "appdriverid"),
                "shortDescription", s(a, "shortdescription"), "description", s(a, "description"), "latitude", d(a, "latitude"),
                "longitude", d(a, "longitude"), "alertId", l(a, "alertid"), "alertCode", s(a, "alertcode"), "alertDate", l(a, "alertdate"),
                "address", s(a, "address"), "heading", s(a, "heading"), "speed", l(a, "speed"), "mediaId", s(a, "mediaid"),
                "geofenceId", l(a, "geofenceId"), "fleetId", l(t, "groupId"))));
    }

    // ================================================================== geofences

    private JsonObject geofence(JsonObject u, String uuid) {
        JsonObject g = find(st.geofences, "id", uuid);
        if (g == null || l(g, "companyId") != company(u)) throw notFound("Geofence " + uuid);
        return g;
    }

    private JsonObject geofenceJson(JsonObject g) {
        JsonObject n = find(st.notifications, "geofenceUUID", s(g, "id"));
        return obj("id", s(g, "id"), "jalsaniaGeofenceId", l(g, "jalsaniaGeofenceId"), "name", s(g, "name"), "type", s(g, "type"),
                "color", s(g, "color"), "radius", d(g, "radius"), "fenceGroup", s(g, "fenceGroup"), "status", s(g, "status"),
                "points", g.get("points"), "trackers", n == null ? new JsonArray() : n.get("trackers"),
                "drivers", n == null ? new JsonArray() : n.get("drivers"), "groups", n == null ? new JsonArray() : n.get("groups"));
    }

    /** Checks and copies the shape fields the app sends (name, color, type, radius in miles, points, fenceGroup). */
    private void readShape(JsonObject g, JsonObject b, boolean creating) {
        String name = s(b, "name"), type = creating ? s(b, "type") : s(g, "type");
        if (name == null || name.isBlank()) throw bad("A geofence needs a name");
        if (type == null || !List.of("circle", "polygon", "landmark").contains(lower(type))) throw bad("Unknown geofence type " + type);
        JsonArray points = has(b, "points") ? b.getAsJsonArray("points") : new JsonArray();
        int need = "polygon".equals(lower(type)) ? 3 : 1;
        if (points.size() < need) throw bad(type + " needs at least " + need + " point(s)");
        Double radius = d(b, "radius");
        if ("circle".equals(lower(type)) && (radius == null || radius <= 0)) throw bad("A circle needs a radius");
        g.addProperty("name", name.trim());
        g.addProperty("type", type);
        g.add("color", el(s(b, "color") == null ? "FFFF00" : s(b, "color")));
        g.add("radius", el(radius));
        g.add("points", points);
        g.add("fenceGroup", el(s(b, "fenceGroup")));
    }

    private Object createGeofence(Req r) {
        requireManager(r.user());
        JsonObject g = obj("id", UUID.randomUUID().toString(), "companyId", company(r.user()), "status", "ACT");
        readShape(g, r.body(), true);
        long id = st.nextId();
        g.addProperty("jalsaniaGeofenceId", id);
        st.geofences.add(g);
        return Reply.json(201, obj("geofenceUUID", s(g, "id"), "jalsaniaGeofenceId", String.valueOf(id)));
    }

    private Object updateGeofence(Req r) {
        requireManager(r.user());
        JsonObject g = geofence(r.user(), r.params()[0]);
        readShape(g, r.body(), false);
        return geofenceJson(g);
    }

    private Object deleteGeofence(Req r) {
        requireManager(r.user());
        JsonObject g = geofence(r.user(), r.params()[0]);
        st.geofences.remove(g);
        JsonObject n = find(st.notifications, "geofenceUUID", s(g, "id"));
        if (n != null) st.notifications.remove(n);
        return obj("responseType", "Success");
    }

    private Object geofenceSummaries(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : all(st.geofences)) if (l(g, "companyId") == company(r.user())) list.add(g);
        list.sort(Comparator.comparing((JsonObject g) -> lower(s(g, "name"))));
        JsonArray out = new JsonArray();
        for (JsonObject g : page(list, r.qLong("offset"), r.qLong("limit"))) {
            out.add(obj("geofenceUUID", s(g, "id"), "name", s(g, "name"), "fenceGroup", s(g, "fenceGroup")));
        }
        return out;
    }

    private Object geofenceGroups(Req r) {
        Set<String> names = new java.util.TreeSet<>();
        for (JsonObject g : all(st.geofences)) {
            if (l(g, "companyId") == company(r.user()) && s(g, "fenceGroup") != null && !s(g, "fenceGroup").isBlank()) names.add(s(g, "fenceGroup"));
        }
        return el(new ArrayList<>(names));
    }

    /** GET users: the company's people, as GeofenceDriver (userId = personId, driverId = app driver id). */
    private Object users(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : all(st.persons)) {
            if (l(p, "companyId") != company(r.user())) continue;
            JsonObject vehicle = find(st.trackers, "appDriverId", l(p, "driverId"));
            out.add(obj("userId", l(p, "personId"), "email", s(p, "username"), "userName", name(p),
                    "assignedVehicle", vehicle == null ? null : l(vehicle, "driverId"), "driverId", l(p, "driverId"),
                    "userType", userType(p), "assignedGroup", l(p, "fleetId"), "visibleGroups", p.get("viewableGroupIds")));
        }
        return out;
    }

    private JsonObject notificationJson(JsonObject g, JsonObject n) {
        return obj("notificationId", l(n, "notificationId"), "notificationName", s(n, "notificationName"), "geofenceUUID", s(g, "id"),
                "geofenceName", s(g, "name"), "geofenceType", s(g, "type"), "geofenceId", l(g, "jalsaniaGeofenceId"),
                "trackers", n.get("trackers"), "drivers", n.get("drivers"), "groups", n.get("groups"), "monitorAll", b(n, "monitorAll"),
                "emailAlerts", n.get("emailAlerts"), "appAlerts", n.get("appAlerts"), "textAlerts", n.get("textAlerts"),
                "frequency", s(n, "frequency"), "entityType", "GEOFENCE", "editDate", l(n, "editDate"));
    }

    private Object geofenceNotification(Req r) {
        JsonObject g = geofence(r.user(), r.params()[0]);
        JsonObject n = find(st.notifications, "geofenceUUID", s(g, "id"));
        if (n == null) throw notFound("Notification settings of " + s(g, "id"));
        return notificationJson(g, n);
    }

    /** PUT geofences/notifications/{uuid}: creates or replaces the settings (the app creates defaults after a 404). */
    private Object saveGeofenceNotification(Req r) {
        requireManager(r.user());
        JsonObject g = geofence(r.user(), r.params()[0]), b = r.body();
        for (String email : strs(b, "emailAlerts")) if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Not an e-mail address: " + email);
        for (String phone : strs(b, "textAlerts")) if (!phone.matches("\\d{10}")) throw bad("Not a 10-digit phone number: " + phone);
        JsonObject n = find(st.notifications, "geofenceUUID", s(g, "id"));
        if (n == null) {
            n = obj("notificationId", st.nextId(), "geofenceUUID", s(g, "id"));
            st.notifications.add(n);
        }
        n.add("notificationName", el(s(b, "notificationName") == null ? s(g, "name") : s(b, "notificationName")));
        n.add("trackers", el(strs(b, "trackers")));
        n.add("drivers", el(longs(b, "drivers")));
        n.add("groups", el(longs(b, "groups")));
        n.addProperty("monitorAll", b(b, "monitorAll"));
        n.add("emailAlerts", el(strs(b, "emailAlerts")));
        n.add("appAlerts", el(longs(b, "appAlerts")));
        n.add("textAlerts", el(strs(b, "textAlerts")));
        n.add("frequency", el(s(b, "frequency") == null ? "Immediate" : s(b, "frequency")));
        n.addProperty("editDate", clock());
        return notificationJson(g, n);
    }

    private JsonObject visitJson(JsonObject v, JsonObject fence, long from, long to) {
        JsonObject t = find(st.trackers, "driverId", l(v, "driverId"));
        long enter = l(v, "enterDateTime"), exit = has(v, "exitDateTime") ? l(v, "exitDateTime") : clock();
        long inRange = Math.max(0, Math.min(exit, to) - Math.max(enter, from)) / Store.MINUTE;
        return obj("id", l(v, "id"), "driverId", l(v, "driverId"), "driverName", name(t), "appDriverId", l(v, "appDriverId"),
                "appDriverName", appDriverName(l(v, "appDriverId")), "fenceUUID", s(v, "fenceUUID"),
                "fenceId", fence == null ? null : l(fence, "jalsaniaGeofenceId"), "fenceName", fence == null ? null : s(fence, "name"),
                "enterDateTime", enter, "exitDateTime", l(v, "exitDateTime"), "timeInFenceSelectedRange", inRange,
                "totalTimeInFence", (exit - enter) / Store.MINUTE);
    }

    /** Visits of visible trackers (and live geofences) entered in [from, to), newest first. */
    private List<JsonObject> visitsOf(JsonObject u, long from, long to, Predicate<JsonObject> extra) {
        Set<Long> visible = new LinkedHashSet<>();
        for (JsonObject t : visibleTrackers(u)) visible.add(l(t, "driverId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : all(st.visits)) {
            long enter = l(v, "enterDateTime");
            JsonObject g = find(st.geofences, "id", s(v, "fenceUUID"));
            if (g == null || !visible.contains(l(v, "driverId")) || enter < from || enter >= to || !extra.test(v)) continue;
            list.add(v);
        }
        list.sort(Comparator.comparingLong((JsonObject v) -> l(v, "enterDateTime")).reversed());
        return list;
    }

    private Object geofenceVisits(Req r) {
        JsonObject b = r.body();
        long from = l(b, "start") == null ? 0 : l(b, "start"), to = l(b, "end") == null ? Long.MAX_VALUE : l(b, "end");
        List<Long> trackers = longs(b, "trackerIds"), users = longs(b, "userIds"), groups = longs(b, "fleetIds");
        String fence = s(b, "fenceUUID");
        List<JsonObject> list = visitsOf(r.user(), from, to, v -> {
            JsonObject t = find(st.trackers, "driverId", l(v, "driverId"));
            return (trackers.isEmpty() || trackers.contains(l(v, "driverId"))) && (users.isEmpty() || users.contains(l(v, "appDriverId")))
                    && (groups.isEmpty() || groups.contains(l(t, "groupId"))) && (fence == null || fence.equals(s(v, "fenceUUID")));
        });
        JsonArray out = new JsonArray();
        for (JsonObject v : page(list, l(b, "offset"), l(b, "limit"))) out.add(visitJson(v, find(st.geofences, "id", s(v, "fenceUUID")), from, to));
        return out;
    }

    /** The old drawer's call: one tracker's visits with the fence's shape (Datum: fenceType, lat/lon, radius, points). */
    private Object oldGeofenceVisits(Req r) {
        JsonObject b = r.body();
        Long trackerId = l(b, "driverId");
        tracker(r.user(), trackerId);
        JsonArray out = new JsonArray();
        for (JsonObject v : visitsOf(r.user(), l(b, "startTime"), l(b, "endTime"), v -> trackerId.equals(l(v, "driverId")))) {
            JsonObject g = find(st.geofences, "id", s(v, "fenceUUID"));
            JsonObject first = g.getAsJsonArray("points").get(0).getAsJsonObject();
            JsonArray points = new JsonArray();
            for (JsonObject p : all(g.getAsJsonArray("points"))) points.add(el(List.of(d(p, "latitude"), d(p, "longitude"))));
            long enter = l(v, "enterDateTime"), exit = has(v, "exitDateTime") ? l(v, "exitDateTime") : 0;
            long minutes = exit == 0 ? 0 : (exit - enter) / Store.MINUTE;
            out.add(obj("geofenceActivityId", l(v, "id"), "geofenceId", l(g, "jalsaniaGeofenceId"), "name", s(g, "name"),
                    "fenceType", lower(s(g, "type")), "color", s(g, "color"), "lat", d(first, "latitude"), "lon", d(first, "longitude"),
                    "radius", d(g, "radius"), "points", points, "enterDateTime", enter, "exitDateTime", exit,
                    "durationHours", minutes / 60, "durationMinutes", minutes % 60));
        }
        return ok(out);
    }

    // ================================================================== maintenance

    /** Estimated values, next due and units left, worked out from the reminder's last service and its tracker. */
    private JsonObject reminderJson(JsonObject rem, JsonObject t) {
        String type = s(rem, "reminderType");
        Integer interval = null, nextMiles = null, nextEngine = null, nextMachine = null, due;
        Long nextDate = null;
        long odo = l(t, "estimatedOdo"), engine = l(t, "engineHours"), machine = l(t, "machineHours");
        String units;
        switch (type) {
            case "MILEAGE_BASED" -> {
                interval = l(rem, "serviceMiles").intValue();
                nextMiles = (int) (has(rem, "nextMilesDue") ? l(rem, "nextMilesDue") : l(rem, "lastServiceMiles") + interval);
                due = (int) (nextMiles - odo);
                units = "miles";
            }
            case "TIME_BASED" -> {
                interval = l(rem, "serviceDays").intValue();
                nextDate = has(rem, "nextDateDue") ? l(rem, "nextDateDue") : l(rem, "lastServiceDate") + interval * Store.DAY;
                due = (int) Math.floorDiv(nextDate - clock(), Store.DAY);
                units = "days";
            }
            case "ENGINE_HOURS_BASED" -> {
                interval = l(rem, "serviceEngineHours").intValue();
                nextEngine = (int) (has(rem, "nextEngineHoursDue") ? l(rem, "nextEngineHoursDue") : l(rem, "lastServiceEngineHours") + interval);
                due = (int) (nextEngine - engine);
                units = "hours";
            }
            default -> {
                interval = l(rem, "serviceMachineHours").intValue();
                nextMachine = (int) (has(rem, "nextMachineHoursDue") ? l(rem, "nextMachineHoursDue") : l(rem, "lastServiceMachineHours") + interval);
                due = (int) (nextMachine - machine);
                units = "hours";
            }
        }
        return obj("reminderId", l(rem, "reminderId"), "driverId", l(t, "driverId"), "driverName", name(t), "serviceType", l(rem, "serviceType"),
                "serviceName", s(rem, "serviceName"), "serviceIcon", s(rem, "serviceIcon"), "serviceUnits", units, "reminderType", type,
                "serviceInterval", interval, "assetTracker", String.valueOf(isAsset(t)), "estimatedMileage", odo,
                "estimatedEngineHours", engine, "estimatedMachineHours", machine, "serviceMiles", l(rem, "serviceMiles"),
                "serviceDays", d(rem, "serviceDays"), "serviceEngineHours", d(rem, "serviceEngineHours"),
                "serviceMachineHours", d(rem, "serviceMachineHours"), "lastServiceMiles", l(rem, "lastServiceMiles"),
                "lastServiceDate", l(rem, "lastServiceDate"), "lastServiceEngineHours", l(rem, "lastServiceEngineHours"),
                "lastServiceMachineHours", l(rem, "lastServiceMachineHours"), "nextMilesDue", nextMiles, "nextDateDue", nextDate,
                "nextEngineHoursDue", nextEngine, "nextMachineHoursDue", nextMachine, "nextServiceDue", due,
                "warningMiles", null, "warningDays", null, "warningEngineHours", null);
    }

    private Object reminders(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : visibleTrackers(r.user())) {
            for (JsonObject rem : all(st.reminders)) if (l(rem, "driverId").equals(l(t, "driverId"))) out.add(reminderJson(rem, t));
        }
        return ok(out);
    }

    private static Long ymd(String value) {
        if (value == null || value.isBlank()) return null;
        return LocalDate.parse(value.trim(), YMD).atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    /** completeReminder: records the service and starts the next interval from it (or from the "next..." the user set). */
    private Object completeReminder(Req r) {
        JsonObject b = r.body();
        JsonObject rem = find(st.reminders, "reminderId", l(b, "reminderId"));
        if (rem == null) throw notFound("Reminder " + l(b, "reminderId"));
        JsonObject t = tracker(r.user(), l(rem, "driverId"));
        Long completed = ymd(s(b, "completedDate"));
        if (completed == null) throw bad("completedDate is required");
        if (completed > clock()) throw bad("completedDate is in the future");
        Long odometer = l(b, "currentOdometer"), engine = l(b, "currentEngineHours"), machine = l(b, "currentMachineHours");
        if (odometer != null) t.addProperty("estimatedOdo", Math.max(odometer, l(t, "estimatedOdo")));
        switch (s(rem, "reminderType")) {
            case "MILEAGE_BASED" -> {
                long last = odometer != null ? odometer : l(t, "estimatedOdo");
                rem.addProperty("lastServiceMiles", last);
                rem.addProperty("nextMilesDue", l(b, "nextServiceMiles") != null ? l(b, "nextServiceMiles") : last + l(rem, "serviceMiles"));
            }
            case "TIME_BASED" -> {
                rem.addProperty("lastServiceDate", completed);
                Long next = ymd(s(b, "nextServiceDate"));
                rem.addProperty("nextDateDue", next != null ? next : completed + l(rem, "serviceDays") * Store.DAY);
            }
            case "ENGINE_HOURS_BASED" -> {
                if (engine != null) t.addProperty("engineHours", engine);
                long last = engine != null ? engine : l(t, "engineHours");
                rem.addProperty("lastServiceEngineHours", last);
                rem.addProperty("nextEngineHoursDue", l(b, "nextEngineHours") != null ? l(b, "nextEngineHours") : last + l(rem, "serviceEngineHours"));
            }
            default -> {
                if (machine != null) t.addProperty("machineHours", machine);
                long last = machine != null ? machine : l(t, "machineHours");
                rem.addProperty("lastServiceMachineHours", last);
                rem.addProperty("nextMachineHoursDue", l(b, "nextMachineHours") != null ? l(b, "nextMachineHours") : last + l(rem, "serviceMachineHours"));
            }
        }
        JsonObject record = b.deepCopy();
        record.remove("authToken");
        record.addProperty("personId", l(r.user(), "personId"));
        record.addProperty("completedAt", clock());
        st.completedReminders.add(record);
        return ok(reminderJson(rem, t));
    }

    // ================================================================== dispatch and driver management

    private Object drivers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject ad : all(st.appDrivers)) {
            if (l(ad, "companyId") != company(r.user())) continue;
            JsonObject p = person(l(ad, "personId")), g = groupOf(l(p, "fleetId"));
            JsonObject vehicle = find(st.trackers, "appDriverId", l(ad, "driverId"));
            out.add(obj("driverId", l(ad, "driverId"), "personId", l(p, "personId"), "fleetId", l(p, "fleetId"),
                    "fleetName", g == null ? null : s(g, "groupName"), "name", name(p),
                    "vehicleDriverId", vehicle == null ? null : l(vehicle, "driverId"), "vehicleName", vehicle == null ? null : name(vehicle)));
        }
        return ok(obj("appDrivers", out));
    }

    /** assignDriverToVehicle {appDriverId, driverId}: puts the app driver in the tracker (driverId null: in none).
     *  A driver may only move himself; one driver per tracker and one tracker per driver. */
    private Object assignDriverToVehicle(Req r) {
        JsonObject u = r.user();
        Long appDriverId = l(r.body(), "appDriverId"), trackerId = l(r.body(), "driverId");
        JsonObject ad = find(st.appDrivers, "driverId", appDriverId);
        if (ad == null || l(ad, "companyId") != company(u)) throw notFound("Driver " + appDriverId);
        if (isDriver(u) && !appDriverId.equals(l(u, "driverId"))) throw new Fail(403, "INSUFFICIENT_PERMISSION", "Drivers can only assign themselves");
        if (isLimited(u)) throw new Fail(403, "INSUFFICIENT_PERMISSION", "Limited users cannot assign drivers");
        JsonObject target = trackerId == null || trackerId == 0 ? null : tracker(u, trackerId);
        if (target != null && isAsset(target)) throw bad("Drivers cannot be assigned to an asset tracker");
        for (JsonObject t : all(st.trackers)) if (appDriverId.equals(l(t, "appDriverId"))) t.add("appDriverId", JsonNull.INSTANCE);
        if (target != null) target.addProperty("appDriverId", appDriverId);
        return obj("responseType", "Success", "statusCode", "OK",
                "data", obj("appDriverId", appDriverId, "driverId", target == null ? null : l(target, "driverId")));
    }

    private static final Map<String, String> WORK_ORDER_STATUS = Map.of("NEW", "Sent", "RCV", "Received", "WRK", "Working",
            "CMP", "Completed", "CAN", "Cancelled");

    private JsonObject workOrderJson(JsonObject w) {
        JsonObject p = appDriverPerson(l(w, "appDriverId"));
        String full = String.join(", ", java.util.stream.Stream.of(s(w, "street1"), s(w, "street2"), s(w, "city"),
                (java.util.Objects.toString(s(w, "stateCode"), "") + " " + java.util.Objects.toString(s(w, "postalCode"), "")).trim()).filter(x -> x != null && !x.isBlank()).toList());
        long statusDate = 0;
        for (String k : List.of("sentDate", "receivedDate", "workingDate", "completedDate", "cancelledDate")) {
            if (has(w, k)) statusDate = Math.max(statusDate, l(w, k));
        }
        return obj("workOrderId", l(w, "workOrderId"), "personId", l(p, "personId"), "driverId", l(w, "appDriverId"), "driverName", name(p),
                "subject", s(w, "subject"), "notes", s(w, "notes"), "street1", s(w, "street1"), "street2", s(w, "street2"),
                "city", s(w, "city"), "stateCode", s(w, "stateCode"), "postalCode", s(w, "postalCode"), "fullAddress", full,
                "encodedAddress", URLEncoder.encode(full, StandardCharsets.UTF_8), "statusCode", s(w, "statusCode"),
                "statusDescription", WORK_ORDER_STATUS.get(s(w, "statusCode")), "sentDate", l(w, "sentDate"),
                "receivedDate", l(w, "receivedDate"), "workingDate", l(w, "workingDate"), "completedDate", l(w, "completedDate"),
                "statusDate", statusDate);
    }

    /** Drivers get their own jobs, others the company's; cancelled jobs are not listed. */
    private Object workOrders(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : all(st.workOrders)) {
            if (l(w, "companyId") != company(u) || "CAN".equals(s(w, "statusCode"))) continue;
            if (isDriver(u) && !l(w, "appDriverId").equals(l(u, "driverId"))) continue;
            list.add(w);
        }
        list.sort(Comparator.comparingLong((JsonObject w) -> l(w, "sentDate")).reversed());
        JsonArray out = new JsonArray();
        list.forEach(w -> out.add(workOrderJson(w)));
        return ok(out);
    }

    private JsonObject companyAppDriver(JsonObject u, Long appDriverId) {
        JsonObject ad = find(st.appDrivers, "driverId", appDriverId);
        if (ad == null || l(ad, "companyId") != company(u)) throw notFound("Driver " + appDriverId);
        return ad;
    }

    private Object saveWorkOrder(Req r) {
        requireNotDriver(r.user());
        JsonObject b = r.body();
        companyAppDriver(r.user(), l(b, "driverId"));
        if (s(b, "subject") == null || s(b, "subject").isBlank()) throw bad("A job needs a subject");
        JsonObject w = obj("workOrderId", st.nextId(), "companyId", company(r.user()), "appDriverId", l(b, "driverId"),
                "subject", s(b, "subject").trim(), "notes", s(b, "notes"), "street1", s(b, "street1"), "street2", s(b, "street2"),
                "city", s(b, "city"), "stateCode", s(b, "stateCode"), "postalCode", s(b, "postalCode"), "statusCode", "NEW", "sentDate", clock());
        st.workOrders.add(w);
        return ok(workOrderJson(w));
    }

    private JsonObject workOrder(JsonObject u, Long id) {
        JsonObject w = find(st.workOrders, "workOrderId", id);
        if (w == null || l(w, "companyId") != company(u)) throw notFound("Job " + id);
        if (isDriver(u) && !l(w, "appDriverId").equals(l(u, "driverId"))) throw new Fail(403, "INSUFFICIENT_PERMISSION", "Not your job");
        return w;
    }

    /** received -> working -> complete; cancel (not by drivers) from any open state. */
    private Object workOrderStatus(Req r, String status) {
        JsonObject w = workOrder(r.user(), l(r.body(), "workOrderId"));
        String current = s(w, "statusCode");
        if ("CAN".equals(status)) requireNotDriver(r.user());
        if ("CMP".equals(current) || "CAN".equals(current)) {
            if ("RCV".equals(status)) return ok(workOrderJson(w));   // opening a closed job again
            throw bad("The job is already " + WORK_ORDER_STATUS.get(current).toLowerCase());
        }
        long t = clock();
        switch (status) {
            case "RCV" -> { if (!has(w, "receivedDate")) w.addProperty("receivedDate", t); if ("NEW".equals(current)) w.addProperty("statusCode", "RCV"); }
            case "WRK" -> { if (!has(w, "receivedDate")) w.addProperty("receivedDate", t); w.addProperty("workingDate", t); w.addProperty("statusCode", "WRK"); }
            case "CMP" -> { if (!has(w, "receivedDate")) w.addProperty("receivedDate", t); w.addProperty("completedDate", t); w.addProperty("statusCode", "CMP"); }
            default -> { w.addProperty("cancelledDate", t); w.addProperty("statusCode", "CAN"); }
        }
        return ok(workOrderJson(w));
    }

    private Object reassignWorkOrder(Req r) {
        requireNotDriver(r.user());
        JsonObject w = workOrder(r.user(), l(r.body(), "workOrderId"));
        companyAppDriver(r.user(), l(r.body(), "driverId"));
        if ("CMP".equals(s(w, "statusCode")) || "CAN".equals(s(w, "statusCode"))) throw bad("A closed job cannot be reassigned");
        w.addProperty("appDriverId", l(r.body(), "driverId"));
        w.addProperty("statusCode", "NEW");
        w.addProperty("sentDate", clock());
        for (String k : List.of("receivedDate", "workingDate")) w.remove(k);
        return ok(workOrderJson(w));
    }

    // ================================================================== messaging

    private boolean inThread(JsonObject th, JsonObject u) {
        Long me = l(u, "personId");
        return longs(th, "participants").contains(me) && !longs(th, "deletedBy").contains(me);
    }

    private JsonObject thread(JsonObject u, Long threadId) {
        JsonObject th = find(st.threads, "threadId", threadId);
        if (th == null || !inThread(th, u)) throw notFound("Thread " + threadId);
        return th;
    }

    private JsonObject messageJson(JsonObject th, JsonObject m, JsonObject u) {
        JsonObject p = person(l(m, "personId"));
        return obj("messageId", l(m, "messageId"), "threadId", l(th, "threadId"), "body", s(m, "body"), "createdDate", l(m, "createdDate"),
                "createdByPersonId", l(m, "personId"), "createdByName", name(p), "isMine", l(m, "personId").equals(l(u, "personId")));
    }

    private JsonObject threadJson(JsonObject th, JsonObject u) {
        List<JsonObject> msgs = all(th.getAsJsonArray("messages"));
        JsonObject first = msgs.get(0), last = msgs.get(msgs.size() - 1);
        List<String> others = new ArrayList<>();
        for (Long id : longs(th, "participants")) if (!id.equals(l(u, "personId"))) others.add(name(person(id)));
        return obj("threadId", l(th, "threadId"), "subject", s(th, "subject"),
                "statusCode", longs(th, "readBy").contains(l(u, "personId")) ? "RED" : "NEW",
                "lastMessageBody", s(last, "body"), "lastMessageDate", l(last, "createdDate"),
                "lastMessageCreatorName", name(person(l(last, "personId"))), "recipients", String.join(", ", others),
                "recipientPersonIds", th.get("participants"), "createdByPersonId", l(first, "personId"),
                "createdByName", name(person(l(first, "personId"))), "createdDate", l(first, "createdDate"), "messageCount", msgs.size());
    }

    private Object recipients(Req r) {
        JsonArray people = new JsonArray(), groups = new JsonArray();
        for (JsonObject p : all(st.persons)) {
            if (l(p, "companyId") != company(r.user()) || l(p, "personId").equals(l(r.user(), "personId"))) continue;
            people.add(obj("personId", l(p, "personId"), "driverId", l(p, "driverId"), "name", name(p), "fleetId", l(p, "fleetId"),
                    "userType", userType(p)));
        }
        for (JsonObject g : companyGroups(r.user())) groups.add(obj("groupId", l(g, "groupId"), "groupName", s(g, "groupName")));
        return ok(obj("persons", people, "groups", groups));
    }

    /** getMessages {limit, filter, descending, cutoff}: the user's threads whose last message is before the cut-off. */
    private Object threadsOfUser(Req r) {
        JsonObject b = r.body();
        long cutoff = l(b, "cutoff") == null ? Long.MAX_VALUE : l(b, "cutoff");
        boolean unreadOnly = List.of("NEW", "UNREAD").contains(String.valueOf(s(b, "filter")).toUpperCase());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject th : all(st.threads)) {
            if (!inThread(th, r.user())) continue;
            JsonObject j = threadJson(th, r.user());
            if (l(j, "lastMessageDate") > cutoff || (unreadOnly && !"NEW".equals(s(j, "statusCode")))) continue;
            list.add(j);
        }
        Comparator<JsonObject> byDate = Comparator.comparingLong(j -> l(j, "lastMessageDate"));
        list.sort(b.has("descending") && !b(b, "descending") ? byDate : byDate.reversed());
        return ok(arr(page(list, 0L, l(b, "limit"))));
    }

    private Object messages(Req r) {
        JsonObject b = r.body();
        JsonObject th = thread(r.user(), longs(b, "threadIds").stream().findFirst().orElse(null));
        long cutoff = l(b, "cutoff") == null ? Long.MAX_VALUE : l(b, "cutoff");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : all(th.getAsJsonArray("messages"))) if (l(m, "createdDate") <= cutoff) list.add(messageJson(th, m, r.user()));
        Comparator<JsonObject> byDate = Comparator.comparingLong(j -> l(j, "createdDate"));
        list.sort(b.has("descending") && !b(b, "descending") ? byDate : byDate.reversed());
        return ok(arr(page(list, 0L, l(b, "limit"))));
    }

    private JsonObject addMessage(JsonObject th, JsonObject u, String body) {
        if (body == null || body.isBlank()) throw bad("The message is empty");
        JsonObject m = obj("messageId", st.nextId(), "personId", l(u, "personId"), "createdDate", clock(), "body", body.trim());
        th.getAsJsonArray("messages").add(m);
        th.add("readBy", el(List.of(l(u, "personId"))));
        th.add("deletedBy", new JsonArray());   // a new message brings the thread back for everyone
        return m;
    }

    private Object reply(Req r) {
        JsonObject th = thread(r.user(), l(r.body(), "threadId"));
        return ok(messageJson(th, addMessage(th, r.user(), s(r.body(), "messageBody")), r.user()));
    }

    private Object markThreadRead(Req r) {
        JsonObject th = thread(r.user(), l(r.body(), "threadId"));
        if (!longs(th, "readBy").contains(l(r.user(), "personId"))) th.getAsJsonArray("readBy").add(l(r.user(), "personId"));
        return ok(obj("threadId", l(th, "threadId"), "statusCode", "RED"));
    }

    private Object deleteThread(Req r) {
        JsonObject th = thread(r.user(), l(r.body(), "threadId"));
        th.getAsJsonArray("deletedBy").add(l(r.user(), "personId"));
        return ok(obj("threadId", l(th, "threadId"), "statusCode", "DEL"));
    }

    /** createMessage {subject, body, sendToAll, messagePersonIds, messageGroupIds}: groups reach the people of those fleets. */
    private Object createThread(Req r) {
        JsonObject b = r.body(), u = r.user();
        if (s(b, "subject") == null || s(b, "subject").isBlank()) throw bad("The thread needs a subject");
        Set<Long> people = new LinkedHashSet<>();
        people.add(l(u, "personId"));
        List<Long> persons = longs(b, "messagePersonIds"), groups = longs(b, "messageGroupIds");
        for (JsonObject p : all(st.persons)) {
            if (l(p, "companyId") != company(u)) continue;
            if (b(b, "sendToAll") || persons.contains(l(p, "personId")) || groups.contains(l(p, "fleetId"))) people.add(l(p, "personId"));
        }
        for (Long id : persons) if (!people.contains(id)) throw notFound("Recipient " + id);
        if (people.size() < 2) throw bad("Choose at least one recipient");
        JsonObject th = obj("threadId", st.nextId(), "companyId", company(u), "subject", s(b, "subject").trim(),
                "participants", new ArrayList<>(people), "readBy", List.of(), "deletedBy", List.of(), "messages", new JsonArray());
        addMessage(th, u, s(b, "body"));
        st.threads.add(th);
        return ok(threadJson(th, u));
    }

    // ================================================================== reports

    private static long dayStart(LocalDate day) { return day.atStartOfDay(ZONE).toInstant().toEpochMilli(); }

    private static LocalDate day(long millis) { return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate(); }

    private static JsonArray dateArray(LocalDate d) { return (JsonArray) el(List.of(d.getYear(), d.getMonthValue(), d.getDayOfMonth())); }

    /** Activity totals over trips (the names of AggregatedDriverActivitySummary / DailyGroupActivitySummary); times in minutes. */
    private JsonObject summary(List<JsonObject> trips, long rangeEnd) {
        long miles = 0, drive = 0, idle = 0, idleEvents = 0, idleAlerts = 0, stopTime = 0, brakes = 0, accels = 0, speeding = 0, major = 0, top = 0;
        for (JsonObject trip : trips) {
            miles += l(trip, "distance");
            drive += l(trip, "durationMinutes");
            long i = l(trip, "idleMinutes");
            idle += i;
            idleEvents += i > 0 ? 1 : 0;
            idleAlerts += i >= 5 ? 1 : 0;
            stopTime += Math.min(stopMinutesAfter(trip), Math.max(0, (rangeEnd - l(trip, "endDateTime")) / Store.MINUTE));
            brakes += l(trip, "brakeCount");
            accels += l(trip, "accelerationCount");
            speeding += l(trip, "speedingCount");
            major += majorSpeeding(trip);
            top = Math.max(top, l(trip, "topSpeed"));
        }
        long safety = brakes + accels + speeding, stops = trips.size();
        int score = score(safety, stops);
        return obj("milesDriven", miles, "authorizedMilesDriven", miles, "unauthorizedMilesDriven", 0, "milesDrivenFuelcard", 0,
                "driveTime", drive, "stopCount", stops, "stopTime", stopTime, "averageStopDuration", stops == 0 ? 0 : stopTime / stops,
                "idleEventCount", idleEvents, "idleAlertCount", idleAlerts, "idleTime", idle,
                "averageIdleDuration", idleEvents == 0 ? 0 : idle / idleEvents, "harshAccelerationEventCount", accels,
                "harshBrakingEventCount", brakes, "speedingEventCount", speeding, "minorSpeedingEventCount", speeding - major,
                "majorSpeedingEventCount", major, "safetyEventCount", safety, "topSpeed", top,
                "greatestSpeedOverLimit", Math.max(0, top - 55), "score", score, "grade", grade(score, stops),
                "gallons", 0, "mpg", 0, "usd", 0, "cad", 0, "mxn", 0, "usdPerGallon", 0, "cadPerGallon", 0, "mxnPerGallon", 0,
                "fuelcardOverfillEventCount", 0, "fuelcardLocationEventCount", 0, "fuelcardTotalEventCount", 0,
                "distanceTravelledForMPGCalculation", 0, "gallonsUsedForMPGCalculation", 0);
    }

    private static JsonObject with(JsonObject o, Object... kv) { obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue())); return o; }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) { return list.stream().filter(p).toList(); }

    /** The visible trackers of one kind (vehicles or assets) picked by the request's fleetIds / vehicleDriverIds. */
    private List<JsonObject> reportTrackers(JsonObject u, JsonObject b, boolean assets) {
        List<Long> groups = longs(b, "fleetIds"), ids = longs(b, "vehicleDriverIds");
        return filter(visibleTrackers(u), t -> isAsset(t) == assets && (groups.isEmpty() || groups.contains(l(t, "groupId")))
                && (ids.isEmpty() || ids.contains(l(t, "driverId"))));
    }

    private long[] dayRange(JsonObject b) {
        Long from = ymd(s(b, "startDate")), toDay = ymd(s(b, "endDate"));
        if (from == null || toDay == null) throw bad("startDate and endDate (yyyyMMdd) are required");
        long to = Math.min(dayStart(day(toDay).plusDays(1)) - 1, dayStart(day(clock()).plusDays(1)) - 1);
        if (to < from) throw bad("endDate is before startDate");
        return new long[]{from, to};
    }

    private Map<Long, List<JsonObject>> tripsByTracker(List<JsonObject> trackers, long from, long to, List<Long> appDriverIds) {
        Map<Long, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject t : trackers) {
            out.put(l(t, "driverId"), filter(tripsOf(l(t, "driverId"), from, to),
                    trip -> l(trip, "startDateTime") >= from && (appDriverIds.isEmpty() || appDriverIds.contains(l(trip, "appDriverId")))));
        }
        return out;
    }

    /** getReports: fleet totals (fleetId 0), per group, per day, per tracker and per app driver, from the trips held. */
    private Object fleetReports(Req r) {
        JsonObject b = r.body();
        long[] range = dayRange(b);
        List<JsonObject> vehicles = reportTrackers(r.user(), b, false);
        Map<Long, List<JsonObject>> byTracker = tripsByTracker(vehicles, range[0], range[1], longs(b, "appDriverIds"));
        List<JsonObject> allTrips = byTracker.values().stream().flatMap(List::stream).toList();
        Map<Long, String> groupNames = new LinkedHashMap<>();
        groupNames.put(0L, "All Groups");
        for (JsonObject t : vehicles) groupNames.put(l(t, "groupId"), s(groupOf(l(t, "groupId")), "groupName"));
        JsonArray totalsByGroup = new JsonArray(), dailyByGroup = new JsonArray(), totalsByDriver = new JsonArray(), totalsByAppDriver = new JsonArray();
        for (Map.Entry<Long, String> g : groupNames.entrySet()) {
            Predicate<JsonObject> inGroup = trip -> g.getKey() == 0 || l(find(st.trackers, "driverId", l(trip, "driverId")), "groupId").equals(g.getKey());
            List<JsonObject> groupTrips = filter(allTrips, inGroup);
            long trackerCount = vehicles.stream().filter(t -> g.getKey() == 0 || l(t, "groupId").equals(g.getKey())).count();
            totalsByGroup.add(with(summary(groupTrips, range[1]), "fleetId", g.getKey(), "fleetName", g.getValue(), "driverCount", trackerCount));
            for (LocalDate d = day(range[0]); !d.isAfter(day(range[1])); d = d.plusDays(1)) {
                long start = dayStart(d), end = dayStart(d.plusDays(1)) - 1;
                List<JsonObject> dayTrips = filter(groupTrips, trip -> l(trip, "startDateTime") >= start && l(trip, "startDateTime") <= end);
                dailyByGroup.add(with(summary(dayTrips, Math.min(end, range[1])), "fleetId", g.getKey(), "startDate", dateArray(d), "endDate", dateArray(d)));
            }
        }
        for (JsonObject t : vehicles) {
            totalsByDriver.add(with(summary(byTracker.get(l(t, "driverId")), range[1]), "driverId", l(t, "driverId"), "driverName", name(t),
                    "appDriverId", l(t, "appDriverId"), "appDriverName", appDriverName(l(t, "appDriverId")), "fleetId", l(t, "groupId"),
                    "deviceReportTypeCode", s(t, "deviceTypeCode"), "parenthesisName", appDriverName(l(t, "appDriverId"))));
        }
        Set<Long> appDrivers = new LinkedHashSet<>();
        for (JsonObject trip : allTrips) if (has(trip, "appDriverId")) appDrivers.add(l(trip, "appDriverId"));
        for (Long id : appDrivers) {
            JsonObject p = appDriverPerson(id);
            totalsByAppDriver.add(with(summary(filter(allTrips, trip -> id.equals(l(trip, "appDriverId"))), range[1]), "appDriverId", id,
                    "appDriverName", name(p), "driverName", name(p), "driverId", 0, "fleetId", l(p, "fleetId")));
        }
        return ok(obj("reports", obj("totalsByGroup", totalsByGroup, "dailyByGroup", dailyByGroup, "totalsByDriver", totalsByDriver,
                "totalsByAppDriver", totalsByAppDriver)));
    }

    /** An asset tracker's usage: its trips as machine-hour segments. */
    private JsonObject assetSummary(JsonObject t, List<JsonObject> trips) {
        JsonArray beans = new JsonArray();
        long minutes = 0, toNext = 0;
        for (JsonObject trip : trips) {
            JsonObject first = point(trip, false), last = point(trip, true);
            long stop = stopMinutesAfter(trip);
            minutes += l(trip, "durationMinutes");
            toNext += stop;
            beans.add(obj("segmentId", l(trip, "travelSegmentId"), "driverId", l(t, "driverId"), "fleetId", l(t, "groupId"),
                    "deviceNbr", s(t, "deviceNbr"), "firstName", s(t, "firstName"), "lastName", s(t, "lastName"), "driverName", name(t),
                    "startDateTime", l(trip, "startDateTime"), "startLatitude", d(first, "latitude"), "startLongitude", d(first, "longitude"),
                    "startAddress", s(trip, "startAddress"), "endDateTime", l(trip, "endDateTime"), "endLatitude", d(last, "latitude"),
                    "endLongitude", d(last, "longitude"), "endAddress", s(trip, "endAddress"), "durationMinutes", l(trip, "durationMinutes"),
                    "minutesToNextSegment", stop, "startGeofenceName", "", "endGeofenceName", ""));
        }
        return obj("driverId", l(t, "driverId"), "fleetId", l(t, "groupId"), "driverName", name(t), "durationMinutes", minutes,
                "minutesToNextSegment", toNext, "machineHourBeans", beans);
    }

    private Object assetReports(Req r) {
        JsonObject b = r.body();
        long[] range = dayRange(b);
        List<JsonObject> assets = reportTrackers(r.user(), b, true);
        Map<Long, List<JsonObject>> byTracker = tripsByTracker(assets, range[0], range[1], List.of());
        JsonArray totalByDriver = new JsonArray(), totalByGroup = new JsonArray();
        List<JsonObject> summaries = new ArrayList<>();
        for (JsonObject t : assets) summaries.add(assetSummary(t, byTracker.get(l(t, "driverId"))));
        summaries.sort(Comparator.comparingLong((JsonObject x) -> l(x, "durationMinutes")).reversed());
        for (int i = 0; i < summaries.size(); i++) totalByDriver.add(with(summaries.get(i), "usageRank", i + 1));
        Set<Long> groupIds = new LinkedHashSet<>(List.of(0L));
        assets.forEach(t -> groupIds.add(l(t, "groupId")));
        for (Long g : groupIds) {
            List<JsonObject> groupTrips = new ArrayList<>();
            for (JsonObject t : assets) if (g == 0 || l(t, "groupId").equals(g)) groupTrips.addAll(byTracker.get(l(t, "driverId")));
            JsonArray daily = new JsonArray();
            long total = 0, toNext = 0;
            for (LocalDate d = day(range[0]); !d.isAfter(day(range[1])); d = d.plusDays(1)) {
                LocalDate dd = d;
                List<JsonObject> dayTrips = filter(groupTrips, trip -> day(l(trip, "startDateTime")).equals(dd));
                long m = dayTrips.stream().mapToLong(trip -> l(trip, "durationMinutes")).sum();
                long n = dayTrips.stream().mapToLong(this::stopMinutesAfter).sum();
                total += m;
                toNext += n;
                daily.add(obj("summaryDate", dayStart(d), "durationMinutes", m, "minutesToNextSegment", n));
            }
            totalByGroup.add(obj("fleetId", g, "durationMinutes", total, "minutesToNextSegment", toNext, "dailySummaries", daily));
        }
        return ok(obj("reports", obj("totalByGroup", totalByGroup, "totalByDriver", totalByDriver)));
    }

    /** The tracker and its trips that start in the request's [startDate, endDate] (millis). */
    private List<JsonObject> vehicleTrips(Req r) {
        JsonObject b = r.body();
        JsonObject t = tracker(r.user(), l(b, "driverId"));
        long from = l(b, "startDate"), to = l(b, "endDate");
        return filter(tripsOf(l(t, "driverId"), from, to), trip -> l(trip, "startDateTime") >= from);
    }

    private JsonObject tripRow(JsonObject trip, long startMillis, long endMillis, JsonObject at, String location) {
        JsonObject t = find(st.trackers, "driverId", l(trip, "driverId"));
        JsonObject first = point(trip, false), last = point(trip, true);
        return obj("travelSegmentId", l(trip, "travelSegmentId"), "rowType", "mobileIndividualSummary", "rowLabel", null,
                "driverName", name(t), "appDriverName", appDriverName(l(trip, "appDriverId")), "distance", String.valueOf(l(trip, "distance")),
                "miles", l(trip, "distance"), "startDateTime", startMillis, "endDateTime", endMillis,
                "travelTime", duration(l(trip, "durationMinutes")), "driveTime", duration(l(trip, "durationMinutes")),
                "idleTime", l(trip, "idleMinutes") == 0 ? "" : duration(l(trip, "idleMinutes")), "stopTime", duration(stopMinutesAfter(trip)),
                "eventDescription", null, "authorized", true, "authorizedDistance", String.valueOf(l(trip, "distance")), "unauthorizedDistance", "0",
                "startLocation", location != null ? location : s(trip, "startAddress"), "endLocation", s(trip, "endAddress"),
                "startLatitude", d(at != null ? at : first, "latitude"), "startLongitude", d(at != null ? at : first, "longitude"),
                "endLatitude", d(last, "latitude"), "endLongitude", d(last, "longitude"),
                "hasIdleAlert", hasIdleAlert(trip));
    }

    private boolean hasIdleAlert(JsonObject trip) {
        for (JsonObject a : all(st.alerts)) {
            long date = l(a, "alertdate");
            if ("IDLE".equals(s(a, "alertcode")) && l(a, "vehicledriverid").equals(l(trip, "driverId"))
                    && date >= l(trip, "startDateTime") && date <= l(trip, "endDateTime")) return true;
        }
        return false;
    }

    private Object tripsReport(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject trip : vehicleTrips(r)) rows.add(tripRow(trip, l(trip, "startDateTime"), l(trip, "endDateTime"), null, null));
        return ok(obj("trips", rows));
    }

    private Object safetyReport(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject trip : vehicleTrips(r)) {
            int score = score(events(trip), 1);
            rows.add(with(tripRow(trip, l(trip, "startDateTime"), l(trip, "endDateTime"), null, null),
                    "harshBrakingCount", l(trip, "brakeCount"), "rapidAccelerationCount", l(trip, "accelerationCount"),
                    "speedingCount", l(trip, "speedingCount"), "score", score, "grade", grade(score, 1)));
        }
        return ok(obj("safety", rows));
    }

    /** The stops after each trip (where it ended, until the next trip), with the overall row first. */
    private Object stopsReport(Req r) {
        JsonArray rows = new JsonArray();
        long total = 0, count = 0;
        for (JsonObject trip : vehicleTrips(r)) {
            long stop = stopMinutesAfter(trip), end = l(trip, "endDateTime");
            total += stop;
            count++;
            rows.add(tripRow(trip, end, end + stop * Store.MINUTE, point(trip, true), s(trip, "endAddress")));
        }
        JsonArray out = new JsonArray();
        out.add(obj("rowType", "overallStops", "stopsCnt", String.valueOf(count), "avgDuration", duration(count == 0 ? 0 : total / count),
                "totalDuration", duration(total)));
        out.addAll(rows);
        return ok(obj("stops", out));
    }

    /** Idling before each trip that idled, with the overall row first. */
    private Object idlesReport(Req r) {
        JsonArray rows = new JsonArray();
        long total = 0, count = 0, alertsCount = 0;
        for (JsonObject trip : vehicleTrips(r)) {
            long idle = l(trip, "idleMinutes"), start = l(trip, "startDateTime");
            if (idle == 0) continue;
            total += idle;
            count++;
            alertsCount += hasIdleAlert(trip) ? 1 : 0;
            rows.add(tripRow(trip, start, start + idle * Store.MINUTE, point(trip, false), s(trip, "startAddress")));
        }
        JsonArray out = new JsonArray();
        out.add(obj("rowType", "overallIdles", "idleTime", duration(total), "avgIdleDuration", duration(count == 0 ? 0 : total / count),
                "idleAlertCnt", String.valueOf(alertsCount)));
        out.addAll(rows);
        return ok(obj("idles", out));
    }

    private Object usageHoursReport(Req r) {
        JsonObject t = tracker(r.user(), l(r.body(), "driverId"));
        return ok(obj("summary", assetSummary(t, vehicleTrips(r))));
    }

    /** getReportCard {driverId (a tracker) or appDriverId, month 1-12, year}: the month's grade and its daily totals. */
    private Object reportCard(Req r) {
        JsonObject b = r.body();
        Long trackerId = l(b, "driverId"), appDriverId = l(b, "appDriverId");
        int month = l(b, "month").intValue(), year = l(b, "year").intValue();
        if (month < 1 || month > 12) throw bad("month must be 1-12");
        LocalDate first = LocalDate.of(year, month, 1), last = first.plusMonths(1).minusDays(1);
        long from = dayStart(first), to = dayStart(last.plusDays(1)) - 1;
        List<JsonObject> trips = new ArrayList<>();
        String driverName;
        Long fleetId;
        if (trackerId != null) {
            JsonObject t = tracker(r.user(), trackerId);
            trips.addAll(filter(tripsOf(trackerId, from, to), trip -> l(trip, "startDateTime") >= from));
            driverName = name(t);
            fleetId = l(t, "groupId");
        } else {
            JsonObject p = appDriverPerson(appDriverId);
            if (p == null || l(p, "companyId") != company(r.user())) throw notFound("Driver " + appDriverId);
            for (JsonObject t : visibleTrackers(r.user())) {
                trips.addAll(filter(tripsOf(l(t, "driverId"), from, to), trip -> l(trip, "startDateTime") >= from && appDriverId.equals(l(trip, "appDriverId"))));
            }
            driverName = name(p);
            fleetId = l(p, "fleetId");
        }
        JsonArray daily = new JsonArray();
        LocalDate lastDay = last.isAfter(day(clock())) ? day(clock()) : last;
        for (LocalDate d = first; !d.isAfter(lastDay); d = d.plusDays(1)) {
            LocalDate dd = d;
            List<JsonObject> dayTrips = filter(trips, trip -> day(l(trip, "startDateTime")).equals(dd));
            for (long fleet : new long[]{0, fleetId}) {
                daily.add(with(summary(dayTrips, dayStart(d.plusDays(1)) - 1), "fleetId", fleet, "date", dayStart(d),
                        "startDate", dateArray(d), "day", d.getDayOfMonth()));
            }
        }
        return ok(obj("reportCard", with(summary(trips, to), "driverId", trackerId, "appDriverId", appDriverId, "driverName", driverName,
                "month", month, "year", year, "dailyTotals", daily)));
    }
}
