/*
 * Callbacks the date list uses to open or clear a custom range.
 */
package jalsania.activities.global_filter.date_selection_fragment;

public interface CustomDateRangeListener {
    void customDateRangeSelected();
    void clearCustomDateRange();
}
