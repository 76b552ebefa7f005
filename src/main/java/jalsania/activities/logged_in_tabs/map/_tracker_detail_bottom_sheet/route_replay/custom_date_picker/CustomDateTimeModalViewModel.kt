/*
 * Keeps a start and end Calendar for a custom date-time range and shows them as three clickable
 * rows (date range, start time, end time) in a TwoLineListItemAdapter. The picker callbacks passed
 * in are wired to those rows, and picker results come back through setDateRange, setStartTime and
 * setEndTime. Each of these changes the shared calendars and then calls updateAdapter to rebuild
 * the rows. setDateAndTime feeds a millisecond pair through all three setters, while getDateRange
 * and isDateRangeValid read the calendars back.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.custom_date_picker

import jalsania.components.TwoLineListItem
import jalsania.components.TwoLineListItemAdapter

import android.content.res.Resources

import androidx.core.util.Pair
import androidx.lifecycle.ViewModel

import com.evneza.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CustomDateTimeModalViewModel(
    private val resources: Resources,
    var showDateRangePicker: () -> Unit,
    var showStartTimePicker: () -> Unit,
    var showEndTimePicker: () -> Unit
) : ViewModel() {

    /* START/END DATE/TIME */
    val adapter = TwoLineListItemAdapter()
    var startDate: Calendar = Calendar.getInstance()
    var endDate: Calendar = Calendar.getInstance()
    private val listItems = mutableListOf<TwoLineListItem>()
    private val dateFormatter = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    private val dateTimeFormatter = SimpleDateFormat("h:mm a, MMM d", Locale.getDefault())

    init {
        // default date = yesterday 00:00 to today 23:59
        startDate.add(Calendar.DAY_OF_YEAR, -1)
        // Seconds and milliseconds are not reset, so both calendars keep the current time's values
        // for those fields.
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)
        endDate.set(Calendar.HOUR_OF_DAY, 23)
        endDate.set(Calendar.MINUTE, 59)
    }

    fun updateAdapter() {
        val dateText =
            String.format("%1\$s - %2\$s", dateFormatter.format(startDate.time), dateFormatter.format(endDate.time))

        // Clearing first makes repeated calls replace the three rows instead of appending more.
        listItems.clear()

        listItems.add(
            TwoLineListItem(
                resources.getString(R.string.date_range),
                dateText,
                onClick = { showDateRangePicker() })
        )

        listItems.add(
            TwoLineListItem(
                resources.getString(R.string.start_time),
                dateTimeFormatter.format(startDate.time),
                onClick = { showStartTimePicker() })
        )

        listItems.add(
            TwoLineListItem(
                resources.getString(R.string.end_time),
                dateTimeFormatter.format(endDate.time),
                onClick = { showEndTimePicker() })
        )

        adapter.setListItems(listItems)
        adapter.notifyItemRangeChanged(0, listItems.size)
    }

    /**
     * Only year and day of year are copied from each millisecond value, so the hour and minute set
     * earlier are kept; a start time of 9:30 AM stays 9:30 AM on the newly picked day.
     */
    fun setDateRange(start: Long, end: Long) {
        val decodedStartDate = Calendar.getInstance()
        decodedStartDate.timeInMillis = start
        startDate.set(Calendar.YEAR, decodedStartDate.get(Calendar.YEAR))
        startDate.set(Calendar.DAY_OF_YEAR, decodedStartDate.get(Calendar.DAY_OF_YEAR))

        val decodedEndDate = Calendar.getInstance()
        decodedEndDate.timeInMillis = end
        endDate.set(Calendar.YEAR, decodedEndDate.get(Calendar.YEAR))
        endDate.set(Calendar.DAY_OF_YEAR, decodedEndDate.get(Calendar.DAY_OF_YEAR))

        updateAdapter()
    }

    fun getDateRange(): Pair<Long, Long> {
        return Pair(startDate.timeInMillis, endDate.timeInMillis)
    }

    fun setStartTime(hourOfDay: Int, minute: Int) {
        startDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
        startDate.set(Calendar.MINUTE, minute)
        updateAdapter()
    }

    fun setEndTime(hourOfDay: Int, minute: Int) {
        endDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
        endDate.set(Calendar.MINUTE, minute)
        updateAdapter()
    }

    /**
     * The three setters touch separate fields, and each one rebuilds the rows, so the adapter is
     * refreshed three times. The calendars end up with each input's date, hour and minute, but not
     * its seconds.
     */
    fun setDateAndTime(dateRange: Pair<Long, Long>) {
        val newStart = Calendar.getInstance()
        newStart.timeInMillis = dateRange.first

        val newEnd = Calendar.getInstance()
        newEnd.timeInMillis = dateRange.second

        setDateRange(newStart.timeInMillis, newEnd.timeInMillis)
        setStartTime(newStart.get(Calendar.HOUR_OF_DAY), newStart.get(Calendar.MINUTE))
        setEndTime(newEnd.get(Calendar.HOUR_OF_DAY), newEnd.get(Calendar.MINUTE))
    }

    fun isDateRangeValid(): Boolean {
        // The comparison is strict and covers seconds and milliseconds, so an equal start and end
        // count as invalid.
        return startDate.before(endDate)
    }
}
