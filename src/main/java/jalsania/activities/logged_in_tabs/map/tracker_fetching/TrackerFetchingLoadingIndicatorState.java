/*
 * Three display states of the tracker-fetch loading indicator: loading, failed or hidden.
 */
package jalsania.activities.logged_in_tabs.map.tracker_fetching;

public enum TrackerFetchingLoadingIndicatorState {
    Loading, Failed, Invisible
}
