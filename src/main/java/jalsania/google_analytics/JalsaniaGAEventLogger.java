/*
 * Records user-interface and error events to Firebase Analytics, each under the single event name
 * from JalsaniaGAKeys.EventNameType.appAnalytics, so the category, action and label parameters are
 * what tell events apart. An instance is built from an Application, and the constructor snapshots
 * the driver, person and fleet ids and a role string from UserCredentialRepo. Each public instance
 * method then fills a fresh Bundle and passes it through addCompanyAndPerson, and for navigation
 * also through addDriverIdAndFleetId, before calling logEvent. The snapshot is never refreshed,
 * while addCompanyAndPerson reads the company id from the repository on each call. logFailedLogin
 * is static and needs no instance.
 */
package jalsania.google_analytics;

import jalsania.activities.logged_in_tabs.reports.model.Report;
import jalsania.database.UserRole;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.database.entities.map_tool_settings.MapToolValues;
import jalsania.database.entities.trackers.Tracker;
import jalsania.google_analytics.JalsaniaGAValues.EventActionType;
import jalsania.google_analytics.JalsaniaGAValues.EventCategoryType;
import jalsania.google_analytics.JalsaniaGAValues.EventLabelType;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice.authorized.user.FetchUserDataBody;
import jalsania.webservice.authorized.user.model.WS_UserResponse;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.Response;

/**
 * Holds one FirebaseAnalytics handle and the user identity captured at construction. Instances
 * depend only on the Application passed in, not on any Activity.
 */
public class JalsaniaGAEventLogger {
    /**
     * Obtained once from FirebaseAnalytics.getInstance in the constructor; every instance log
     * method sends through it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Kept after construction because addCompanyAndPerson asks it for the company id on every
     * event instead of caching that value.
     */
    private UserCredentialRepo userRepo;
    /**
     * Driver id of the logged-in user as read at construction. The maintenance, video and
     * navigation events pass it to putLong, which unboxes it, so those calls need it to be
     * non-null.
     */
    private Long userDriverId;
    /**
     * Added as the personId parameter only when non-null; a null leaves the key out of the Bundle
     * instead of failing.
     */
    private Long personId;
    /**
     * Sent as the groupId parameter, only by addDriverIdAndFleetId and only when non-null.
     */
    private Long fleetId;
    /**
     * Label sent by logLogin; once the constructor finishes it is always one of "Manager",
     * "Limited", "Driver" or "Unknown".
     */
    private String userRole;

    /**
     * Reads every identity value once from the repository singleton. Later changes in the
     * repository are not seen by this instance, except for the company id, which is fetched per
     * event.
     */
    public JalsaniaGAEventLogger(Application context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        userRepo = UserCredentialRepo.getInstance(context);
        // Any of these three may be null when the repository holds no user. Later code guards only
        // personId and fleetId against null.
        userDriverId = userRepo.getDriverId();
        personId = userRepo.getPersonId();
        fleetId = userRepo.getFleetId();
        // A null role and any role outside the three handled cases both end as "Unknown", so
        // logLogin never sends a null label.
        UserRole loggedInUserRole = userRepo.getLoggedInUserRole();
        if (loggedInUserRole != null) {
            switch (loggedInUserRole){
                case Manager:
                    userRole = "Manager";
                    break;
                case Limited:
                    userRole = "Limited";
                    break;
                case Driver:
                    userRole = "Driver";
                    break;
                default: userRole = "Unknown";
            }
        } else {
            userRole = "Unknown";
        }
    }

