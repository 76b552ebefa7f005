package jalsania.activities.logged_in_tabs.map;

import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.trackers.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The MediatorTrackersWithFilter class is meant to be placed inside a MediatorLiveData wrapper to notify the application
 * of when to query a for filtered Trackers based on the most recent filter state.
 */
public class MediatorTrackersWithFilter {

    private GlobalFilterPreset filter;
    private List<Tracker> trackers;

    public MediatorTrackersWithFilter() {
    }

    /**
     * This method returns the Trackers in the received trackers array that match the parameters of the received filter.
     * @return - The filtered array of Trackers.
     */
    public List<Tracker> filterTrackers() {
        //If no filter exists, just return all the unfiltered trackers in the mediator:
        if (filter == null) {
            //If the list of unfiltered trackers is null, just return an empty list:
            if (trackers == null) {
                return new ArrayList<>();
            }

            // Returns the stored list itself, not a copy. The filtered path below always returns a
            // new list.
            return trackers;
        }

        List<Tracker> filteredTrackers = new ArrayList<>();

        //Nothing to filter yet:
        if (trackers == null) {
            return filteredTrackers;
        }

        //Get device type and status types from the filter:
        List<String> deviceTypes = filter.deviceTypeFilter.getSelectedOptions();
        // Only a lone "All" selection expands to every option; "All" chosen alongside other
        // options is matched literally.
        if (deviceTypes.size() == 1 && deviceTypes.get(0).equals("All")) {
            deviceTypes = filter.deviceTypeFilter.getAllOptions();
        }

        List<String> statusTypes = filter.trackerStatusFilter.getSelectedOptions();
        if (statusTypes.size() == 1 && statusTypes.get(0).equals("All")) {
            statusTypes = filter.trackerStatusFilter.getAllOptions();
        }

        //Iterate the trackers and add only those that match the filter criteria:
        for (Tracker tracker : trackers) {
            //Check to see if the tracker type is accepted:
            boolean acceptableType = false;
            // Matching uses equals on the option string, so a tracker with a null type never
            // matches.
            for (String type : deviceTypes) {
                if (type.equals(tracker.getType())) {
                    acceptableType = true;
                    break;
                }
            }

            if (!acceptableType) {
                continue;
            }

            //Check to see if tracker status is accepted:
            boolean acceptableStatus = false;
            for (String status : statusTypes) {
                if (status.equals(tracker.getStatus())) {
                    acceptableStatus = true;
                    break;
                }
            }

            if (!acceptableStatus) {
                continue;
            }

            //Check to see if tracker group is accepted:
            boolean acceptableGroup = false;
            // Groups use areAllSelected instead of an "All" entry.
            if (filter.groupFilter.areAllSelected()) {
                acceptableGroup = true;
            }

            else {
                for (Long groupId : filter.groupFilter.selectedGroupIds) {
                    // A tracker whose group matches no selected id is dropped unless all groups
                    // are selected.
                    if (groupId.equals(tracker.getGroupId())) {
                        acceptableGroup = true;
                        break;
                    }
                }
            }

            if (!acceptableGroup) {
                continue;
            }

            //If the above checks passed, add the Tracker:
            filteredTrackers.add(tracker);
        }

        return filteredTrackers;
    }

    public MediatorTrackersWithFilter(GlobalFilterPreset filter, List<Tracker> trackers) {
        this.filter = filter;
        this.trackers = trackers;
    }

    public GlobalFilterPreset getFilter() {
        return filter;
    }

    public void setFilter(GlobalFilterPreset filter) {
        this.filter = filter;
    }

    public List<Tracker> getTrackers() {
        return trackers;
    }

    public void setTrackers(List<Tracker> trackers) {
        this.trackers = trackers;
    }
}
