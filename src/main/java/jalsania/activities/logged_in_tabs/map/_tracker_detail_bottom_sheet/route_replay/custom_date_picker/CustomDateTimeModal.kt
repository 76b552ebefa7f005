/*
 * A full-screen dialog lets the user pick a custom span for route replay from a list whose adapter
 * comes from its view model. Each list entry opens a Material date range picker or a start or end
 * time picker, because the view model holds this dialog's show functions. The pickers are built
 * once the view model exists and are seeded from its startDate and endDate calendars. Confirming a
 * picker writes the new value back into the view model. The toolbar's confirm item then passes the
 * finished range to the given callback or, when there is none, to the hosting RouteReplayActivity.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.custom_date_picker

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.overall_route_activity.RouteReplayActivity
import jalsania.webservice._old_services.util.TimeUtil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evneza.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker

import java.util.Calendar
import java.util.TimeZone

/**
 * The constructor values are kept only in fields. currentDateRange seeds the view model, and a
 * null onDateRangeSelected makes confirmation fall back to the host activity, which must then be a
 * RouteReplayActivity.
 */
class CustomDateTimeModal(private val currentDateRange: Pair<Long, Long>? = null, private val onDateRangeSelected: ((Pair<Long, Long>) -> Unit)? = null) : DialogFragment() {

    private lateinit var viewModel: CustomDateTimeModalViewModel
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>
    private lateinit var startTimePicker: MaterialTimePicker
    private lateinit var endTimePicker: MaterialTimePicker
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_custom_date_time_modal, container, false)

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.custom_date_range)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // The listener returns true so the click counts as handled. When the view model rejects
        // the range, a toast is shown and the dialog stays open.
        toolbar.menu.getItem(0).setOnMenuItemClickListener {
            if (viewModel.isDateRangeValid()) {
                // recreated by the framework after the screen turns: the route replay screen takes the range
                onDateRangeSelected?.invoke(viewModel.getDateRange())
                    ?: (requireActivity() as RouteReplayActivity).onCustomDateRangeSelectedListener(viewModel.getDateRange())
                dismiss()
            } else {
                Toast.makeText(requireContext(), resources.getString(R.string.error_invalid_time_selection), Toast.LENGTH_LONG).show()
            }
            true
        }

        // The callback is tied to viewLifecycleOwner, so it is removed with this view. While it is
        // active, back closes only this dialog, not the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) { override fun handleOnBackPressed() { dismiss() } })

        recyclerView = view.findViewById(R.id.custom_date_range_recycler_view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = CustomDateTimeModalViewModelFactory(
            resources,
            ::showDateRangePicker,
            ::showStartTimePicker,
            ::showEndTimePicker
        )

        // The view model is scoped to this fragment, so the same instance comes back when the view
        // is recreated. The factory's arguments are used only when the instance is first created.
        viewModel = ViewModelProvider(this, viewModelFactory)[CustomDateTimeModalViewModel::class.java]
        // a model kept while the screen turned still holds the earlier view's pickers
        viewModel.showDateRangePicker = ::showDateRangePicker
        viewModel.showStartTimePicker = ::showStartTimePicker
        viewModel.showEndTimePicker = ::showEndTimePicker
        // The incoming range is applied before the adapter is rebuilt and attached, so the first
        // drawn list already shows it.
        currentDateRange?.let { viewModel.setDateAndTime(it) }
        viewModel.updateAdapter()

        recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = viewModel.adapter
        }

        // This must run after viewModel is assigned, because the pickers read its dates. Each
        // picker's starting selection is fixed at this moment.
        setupPickers()
    }

    private fun setupPickers() {
        // The selection is shifted into UTC days. Example: in a UTC+2 zone, 00:30 local time is
        // 22:30 UTC on the day before. Adding two hours moves it back onto the local day.
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.customCalendarTheme)
            .setTitleText(R.string.custom_date_range)
            .setSelection(Pair(addOffset(viewModel.startDate.timeInMillis), addOffset(viewModel.endDate.timeInMillis)))
            .setCalendarConstraints(CalendarConstraints.Builder().setValidator(TimeUtil.CustomDateRangeValidator()).build())
            .build()
        dateRangePicker.addOnNegativeButtonClickListener { dateRangePicker.dismiss() }
        // removeOffset reverses the shift on the chosen days before they reach the view model.
        dateRangePicker.addOnPositiveButtonClickListener { viewModel.setDateRange(removeOffset(it.first), removeOffset(it.second)) }
        startTimePicker = MaterialTimePicker.Builder()
            .setTheme(R.style.customTimePickerTheme)
            .setTitleText(R.string.start_time)
            .setHour(viewModel.startDate[Calendar.HOUR_OF_DAY])
            .setMinute(viewModel.startDate[Calendar.MINUTE])
            .build()
        // Hour and minute reach the view model only on confirm. Cancelling leaves the stored time
        // unchanged.
        startTimePicker.addOnPositiveButtonClickListener { viewModel.setStartTime(startTimePicker.hour, startTimePicker.minute) }
        endTimePicker = MaterialTimePicker.Builder()
            .setTheme(R.style.customTimePickerTheme)
            .setTitleText(R.string.end_time)
            .setHour(viewModel.endDate[Calendar.HOUR_OF_DAY])
            .setMinute(viewModel.endDate[Calendar.MINUTE])
            .build()
        endTimePicker.addOnPositiveButtonClickListener { viewModel.setEndTime(endTimePicker.hour, endTimePicker.minute) }
    }

    // The date picker works in UTC, so local times are shifted by the default zone's offset
    private fun addOffset(time: Long): Long = time + TimeZone.getDefault().getOffset(time)
    /**
     * The offset is read at the given instant, so it follows daylight saving time for that date.
     */
    private fun removeOffset(time: Long): Long = time - TimeZone.getDefault().getOffset(time)

    /**
     * All pickers are shown on the activity's fragment manager, not this dialog's child manager.
     * The start and end pickers share one tag.
     */
    private fun showDateRangePicker() = dateRangePicker.show(activity?.supportFragmentManager!!, dateRangePicker.toString())
    private fun showStartTimePicker() = startTimePicker.show(activity?.supportFragmentManager!!, CustomDateTimeModal::class.java.name)
    private fun showEndTimePicker() = endTimePicker.show(activity?.supportFragmentManager!!, CustomDateTimeModal::class.java.name)

    companion object {
        // Unlike the constructor, this factory requires a callback.
        @JvmStatic
        fun newInstance(currentDateRange: Pair<Long, Long>?, onDateRangeSelected: ((Pair<Long, Long>) -> Unit)) = CustomDateTimeModal(currentDateRange, onDateRangeSelected)
    }
}
