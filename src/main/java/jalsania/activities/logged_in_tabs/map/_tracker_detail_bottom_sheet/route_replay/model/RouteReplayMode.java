/*
 * Lists the states of a route replay lookup: fetching, results found, none found.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model;

public class RouteReplayMode {
    public enum STATE {
        FETCHING,
        ROUTE_SUMMARY_WITH_RESULTS,
        ROUTE_SUMMARY_NO_RESULTS
    }
}
