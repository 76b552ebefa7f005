/*
 * Lists the date-range presets a filter can offer, each with a long menu title and a shorter
 * quick-filter label. Each preset maps to start and end instants in epoch milliseconds through
 * TimeUtil. Bounds are computed only when requested, so they follow the current date rather than
 * the moment the enum loaded.
 */
package jalsania.database.entities.global_filter_preset.fields.date_filter;

import jalsania.webservice._old_services.util.TimeUtil;

public class DateFilterOptions {
    public enum DATE_RANGE_OPTION {
        Today("Today", "Today"),
        Yesterday("Yesterday", "Yesterday"),
        This_Week("This week (Sun - Today)", "This week"),
        Last_7_Days("Last 7 days", "7 days"),
        Last_Week("Last week (Sun - Sat)", "Last week"),
        Last_14_Days("Last 14 days", "14 days"),
        This_Month("This month", "This month"),
        Last_30_Days("Last 30 days", "30 days"),
        Last_60_Days("Last 60 days", "60 days"),
        Last_Month("Last month", "Last month"),
        Custom("Custom", "Custom");

        /**
         * The long form used in menus, such as "This week (Sun - Today)"; quickFilterTitle is the
         * short form, such as "This week".
         */
        public final String menuTitle;
        public final String quickFilterTitle;

        DATE_RANGE_OPTION(String menuTitle, String quickFilterTitle) {
            this.menuTitle = menuTitle;
            this.quickFilterTitle = quickFilterTitle;
        }

        /**
         * Returns the start bound for each preset. Rolling presets pass a day count to
         * TimeUtil.getStartDate, so Last_14_Days passes 14. Custom has no case of its own and
         * falls to the default, which gives the same 30-day start as Last_30_Days.
         */
        public Long getStartDateMillis() {
            switch (this) {
                case Today:
                    return TimeUtil.getTodayStartDate().getTime();
                case Yesterday:
                    return TimeUtil.getYesterdayStartDate().getTime();
                case This_Week:
                    return TimeUtil.getThisWeekSundayStartDateMillis();
                case Last_7_Days:
                    return TimeUtil.getStartDate(7).getTime();
                case Last_Week:
                    return TimeUtil.getLastWeekSundayStartDateMillis();
                case Last_14_Days:
                    return TimeUtil.getStartDate(14).getTime();
                case This_Month:
                    return TimeUtil.getThisMonthStartDateMillis();
                case Last_30_Days:
                    return TimeUtil.getStartDate(30).getTime();
                case Last_60_Days:
                    return TimeUtil.getStartDate(60).getTime();
                case Last_Month:
                    return TimeUtil.getLastMonthStartDateMillis();
                default:
                    return TimeUtil.getStartDate(30).getTime();
            }
        }

        /**
         * Only Yesterday, Last_Week and Last_Month end in the past. Every other preset, Custom
         * included, ends at the end of today, so This_Month runs from the month's first instant to
         * today's end.
         */
        public Long getEndDateMillis() {
            switch (this) {
                case Yesterday:
                    return TimeUtil.getYesterdayEndDate().getTime();
                case Last_Week:
                    return TimeUtil.getLastWeekSaturdayEndDateMillis();
                case Last_Month:
                    return TimeUtil.getLastMonthEndDateMillis();
                default:
                    return TimeUtil.getTodayEndDate().getTime();
            }
        }
    }
}
