/*
 * Keeps the chosen date range option and an optional custom range in an AndroidViewModel, so both
 * outlive a single view.
 */
package jalsania.activities.global_filter.date_selection_fragment

import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class DateFilterViewModel : AndroidViewModel {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedOption: DateFilterOptions.DATE_RANGE_OPTION

    var customDateRange: CustomDateRange? = null

    constructor(application: Application) : super(application) {

    }
}
