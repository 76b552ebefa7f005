/*
 * Holds one chosen date-range preset, or a custom range, and resolves it to labels and
 * epoch-millisecond bounds. For presets, the titles and bounds come from DateFilterOptions. The
 * Custom preset instead reads the custom title and millisecond fields here, which callers fill
 * before asking for them.
 */
package jalsania.database.entities.global_filter_preset.fields.date_filter;

import jalsania.activities.global_filter.GlobalFilterUtil;
import jalsania.database.entities.global_filter_preset.fields.GlobalFilter;

import java.util.Arrays;
import java.util.List;

public class DateFilter extends GlobalFilter {
    /**
     * Every preset, in the enum's declaration order.
     */
    public List<DateFilterOptions.DATE_RANGE_OPTION> allDateOptions;
    public DateFilterOptions.DATE_RANGE_OPTION selectedOption;
    /**
     * Shown in place of the preset's menu title when Custom is chosen; it stays empty until a
     * caller sets it.
     */
    public String customDateTitle = "";
    /**
     * Boxed, so both can stay null until a custom range is entered; the bound getters return them
     * unchanged for Custom.
     */
    public Long customStartDateMillis, customEndDateMillis;

    public DateFilter() {
        allDateOptions = Arrays.asList(DateFilterOptions.DATE_RANGE_OPTION.values());
    }

    @Override
    public String getCurrentlySelectedItemTitle() {
        // When nothing is selected, both title methods fall back to "Must select one".
        if (selectedOption != null) {
            if (selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Custom) {
                return customDateTitle;
            }

            return selectedOption.menuTitle;
        }

        return "Must select one";
    }

    public String getQuickFilterTitle() {
        if (selectedOption != null) {
            return selectedOption.quickFilterTitle;
        }

        return "Must select one";
    }

    @Override
    public GlobalFilterUtil.GLOBAL_FILTERS getFilterType() {
        return GlobalFilterUtil.GLOBAL_FILTERS.DATE_RANGE;
    }

    public Long getStartDateMillis() {
        // Expects a preset to be selected. Custom returns its stored bound as is. Any other preset
        // computes its bound from the current clock at call time, so the same preset gives
        // different values on different days.
        if (selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Custom) {
            return customStartDateMillis;
        }

        return selectedOption.getStartDateMillis();
    }

    public Long getEndDateMillis() {
        if (selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Custom) {
            return customEndDateMillis;
        }

        return selectedOption.getEndDateMillis();
    }
}
