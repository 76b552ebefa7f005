package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/** The stand-in's in-memory store: the seed (relative times made absolute at load) plus what the app changes. */
final class Store {

    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;

    final long now;
    String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100_000;

    final JsonArray companies, groups, persons, trackers, appDrivers, cameras, trips, alerts, media, geofences,
            notifications, visits, reminders, workOrders, threads, industryOptions, fleetSizes, accountMessages;
    /** token -> personId */
    final Map<String, Long> sessions = new HashMap<>();
    /** forgot-password uuid -> {personId, email, code} */
    final Map<String, JsonObject> resetCodes = new HashMap<>();
    final JsonArray pushRegistrations = new JsonArray(), completedReminders = new JsonArray(), tickets = new JsonArray(),
            trackerResets = new JsonArray(), rmaOrders = new JsonArray(), tappedMessages = new JsonArray();

    Store(InputStream seedStream, long now) {
        this.now = now;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(seedStream, StandardCharsets.UTF_8)).getAsJsonObject();
        companies = seed.getAsJsonArray("companies");
        groups = seed.getAsJsonArray("groups");
        persons = seed.getAsJsonArray("persons");
        trackers = seed.getAsJsonArray("trackers");
        appDrivers = seed.getAsJsonArray("appDrivers");
        cameras = seed.getAsJsonArray("cameras");
        trips = seed.getAsJsonArray("trips");
        alerts = seed.getAsJsonArray("alerts");
        media = seed.getAsJsonArray("media");
        geofences = seed.getAsJsonArray("geofences");
        notifications = seed.getAsJsonArray("geofenceNotifications");
        visits = seed.getAsJsonArray("geofenceVisits");
        reminders = seed.getAsJsonArray("reminders");
        workOrders = seed.getAsJsonArray("workOrders");
        threads = seed.getAsJsonArray("threads");
        industryOptions = seed.getAsJsonArray("industryOptions");
        fleetSizes = seed.getAsJsonArray("fleetSizes");
        accountMessages = seed.getAsJsonArray("accountMessages");
        makeTimesAbsolute();
    }

    private long ago(JsonObject o, String key) { return now - Math.round(d(o, key) * MINUTE); }

    private void makeTimesAbsolute() {
        for (JsonObject t : all(trackers)) {
            JsonObject p = t.getAsJsonObject("position");
            p.addProperty("positionDateTime", ago(p, "minutesAgo"));
            p.addProperty("stateStart", now - Math.round(d(p, "stateMinutes") * MINUTE));
        }
        for (JsonObject trip : all(trips)) {
            long start = ago(trip, "startMinutesAgo");
            trip.addProperty("startDateTime", start);
            trip.addProperty("endDateTime", start + l(trip, "durationMinutes") * MINUTE);
            JsonArray pathPoints = new JsonArray();
            for (JsonElement e : trip.getAsJsonArray("points")) {
                JsonArray p = e.getAsJsonArray();
                pathPoints.add(obj("dateTime", start + Math.round(p.get(2).getAsDouble() * MINUTE),
                        "latitude", p.get(0).getAsDouble(), "longitude", p.get(1).getAsDouble(),
                        "speed", p.get(3).getAsLong(), "heading", p.get(4).getAsString()));
            }
            trip.add("pathPoints", pathPoints);
        }
        for (JsonObject a : all(alerts)) a.addProperty("alertdate", ago(a, "minutesAgo"));
        for (JsonObject m : all(media)) m.addProperty("expirationDateTime", now + l(m, "expiresInDays") * DAY);
        for (JsonObject v : all(visits)) {
            v.addProperty("enterDateTime", ago(v, "enterMinutesAgo"));
            v.add("exitDateTime", v.get("exitMinutesAgo").isJsonNull() ? JsonNull.INSTANCE : new JsonPrimitive(ago(v, "exitMinutesAgo")));
        }
        for (JsonObject n : all(notifications)) n.addProperty("editDate", ago(n, "editMinutesAgo"));
        for (JsonObject r : all(reminders)) {
            if (r.has("lastServiceDaysAgo")) r.addProperty("lastServiceDate", now - l(r, "lastServiceDaysAgo") * DAY);
        }
        for (JsonObject w : all(workOrders)) {
            for (String k : List.of("sent", "received", "working", "completed", "cancelled")) {
                if (w.has(k + "MinutesAgo")) w.addProperty(k + "Date", ago(w, k + "MinutesAgo"));
            }
        }
        for (JsonObject th : all(threads)) {
            for (JsonObject msg : all(th.getAsJsonArray("messages"))) msg.addProperty("createdDate", ago(msg, "minutesAgo"));
        }
        for (JsonObject m : all(accountMessages)) {
            m.addProperty("startDate", now - l(m, "startDaysAgo") * DAY);
            m.addProperty("endDate", now + l(m, "endDaysAhead") * DAY);
        }
    }

    // ------------------------------------------------------------------ sessions, ids

    String newToken(long personId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, personId);
        return token;
    }

    JsonObject userForToken(String token) {
        Long personId = sessions.get(token);
        return personId == null ? null : find(persons, "personId", personId);
    }

    long nextId() { return ++nextId; }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String resetCodeFor(String email) {
        String code = null;
        for (JsonObject r : resetCodes.values()) if (email.equalsIgnoreCase(s(r, "email"))) code = s(r, "code");
        return code;
    }

    JsonObject personByUsername(String username) {
        for (JsonObject p : all(persons)) {
            if (username != null && username.equalsIgnoreCase(s(p, "username"))) return p;
        }
        return null;
    }

    // ------------------------------------------------------------------ JSON helpers

    static List<JsonObject> all(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject find(JsonArray array, String key, Object value) {
        if (value == null) return null;
        for (JsonObject o : all(array)) {
            JsonElement e = o.get(key);
            if (e == null || e.isJsonNull()) continue;
            if (value instanceof Number n ? e.getAsJsonPrimitive().isNumber() && e.getAsLong() == n.longValue()
                    : Objects.equals(e.getAsString(), value.toString())) return o;
        }
        return null;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(el(x));
            return a;
        }
        throw new IllegalArgumentException("Not JSON: " + v);
    }

    /** obj("a", 1, "b", "x") -> {"a":1,"b":"x"} (nulls kept as JSON null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    static String s(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }

    static Long l(JsonObject o, String k) {
        if (!has(o, k)) return null;
        String v = o.get(k).getAsString().trim();
        if (v.isEmpty()) return null;
        try { return Long.valueOf(v); } catch (NumberFormatException e) { return Math.round(Double.parseDouble(v)); }
    }

    static Double d(JsonObject o, String k) {
        if (!has(o, k)) return null;
        String v = o.get(k).getAsString().trim();
        return v.isEmpty() ? null : Double.valueOf(v);
    }

    static boolean b(JsonObject o, String k) { return has(o, k) && o.get(k).getAsBoolean(); }

    /** A list of ids; a single number is taken as a one-element list (getMessageDetails sends "threadIds": 5). */
    static List<Long> longs(JsonObject o, String k) {
        List<Long> list = new ArrayList<>();
        if (!has(o, k)) return list;
        JsonElement e = o.get(k);
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) list.add(x.getAsLong());
        } else {
            list.add(e.getAsLong());
        }
        return list;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> list = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) {
            for (JsonElement x : o.getAsJsonArray(k)) if (!x.isJsonNull()) list.add(x.getAsString());
        }
        return list;
    }

    static String name(JsonObject o) {
        String first = s(o, "firstName"), last = s(o, "lastName");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    static String lower(String s) { return s == null ? null : s.toLowerCase(Locale.ROOT); }
}