    /**
     * Static so it can run before any user is logged in. It builds its own FirebaseAnalytics
     * handle from the application and sets only the category "Login Error" and a Response text,
     * with no action, label, company or person parameters.
     */
    public static void logFailedLogin(Application application, FetchUserDataBody body, Response<WS_UserResponse> response) {
        FirebaseAnalytics tempFirebase = FirebaseAnalytics.getInstance(application);
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, "Login Error");
        // On a failed call the Retrofit response or its body can be null. Either case records the
        // literal text "null"; otherwise the body's toString() output is sent.
        if (response != null && response.body() != null) {
            params.putString("Response", response.body().toString());
        } else {
            params.putString("Response", "null");
        }
        // Uses the same event name as every other event here, so the "Login Error" category is the
        // only thing that separates login failures in analytics.
        tempFirebase.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Sends the role captured at construction as the label. An instance built while the repository
     * had no role therefore reports "Unknown" for this login.
     */
    public void logLogin() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, JalsaniaGAValues.EventCategoryType.general.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.login.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, userRole);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * selectedTracker must be non-null. A tracker with no driver id is reported as 0, so the long
     * parameters are always present; for example, getDriverId() returning null sends deviceId=0
     * and driverId=0.
     */
    public void logSelectedTrackerFromTrackerList(Tracker selectedTracker) {
        Long selectedDriverId = selectedTracker.getDriverId();
        if (selectedDriverId == null) {
            selectedDriverId = 0L;
        }
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, JalsaniaGAValues.EventCategoryType.trackerList.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.focus.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.tracker.label);
        // deviceId and driverId receive the same value; no separate device id is read from the
        // tracker.
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, selectedDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, selectedDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * typeOfResult becomes the action, responseMessage the label, and the HTTP status the misc
     * parameter stored as an int. For example, a 404 is stored as the integer 404 under
     * userParametersMisc.
     */
    public void logFailedResponse(String typeOfResult, String responseMessage, int responseHttpCode) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, "Failed Webservice Call");
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, typeOfResult);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, responseMessage);
        params.putInt(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, responseHttpCode);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Same parameters as logSelectedTrackerFromTrackerList except for the category, which is map
     * instead of trackerList, so the two selection paths stay distinguishable.
     */
    public void logSelectedTrackerOnMap(Tracker selectedTracker) {
        Long selectedDriverId = selectedTracker.getDriverId();
        if (selectedDriverId == null) {
            selectedDriverId = 0L;
        }
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.focus.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.tracker.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, selectedDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, selectedDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * The boolean chooses between the On and Off labels. The action is display here and in the
     * other map-option methods below.
     */
    public void logMapOptionTraffic(boolean turnedOn) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.display.action);
        if (turnedOn) {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapOptionTrafficOn.label);
        } else {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapOptionTrafficOff.label);
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Same pattern as the traffic toggle, using the clustering On/Off labels.
     */
    public void logMapOptionClustering(boolean turnedOn) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, JalsaniaGAValues.EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.display.action);
        if (turnedOn) {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapOptionClusteringOn.label);
        } else {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapOptionClusteringOff.label);
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Same pattern again, using the labels On/Off pair.
     */
    public void logMapOptionShowLabels(boolean turnedOn) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.display.action);
        if (turnedOn) {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapOptionLabelsOn.label);
        } else {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapOptionLabelsOff.label);
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * updatedMapType must be non-null, because a switch on a null enum throws
     * NullPointerException. A map type not named in the cases is sent with no label at all.
     */
    public void logMapType(MapToolValues.MapType updatedMapType) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.display.action);
        switch (updatedMapType) {
            case Hybrid:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapTypeHybrid.label);
                break;
            case Streets:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapTypeStreets.label);
                break;
            case Terrain:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapTypeTerrain.label);
                break;
            case Satellite:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapTypeSatellite.label);
                break;
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Same shape as logMapType for the three zoom levels. The argument must be non-null for the
     * same reason, and an unlisted level adds no label.
     */
    public void logMapZoom(MapToolValues.ZoomLevel zoomLevelSelected) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, JalsaniaGAValues.EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.display.action);
        switch (zoomLevelSelected) {
            case Close:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapZoomClose.label);
                break;
            case Medium:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapZoomMedium.label);
                break;
            case Far:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapZoomFar.label);
                break;
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * The shortcut events from here through logReportSafetyShortcutSelected share one layout:
     * mapTracker category, request action, a shortcut-specific label, and the tracker's driver id
     * (0 when null) under both deviceId and driverId.
     */
    public void logTroubshootButtonSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        // lonDriverId is never null. This matters because putLong unboxes its argument to a
        // primitive long.
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutTroubleshoot.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Its label is also used by logRouteReplayFilterChange, which sends it with the routeReplay
     * category and filter action instead.
     */
    public void logRouteReplayShortcutSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutRouteReplay.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Geofence shortcut; parameters as in the troubleshoot shortcut, with only the label changed.
     */
    public void logGeofenceShortcutSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutGeofence.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Maintenance shortcut; same layout, different label.
     */
    public void logMaintenanceShortcutSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutMaintenance.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Uses the navigation-bar alerts label instead of a tracker-detail one. It therefore shares
     * its label value with a navigation event labelled navBarAlerts and is told apart from it by
     * the mapTracker category and the tracker ids.
     */
    public void logAlertsShortcutSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.navBarAlerts.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Videos shortcut; same layout as the other tracker shortcuts.
     */
    public void logVideosShortcutSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutVideos.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Miles report shortcut; same layout as the other tracker shortcuts.
     */
    public void logReportMilesShortcutSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutReportMiles.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Stops report shortcut; deviceId is a long as elsewhere, but driverId is handled differently
     * below.
     */
    public void logReportStopsShortcutSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutReportStops.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        // driverId is stored here with putString as decimal text; for example, 57 becomes "57". A
        // Bundle reader must use getString for this key on this event and getLong on the other
        // shortcut events.
        params.putString(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId.toString());
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Idling report shortcut; same long-typed ids as the miles shortcut.
     */
    public void logReportIdlingShortcutSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutReportIdling.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Safety report shortcut; same long-typed ids as the miles shortcut.
     */
    public void logReportSafetyShortcutSelected(Tracker tracker) {
        Long driverId = tracker.getDriverId();
        Long lonDriverId = driverId != null ? driverId : 0L;
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutReportSafety.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.deviceId.key, lonDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, lonDriverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * groupId is sent as text, for example group 12 becomes "12". It must be non-null because
     * toString() is called on it.
     */
    public void logFilterShowGroup(Long groupId) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerShowGroup.label);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.groupId.key, groupId.toString());
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Shares its label with logFilterShowGroup. The two events differ only in groupId, which here
     * is put as a null string so the key is present with no value.
     */
    public void logFilterShowAllGroups() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerShowGroup.label);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.groupId.key, null);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Unlike the show-group event, this one uses the mapTracker category. groupId must be non-null
     * for the same toString() reason.
     */
    public void logFilterHideGroup(Long groupId) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapTracker.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerHideGroup.label);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.groupId.key, groupId.toString());
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * The tracker-type filter events carry only category, action and label plus the company and
     * person ids. They include no tracker or group id.
     */
    public void logMapFilterAllTrackerTypesSelected() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerTypeAll.label);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    public void logMapFilterVehicleTrackerTypesSelected() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerTypeVehicles.label);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    public void logMapFilterAssetTrackerTypesSelected() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerTypeAssets.label);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    public void logMapFilterMiniTrackerTypesSelected() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerTypeMinis.label);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Sends the same label as logMapFilterAllTrackerTypesSelected, so the two calls reach
     * analytics with identical category, action and label.
     */
    public void logMapFilterTrackerStatusAllSelected() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerTypeAll.label);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * The boolean chooses the On or Off label for the moving status. The idling, stopped and
     * offline methods below follow the same rule with their own label pairs.
     */
    public void logMapFilterTrackerStatusMoving(boolean activated) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        if (activated) {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerStatusMovingOn.label);
        } else {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerStatusMovingOff.label);
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    public void logMapFilterTrackerStatusIdling(boolean activated) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        if (activated) {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerStatusIdlingOn.label);
        } else {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerStatusIdlingOff.label);
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    public void logMapFilterTrackerStatusStopped(boolean activated) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        if (activated) {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerStatusStoppedOn.label);
        } else {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerStatusStoppedOff.label);
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    public void logMapFilterTrackerStatusOffline(boolean activated) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        if (activated) {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerStatusOfflineOn.label);
        } else {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.filterTrackerStatusOfflineOff.label);
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Records the address label twice, once as the label and once as the misc parameter, so
     * reports keyed on either field include the search.
     */
    public void logMapSearchSelectedAddress() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.mapSearch.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.focus.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapSearchAddress.label);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, EventLabelType.mapSearchAddress.label);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Map reset uses the display action with the reset label and no extra ids.
     */
    public void logMapResetView() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.map.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.display.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.mapReset.label);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * driverId is unboxed by putLong and so must be non-null. type is sent unchanged as the misc
     * parameter, and unlike the shortcut events no deviceId is added.
     */
    public void logRouteReplayFilterChange(Long driverId, String type) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.routeReplay.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.trackerDetailShortcutRouteReplay.label);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, type);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, driverId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * The label is derived from the report type and the misc parameter from the date range, so one
     * event records both choices.
     */
    public void logReportFilterChange(Report.ReportType reportType, DateFilterOptions.DATE_RANGE_OPTION dateRangeOptions) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.report.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.filter.action);
        // A null report type is accepted and selects the general applied-filter label. A non-null
        // report type that is not named in the switch adds no label.
        if (reportType == null) {
            params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.reportFilterAppliedFilter.label);
        } else {
            switch (reportType) {
                case Miles:
                    params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.reportFilterMilesDateRange.label);
                    break;
                case Stops:
                    params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.reportFilterStopsDateRange.label);
                    break;
                case Idling:
                    params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.reportFilterIdlingDateRange.label);
                    break;
                case Safety:
                    // Safety is the one case whose label is written inline as "Safety_DateRange"
                    // instead of being taken from EventLabelType.
                    params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, "Safety_DateRange");
                    break;
                case Usage_Hours:
                    params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.reportFilterUsageHoursDateRange.label);
                    break;
            }
        }
        // dateRangeOptions must be non-null, since a switch on a null enum throws
        // NullPointerException. Each option becomes a camel-case string, for example Last_7_Days
        // is sent as "last7Days" and Custom as "custom"; an unlisted option leaves the misc
        // parameter unset.
        switch (dateRangeOptions) {
            case Today:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "today");
                break;
            case Yesterday:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "yesterday");
                break;
            case This_Week:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "thisWeek");
                break;
            case Last_Week:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "lastWeek");
                break;
            case Last_7_Days:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "last7Days");
                break;
            case Last_14_Days:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "last14Days");
                break;
            case This_Month:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "thisMonth");
                break;
            case Last_Month:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "lastMonth");
                break;
            case Last_30_Days:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "last30Days");
                break;
            case Last_60_Days:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "last60Days");
                break;
            case Custom:
                params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, "custom");
                break;
        }
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * The driverId here is the logged-in user's from the constructor snapshot, not a tracker's.
     * Both it and id are unboxed by putLong and must be non-null, and the job id is stored under
     * the misc key as a long.
     */
    public void logMaintenanceJobEdit(Long id) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.maintenance.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.edit.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.maintenanceReminder.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, userDriverId);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, id);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Same as the edit event but with the delete action and the job id stored as an int. A reader
     * must use getInt for this event and getLong for the edit event on the same key; id must be
     * non-null for unboxing.
     */
    public void logMaintenanceJobDelete(Integer id) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.maintenance.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.delete.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.maintenanceReminder.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, userDriverId);
        params.putInt(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, id);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * mediaId is stored as given under the misc key. The driver id is again the logged-in user's
     * and must be non-null.
     */
    public void logVideoPlay(String mediaId) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.videos.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.videoPlay.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, userDriverId);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, mediaId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Same layout as logVideoPlay, with the share label instead of the play label.
     */
    public void logVideoShare(String mediaId) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.videos.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, EventLabelType.videoShare.label);
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, userDriverId);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.userParametersMisc.key, mediaId);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * The only method that calls addDriverIdAndFleetId, so only navigation events carry the fleet
     * id, which goes under groupId. into must be non-null because its label field is read.
     */
    public void logNavigatedTo(EventLabelType into) {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.navBar.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.request.action);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventLabel.key, into.label);
        params = addDriverIdAndFleetId(params);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * The message-of-the-day events set only category and action, and none sets a label. The four
     * methods differ only in the action: receive, click, display or close.
     */
    public void logMOTDReceived() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.messageOfTheDay.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.receive.action);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Click on the message's target; same parameters as logMOTDReceived apart from the click
     * action.
     */
    public void logMOTDTargetUrlClicked() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.messageOfTheDay.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.click.action);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    /**
     * Display of the message; same parameters apart from the display action.
     */
    public void logMOTDDisplayed() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.messageOfTheDay.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.display.action);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    public void logMOTDClosed() {
        Bundle params = new Bundle();
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventCategory.key, EventCategoryType.messageOfTheDay.value);
        params.putString(JalsaniaGAKeys.EventNameParameterKey.eventAction.key, EventActionType.close.action);
        params = addCompanyAndPerson(params);
        mFirebaseAnalytics.logEvent(JalsaniaGAKeys.EventNameType.appAnalytics.key, params);
    }

    ///////////////////////////////////////////////////////
    /////////////       Helper Methods        /////////////
    ///////////////////////////////////////////////////////

    private Bundle addCompanyAndPerson(Bundle params) {
        // Mutates and returns the same Bundle, so the callers' reassignment keeps the same object.
        // The company id is fetched from the repository on every call, while the person id comes
        // from the constructor snapshot and is omitted when null.
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.companyId.key, userRepo.getCompanyId());
        if (personId != null) {
            params.putLong(JalsaniaGAKeys.EventNameParameterKey.personId.key, personId);
        }
        return params;
    }

    /**
     * Mutates the given Bundle in place. userDriverId is unboxed and must be non-null, while a
     * null fleet id just leaves groupId out; the groupId key is the same one logFilterShowGroup
     * uses for a tracker group.
     */
    private Bundle addDriverIdAndFleetId(Bundle params) {
        params.putLong(JalsaniaGAKeys.EventNameParameterKey.driverId.key, userDriverId);
        if (fleetId != null) {
            params.putLong(JalsaniaGAKeys.EventNameParameterKey.groupId.key, fleetId);
        }
        return params;
    }
}
