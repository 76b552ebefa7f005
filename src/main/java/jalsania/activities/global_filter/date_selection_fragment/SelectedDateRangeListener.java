/*
 * Callback through which the date list reports the preset range that was just checked.
 */
package jalsania.activities.global_filter.date_selection_fragment;

import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;

public interface SelectedDateRangeListener {
    public void selectedDateRangeOption(DateFilterOptions.DATE_RANGE_OPTION dateOption);
}
