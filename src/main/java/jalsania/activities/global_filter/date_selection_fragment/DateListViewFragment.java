/*
 * Lists date-range options in a dialog-style screen and saves the chosen one to the
 * activity-scoped GlobalFilterViewModel when the user leaves. The stored filter is loaded once
 * from LinxupRepo into the adapter. Taps on preset rows update this fragment's DateFilterViewModel
 * and clear any custom range. The custom row opens a Material date-range picker, whose result is
 * kept as a CustomDateRange. On toolbar navigation or back press, a pending custom range is saved
 * ahead of the adapter's selected preset, and the back stack is popped.
 */
package jalsania.activities.global_filter.date_selection_fragment;

import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.repositories.LinxupRepo;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A fragment representing a list of Items.
 */
public class DateListViewFragment extends DialogFragment {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private GlobalFilterViewModel globalFilterViewModel;
    private DateFilterViewModel dateFilterViewModel;
    /**
     * The listeners built in onActivityCreated read this field; it is assigned before any of them
     * can fire.
     */
    DateListViewAdapter dateAdapter;

    public static DateListViewFragment newInstance() {
        return new DateListViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_new_fragment_date_range, container, false);
        toolbar = view.findViewById(R.id.global_filter_row_detail_toolbar_view);
        toolbar.setTitle("Date Range");
        // Replaced in onActivityCreated by a listener that saves first; this one only dismisses.
        toolbar.setNavigationOnClickListener(b -> {
            dismiss();
        });

        recyclerView = view.findViewById(R.id.global_filter_date_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity so the saved filter outlives this fragment, while the date view
        // model below is scoped to this fragment.
        globalFilterViewModel = ViewModelProviders.of(requireActivity()).get(GlobalFilterViewModel.class);
        dateFilterViewModel = ViewModelProviders.of(this).get(DateFilterViewModel.class);

        dateAdapter = new DateListViewAdapter(selectedOption -> {
            // Only the view model is updated here, because the adapter already stored the option
            // itself.
            dateFilterViewModel.selectedOption = selectedOption;
        }, new CustomDateRangeListener(){

            @Override
            public void customDateRangeSelected() {
                showCustomDatePicker();
            }

            @Override
            public void clearCustomDateRange() {
                // Choosing a preset discards any custom range, so saving falls back to the preset.
                dateFilterViewModel.setCustomDateRange(null);
                dateAdapter.setCustomOption("");
            }
        });
        recyclerView.setAdapter(dateAdapter);

        LinxupRepo filterRepo = new LinxupRepo(requireActivity().getApplication());
        // The selected option is set before the list, because binding a row compares it with the
        // selected option.
        filterRepo.getSelectedFilterNoLiveData(selectedFilter -> {
            dateAdapter.setSelectedOption(selectedFilter.dateFilter.selectedOption);
            dateAdapter.setAllOptions(selectedFilter.dateFilter.allDateOptions);
            dateAdapter.setCustomOption(selectedFilter.dateFilter.customDateTitle);
            return null;
        });

        toolbar.setNavigationOnClickListener(b -> {
            saveCurrentlySelectedDateFilter();
            getActivity().getSupportFragmentManager().popBackStack();
        });

        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                saveCurrentlySelectedDateFilter();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        };
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    private void saveCurrentlySelectedDateFilter(){

        // A custom range that was picked and not cleared takes precedence over the adapter's
        // selected option.
        CustomDateRange customDateRange = dateFilterViewModel.getCustomDateRange();
        if (customDateRange != null){
            globalFilterViewModel.updateDateCustomValue(customDateRange.getTitle(), customDateRange.getStartDate(), customDateRange.getEndDate());
        } else {
            globalFilterViewModel.updateDateSelected(dateAdapter.getSelectedDateOption());
        }
    }
    private void showCustomDatePicker() {
        Log.d("onCustomDateRangeSelectedListener", "Show Date Picker");

        // Only today and earlier days can be picked.
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now());

        MaterialDatePicker picker = MaterialDatePicker.Builder
                .dateRangePicker()
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(R.style.customCalendarTheme)
                .build();

        // The picker reports each chosen day as UTC-midnight millis; toLocalDay turns them into
        // the same calendar day in the device zone.
        picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>) selection -> {

            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

            Calendar selectedFrom = toLocalDay(selection.first);
            // Start of the first day at 00:00:00 local time.
            selectedFrom.set(Calendar.HOUR_OF_DAY, 00);
            selectedFrom.set(Calendar.MINUTE, 00);
            selectedFrom.set(Calendar.SECOND, 00);
            String selectedDateOne = dateFormat.format(selectedFrom.getTime());

            Calendar selectedTo = toLocalDay(selection.second);
            // End of the last day at 23:59:59 local time, so the range covers that whole day.
            selectedTo.set(Calendar.HOUR_OF_DAY, 23);
            selectedTo.set(Calendar.MINUTE, 59);
            selectedTo.set(Calendar.SECOND, 59);
            String selectedDateTwo = dateFormat.format(selectedTo.getTime());

            // The title is two "MMM dd, yyyy" dates in US English joined by " - ".
            String selectedDate = selectedDateOne + " - " + selectedDateTwo;
            dateAdapter.setCustomOption(selectedDate);
            // Marks the custom row checked; its text shows the title set just before.
            dateAdapter.setSelectedOption(DateFilterOptions.DATE_RANGE_OPTION.Custom);
            // Stores the local start and end instants as epoch millis.
            CustomDateRange customDateRange = new CustomDateRange(selectedDate, selectedFrom.getTime().getTime(), selectedTo.getTime().getTime());
            dateFilterViewModel.setCustomDateRange(customDateRange);
        });

        picker.addOnNegativeButtonClickListener(listener -> {
            // Dismissing or cancelling drops any custom range and redraws, so the checkbox the
            // user touched returns to the adapter's selected option.
            dateFilterViewModel.setCustomDateRange(null);
            dateAdapter.notifyDataSetChanged();
        });

        picker.addOnCancelListener(listener -> {
            dateFilterViewModel.setCustomDateRange(null);
            dateAdapter.notifyDataSetChanged();
        });
        // showNow commits the picker transaction immediately instead of queuing it.
        picker.showNow(getParentFragmentManager(), "Date Range Picker");
    }

    /**
     * Reads year, month and day in UTC and rebuilds that date at local midnight. In a zone five
     * hours behind UTC, a UTC-midnight value falls on the previous evening, but the result still
     * carries the picked day.
     */
    private static Calendar toLocalDay(long utcMillis) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcMillis);
        Calendar local = Calendar.getInstance();
        // clear resets every field, milliseconds included, so only the date set next remains.
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local;
    }
}
