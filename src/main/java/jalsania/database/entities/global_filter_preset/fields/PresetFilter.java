/*
 * A filter whose title is fixed when it is built and returned as its current selection, holding a
 * public list of presets to choose from.
 */
package jalsania.database.entities.global_filter_preset.fields;

import jalsania.activities.global_filter.GlobalFilterUtil;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;

import java.util.ArrayList;

public class PresetFilter extends GlobalFilter {
    public ArrayList<GlobalFilterPreset> allPresets = new ArrayList<>();
    private String title;

    public PresetFilter(String title) {
        this.title = title;
    }

    @Override
    public String getCurrentlySelectedItemTitle() {
        return title;
    }

    @Override
    public GlobalFilterUtil.GLOBAL_FILTERS getFilterType() {
        return GlobalFilterUtil.GLOBAL_FILTERS.PRESETS;
    }
}
