/*
 * Maps enum constants to the display strings sent as analytics category, action and label values,
 * and each constant holds its string in a public field set by its constructor. The label enum also
 * turns a numeric user level into one of its label strings through a switch.
 */
package jalsania.google_analytics;

public class JalsaniaGAValues {

    /**
     * Two of these category strings carry a RailFeature_ prefix instead of the bare name.
     */
    public enum EventCategoryType {
        general("General"),
        map("Map"),
        trackerList("TrackerList"),
        mapTracker("MapTracker"),
        mapSearch("MapSearch"),
        routeReplay("RailFeature_RouteReplay"),
        navBar("NavBar"),
        messageOfTheDay("MessageOfTheDay"),
        report("Report"),
        maintenance("Maintenance"),
        videos("RailFeature_Video");

        public String value;

        EventCategoryType(String value) {
            this.value = value;
        }
    }

    /**
     * Each action string is a single capitalised word.
     */
    public enum EventActionType {
        login("Login"),
        focus("Focus"),
        display("Display"),
        request("Request"),
        filter("Filter"),
        edit("Edit"),
        delete("Delete"),
        receive("Receive"),
        click("Click"),
        close("Close");

        public String action;

        EventActionType(String action) {
            this.action = action;
        }
    }

    /**
     * Label strings are not unique: tracker and selectedTracker both give "Tracker", and
     * "Maintenance", "Miles", "Videos" and "Stops" each belong to two constants, so a label string
     * cannot be mapped back to one constant.
     */
    public enum EventLabelType {
        userAdmin("Admin"),
        userLimited("Limited User"),
        userSysAdmin("Sys Admin"),
        userNotValid("Not Valid User"),
        /**
         * Map option labels come in On and Off pairs, with one constant for each state instead of
         * a flag.
         */
        mapOptionTrafficOn("Option_TrafficOn"),
        mapOptionTrafficOff("Option_TrafficOff"),
        mapOptionClusteringOn("Option_ClusteringOn"),
        mapOptionClusteringOff("Option_ClusteringOff"),
        mapOptionLabelsOn("Option_LabelsOn"),
        mapOptionLabelsOff("Option_LabelsOff"),
        mapTypeStreets("Type_Streets"),
        mapTypeSatellite("Type_Satellite"),
        mapTypeHybrid("Type_Hybrid"),
        mapTypeTerrain("Type_Terrain"),
        mapZoomFar("Zoom_Far"),
        mapZoomMedium("Zoom_Medium"),
        mapZoomClose("Zoom_Close"),
        tracker("Tracker"),
        /**
         * These shortcut labels are bare names with no prefix, so several of them match the
         * navigation and report labels further down.
         */
        trackerDetailShortcutTroubleshoot("Troubleshoot"),
        trackerDetailShortcutRouteReplay("RouteReplay"),
        trackerDetailShortcutGeofence("GeofenceActivity"),
        trackerDetailShortcutMaintenance("Maintenance"),
        trackerDetailShortcutMessaging("Messaging"),
        trackerDetailShortcutVideos("Videos"),
        trackerDetailShortcutReportMiles("Miles"),
        trackerDetailShortcutReportSafety("Safety"),
        trackerDetailShortcutReportStops("Stops"),
        trackerDetailShortcutReportIdling("Idling"),
        durationFetchTrackers("Duration_FetchTrackers"),
        filterTrackerShowGroup("GroupsReveal"),
        filterTrackerHideGroup("GroupsHide"),
        filterTrackerTypeVehicles("Type_Vehicles"),
        filterTrackerTypeAssets("Type_Assets"),
        filterTrackerTypeMinis("Type_Minitrackers"),
        filterTrackerTypeAll("Type_AllTrackers"),
        /**
         * The status filters also pair an On and an Off constant for each of moving, idling,
         * stopped and offline.
         */
        filterTrackerStatusMovingOn("Status_MovingOn"),
        filterTrackerStatusMovingOff("Status_MovingOff"),
        filterTrackerStatusIdlingOn("Status_IdlingOn"),
        filterTrackerStatusIdlingOff("Status_IdlingOff"),
        filterTrackerStatusStoppedOn("Status_StoppedOn"),
        filterTrackerStatusStoppedOff("Status_StoppedOff"),
        filterTrackerStatusOfflineOn("Status_OfflineOn"),
        filterTrackerStatusOfflineOff("Status_OfflineOff"),
        selectedTracker("Tracker"),
        mapSearchAddress("Address"),
        mapReset("Reset"),
        navMore("More"),
        navVideos("Videos"),
        navDriverManagement("DriverManagement"),
        navBarSetup("Setup"),
        navBarMyAccount("MyAccount"),
        navBarMap("Map"),
        navBarTrackers("TrackerList"),
        navBarReports("Reporting"),
        navBarAlerts("Alerts"),
        navBarGeofences("Geofences"),
        navBarMaintenance("Maintenance"),
        navBarMessaging("Messaging"),
        navBarDispatch("Dispatch"),
        reportMiles("Miles"),
        reportCard("SafetyReportCard"),
        reportCardDateRange("SafetyReportCard_DateRange"),
        reportStops("Stops"),
        reportIdling("IdleActivity"),
        reportUsageHours("UsageHours"),
        /**
         * Filter labels join a report prefix to a _Tracker, _Group or _DateRange suffix, and the
         * first three use the Dashboard prefix.
         */
        reportFilterAppliedFilter("Dashboard_Tracker"),
        reportFilterGoups("Dashboard_Group"),
        reportFilterDateRange("Dashboard_DateRange"),
        reportFilterMiles("Miles_Tracker"),
        reportFilterMilesGroup("Miles_Group"),
        reportFilterMilesDateRange("Miles_DateRange"),
        reportFilterStops("Stops_Tracker"),
        reportFilterStopsGroup("Stops_Group"),
        reportFilterStopsDateRange("Stops_DateRange"),
        reportFilterIdling("IdleActivity_Tracker"),
        reportFilterIdlingGroup("IdleActivity_Group"),
        reportFilterIdlingDateRange("IdleActivity_DateRange"),
        reportFilterUsageHours("UsageHours_Tracker"),
        reportFilterUsageHoursGroup("UsageHours_Group"),
        reportFilterUsageHoursDateRange("UsageHours_DateRange"),
        maintenanceReminder("Reminder"),
        videoShare("ShareVideo"),
        videoPlay("PlayVideo");
        public String label;

        EventLabelType(String label) {
            this.label = label;
        }

        /**
         * Returns a label string, not a constant. Level 4 gives "Admin", levels 1 to 3 give
         * "Limited User", and any other value, such as 0 or 5, gives "Not Valid User". This method
         * never returns "Sys Admin". The switch unboxes the Integer, so a null level throws
         * NullPointerException.
         */
        public static String determine(Integer userLevel) {
            switch (userLevel) {
                case 4:
                    return userAdmin.label;
                case 1:
                case 2:
                case 3:
                    return userLimited.label;
                default:
                    return userNotValid.label;
            }
        }
    }
}
