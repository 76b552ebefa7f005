/*
 * A plain holder that pairs a tracker fetch state with the MediatorTrackersWithFilter carrying the
 * trackers and filter. This lets both travel together as one value. The empty constructor leaves
 * both fields null. The setters replace either field with no checks, so readers must handle null.
 */
package jalsania.activities.logged_in_tabs.map;

import jalsania.activities.logged_in_tabs.map.tracker_fetching.TrackerFetchingState;

/**
 * MediatorFilteredTrackersWithFetchingState is used to contain the state of a tracker fetch in tandem with the trackers themselves.
 */
public class MediatorFilteredTrackersWithFetchingState {

    private TrackerFetchingState fetchingState;
    private MediatorTrackersWithFilter filteredTrackersMediator;

    public MediatorFilteredTrackersWithFetchingState() {
    }

    public MediatorFilteredTrackersWithFetchingState(TrackerFetchingState fetchingState, MediatorTrackersWithFilter filteredTrackersMediator) {
        this.fetchingState = fetchingState;
        this.filteredTrackersMediator = filteredTrackersMediator;
    }

    public TrackerFetchingState getFetchingState() {
        return fetchingState;
    }

    public void setFetchingState(TrackerFetchingState fetchingState) {
        this.fetchingState = fetchingState;
    }

    public MediatorTrackersWithFilter getFilteredTrackersMediator() {
        return filteredTrackersMediator;
    }

    public void setFilteredTrackersMediator(MediatorTrackersWithFilter filteredTrackersMediator) {
        this.filteredTrackersMediator = filteredTrackersMediator;
    }
}
