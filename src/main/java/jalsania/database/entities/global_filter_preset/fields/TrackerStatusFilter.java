/*
 * Supplies the tracker-status choices to the shared GlobalFilter base and turns the current
 * selection into a short label. The constructor seeds the base class's option list, and the title
 * method reads back whatever the base class holds as selected.
 */
package jalsania.database.entities.global_filter_preset.fields;

import jalsania.activities.global_filter.GlobalFilterUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class TrackerStatusFilter extends GlobalFilter {
    public TrackerStatusFilter() {
        setAllOptions(getAllTrackerStatuses());
    }

    @Override
    public String getCurrentlySelectedItemTitle() {
        ArrayList<String> selectedOptions = getSelectedOptions();

        String title;
        // Labels follow this order: an empty selection shows "None", a lone "All" entry shows
        // "All", any other single entry shows its own text, and two or more show a count, so three
        // picks give "3 Selected".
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
     * Each call builds a new list with "All" first, so a change to one caller's list does not show
     * up in another caller's list.
     */
    public static ArrayList<String> getAllTrackerStatuses() {
        return new ArrayList<>(Arrays.asList(
                "All",
                "Moving",
                "Idling",
                "Stopped",
                "Offline/Not Active"
        ));
    }

    @Override
    public GlobalFilterUtil.GLOBAL_FILTERS getFilterType() {
        return GlobalFilterUtil.GLOBAL_FILTERS.TRACKER_STATUS;
    }
}
