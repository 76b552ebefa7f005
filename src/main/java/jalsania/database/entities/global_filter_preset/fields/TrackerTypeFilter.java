/*
 * Follows the same pattern as the status filter, but for tracker types. It seeds the base class
 * with the type options, labels the current selection, and supplies its own heading, "Tracker
 * Type", for the filter.
 */
package jalsania.database.entities.global_filter_preset.fields;

import jalsania.activities.global_filter.GlobalFilterUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TrackerTypeFilter extends GlobalFilter {
    public TrackerTypeFilter() {
        setAllOptions(getTrackerTypeAllOptions());
    }

    @Override
    public String getCurrentlySelectedItemTitle() {
        ArrayList<String> selectedOptions = getSelectedOptions();

        String title;
        // Labels: nothing picked gives "None", a lone "All" gives "All", any other single pick
        // gives its name, and "Vehicle" plus "Asset" gives "2 Selected".
        if (selectedOptions.size() == 0) {
            title = "None";
        } else if (selectedOptions.size() == 1 && selectedOptions.get(0).equals("All")) {
            title = "All";
        } else if (selectedOptions.size() == 1) {
            title = selectedOptions.get(0);
        } else {
            title = selectedOptions.size() + " Selected";
        }

        return title;
    }

    /**
     * A new list is built per call, so the copy handed to setAllOptions in the constructor is
     * separate from any later caller's list.
     */
    public static ArrayList<String> getTrackerTypeAllOptions() {
        return new ArrayList<>(Arrays.asList(
                "All",
                "Vehicle",
                "Asset",
                "Mini"
        ));
    }

    @Override
    public String getTitle() {
        return "Tracker Type";
    }

    @Override
    public GlobalFilterUtil.GLOBAL_FILTERS getFilterType() {
        return GlobalFilterUtil.GLOBAL_FILTERS.TRACKER_TYPES;
    }
}
