/*
 * Builds the view model from the resources and the three picker callbacks. It ignores modelClass
 * and casts the result to whatever type was asked for, so it only fits requests for
 * CustomDateTimeModalViewModel.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.custom_date_picker

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CustomDateTimeModalViewModelFactory(
    private val resources: Resources,
    private val showDateRangePicker: () -> Unit,
    private val showStartTimePicker: () -> Unit,
    private val showEndTimePicker: () -> Unit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CustomDateTimeModalViewModel(resources, showDateRangePicker, showStartTimePicker, showEndTimePicker) as T
    }
}
