/*
 * Tracks the list of drivers and the selected subset as TrackerOption objects. It reports the
 * selection as a short count title or as driver ids. "All" is decided by comparing list sizes, and
 * both lists are stored by reference through their setters.
 */
package jalsania.database.entities.global_filter_preset.fields;

import jalsania.activities.global_filter.GlobalFilterUtil;
import jalsania.database.entities.trackers.TrackerOption;

import java.util.ArrayList;
import java.util.List;

public class DriverFilter extends GlobalFilter {
    private List<TrackerOption> allDrivers = new ArrayList<>();
    private List<TrackerOption> selectedDrivers = new ArrayList<>();

    @Override
    public String getCurrentlySelectedItemTitle() {
        return null;
    }

    /**
     * An empty selection gives "None"; a size equal to all drivers gives "All"; otherwise the
     * count, e.g. "2".
     */
    public String getQuickFilterTitle() {
        if (this.selectedDrivers.size() == 0) {
            return "None";
        }
        if (this.selectedDrivers.size() == this.allDrivers.size()) {
            return "All";
        }

        return String.valueOf(this.selectedDrivers.size());
    }

    @Override
    public GlobalFilterUtil.GLOBAL_FILTERS getFilterType() {
        return null;
    }

    /**
     * Maps each selected option to getDriverId() in order; a null id is added as null.
     */
    public List<Long> getSelectedAppDriverIds() {
        List<Long> selectedDrivers = new ArrayList<>();
        for (TrackerOption option : this.selectedDrivers) {
            selectedDrivers.add(option.getDriverId());
        }
        return selectedDrivers;
    }

    public void setAllDrivers(List<TrackerOption> allDrivers) {
        this.allDrivers = allDrivers;
    }

    public List<TrackerOption> getAllDrivers() {
        return allDrivers;
    }

    public void setSelectedDrivers(List<TrackerOption> selectedDrivers) {
        this.selectedDrivers = selectedDrivers;
    }

    public List<TrackerOption> getSelectedDrivers() {
        return selectedDrivers;
    }

    /**
     * Compares sizes only, so it is true when both lists are empty.
     */
    public boolean areAllDriversSelected() {
        return selectedDrivers.size() == allDrivers.size();
    }
}
