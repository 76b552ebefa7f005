/*
 * Lists the kinds of global filter, each paired with the display title passed to its constructor.
 */
package jalsania.activities.global_filter;

public class GlobalFilterUtil {
    public enum GLOBAL_FILTERS {
        PRESETS("Preset"),
        GROUPS("Groups"),
        TRACKER_TYPES("Tracker Types"),
        TRACKER_STATUS("Tracker Status"),
        DATE_RANGE("Date Range"),
        TRACKERS("Trackers"),

        ALERT_TYPE("Alert Types");

        /**
         * Display label for the kind; for example TRACKER_TYPES carries "Tracker Types".
         */
        public String title;
        GLOBAL_FILTERS(String title) {
            this.title = title;
        }
    }
}
