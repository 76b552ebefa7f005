/*
 * Holds the filter title and option lists so they survive fragment recreation.
 */
package jalsania.activities.global_filter._filter

import androidx.lifecycle.ViewModel

class FilterViewModel : ViewModel() {
    var filterTitle: String = ""
    var selectedOptions: MutableList<FilterOption> = mutableListOf()
    var allOptions: List<FilterOption> = listOf()
}
