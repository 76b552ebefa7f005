/*
 * Holds every tracker group and the ids of the selected ones, and turns the selection into titles.
 * "All" is decided by comparing list sizes. Both lists are public, so other code such as
 * GlobalFilterPreset clears them directly.
 */
package jalsania.database.entities.global_filter_preset.fields;

import jalsania.activities.global_filter.GlobalFilterUtil;
import jalsania.database.entities.tracker_group.TrackerGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupFilter extends GlobalFilter {
    public List<Long> selectedGroupIds = new ArrayList<>();
    public List<TrackerGroup> allGroups = new ArrayList<>();

    @Override
    public String getCurrentlySelectedItemTitle() {
        // With no groups loaded and none selected the sizes match, so the title is "All".
        if (areAllSelected()) {
            return "All";
        } else {
            return  selectedGroupIds.size() + " Selected";
        }
    }

    public String getQuickFilterTitle() {
        if (areAllSelected()) {
            return "All";
        } else {
            return  String.valueOf(selectedGroupIds.size());
        }
    }

    /**
     * Compares counts only; which ids are selected does not matter.
     */
    public boolean areAllSelected() {
        return selectedGroupIds.size() == allGroups.size();
    }

    @Override
    public GlobalFilterUtil.GLOBAL_FILTERS getFilterType() {
        return GlobalFilterUtil.GLOBAL_FILTERS.GROUPS;
    }
}
