/*
 * Holds every tracker option and the selected ones, and derives titles, tracker ids and
 * driver-linked options from the selection. The selected list is never left null by its setter.
 * selectAllOptions copies the options into the selected list instead of sharing it. "All" is
 * decided by comparing list sizes.
 */
package jalsania.database.entities.global_filter_preset.fields;

import jalsania.activities.global_filter.GlobalFilterUtil;
import jalsania.database.entities.trackers.TrackerOption;

import java.util.ArrayList;
import java.util.List;

public class TrackerFilter extends GlobalFilter {
    private List<TrackerOption> allTrackerOptions = new ArrayList<>();
    private List<TrackerOption> selectedTrackerOptions = new ArrayList<>();

    /**
     * Clears only the selection; allTrackerOptions is left as it is.
     */
    public void clear() {
        selectedTrackerOptions.clear();
    }

    @Override
    public String getCurrentlySelectedItemTitle() {
        // The single-item check runs before the "All" check, so when only one tracker exists and
        // it is selected, the title is its name, not "All".
        if (this.selectedTrackerOptions.size() == 0) {
            return "None";
        }
        if (this.selectedTrackerOptions.size() == 1) {
            return this.selectedTrackerOptions.get(0).getTrackerName();
        }
        if (this.selectedTrackerOptions.size() == this.allTrackerOptions.size()) {
            return "All";
        }
        return this.selectedTrackerOptions.size() + " Selected";
    }

    public String getQuickFilterTitle() {
        // Here an empty selection also counts as "All"; for example, 0 of 5 gives "All" while 2 of
        // 5 gives "2".
        if (this.selectedTrackerOptions.size() == this.allTrackerOptions.size() || this.selectedTrackerOptions.size() == 0) {
            return "All";
        }

        return String.valueOf(this.selectedTrackerOptions.size());
    }

    @Override
    public GlobalFilterUtil.GLOBAL_FILTERS getFilterType() {
        return GlobalFilterUtil.GLOBAL_FILTERS.TRACKERS;
    }

    public void selectAllOptions() {
        // Copies the entries in, so later changes to the selection leave allTrackerOptions
        // untouched.
        selectedTrackerOptions.clear();
        selectedTrackerOptions.addAll(allTrackerOptions);
    }

    public void setSelectedTrackerOptions(List<TrackerOption> selectedTrackerOptions) {
        // A null argument becomes a new empty list, so the getter and the loops below never see
        // null.
        if (selectedTrackerOptions != null) {
            this.selectedTrackerOptions = selectedTrackerOptions;
        } else {
            this.selectedTrackerOptions = new ArrayList<>();
        }
    }

    public List<TrackerOption> getSelectedTrackerOptions() {
        return selectedTrackerOptions;
    }

    /**
     * Keeps only options whose driver id is neither null nor 0.
     */
    public List<TrackerOption> getSelectedAppDrivers() {
        List<TrackerOption> selectedAppDrivers = new ArrayList<>();
        for (TrackerOption sourceSettingObj : this.selectedTrackerOptions) {
            if (sourceSettingObj.getDriverId() != null && sourceSettingObj.getDriverId() != 0) {
                selectedAppDrivers.add(sourceSettingObj);
            }
        }
        return selectedAppDrivers;
    }

    /**
     * Collects getTrackerId() of each selected option, in selection order.
     */
    public List<Long> getSelectedTrackersDriverIds() {
        List<Long> selectedTrackerIds = new ArrayList<>();
        for (TrackerOption option : this.selectedTrackerOptions) {
            selectedTrackerIds.add(option.getTrackerId());
        }

        return selectedTrackerIds;
    }

    /**
     * Compares sizes only, so two empty lists count as all selected.
     */
    public boolean areAllTrackerOptionsSelected() {
        return selectedTrackerOptions.size() == allTrackerOptions.size();
    }

    public List<TrackerOption> getAllTrackerOptions() {
        return allTrackerOptions;
    }

    public void setAllTrackerOptions(List<TrackerOption> trackers) {
        this.allTrackerOptions = trackers;
    }
}
