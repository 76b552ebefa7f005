/*
 * Holds a titled span between two Long start and end values.
 */
package jalsania.activities.global_filter.date_selection_fragment

class CustomDateRange(val title: String, val startDate: Long, val endDate: Long)
