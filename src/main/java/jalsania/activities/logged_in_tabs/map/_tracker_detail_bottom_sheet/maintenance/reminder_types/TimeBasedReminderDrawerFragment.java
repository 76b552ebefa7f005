/*
 * Shows a time-based maintenance reminder received through navigation arguments. The user picks a
 * completion date and a next service date, enters a cost and notes, and submits the completion
 * through TimeReminderViewModel. The reminder, both calendars and both dates live in the view
 * model: onViewCreated sets the reminder and resets both calendars to now. The observer registered
 * in onCreateView then fills the labels and moves the next service date forward by the reminder's
 * day count. The completion result arrives in onFinishedCompleteMaintenanceReminder, which on
 * success flags the previous back-stack entry to refresh and navigates up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.maintenance.reminder_types;

import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.CompleteReminderCallback;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.time_based.TimeReminderViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.util.MapUtil;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evneza.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeBasedReminderDrawerFragment extends Fragment implements CompleteReminderCallback {

    /**
     * Scoped to this fragment in onCreate; it holds the reminder, calendars and dates that the
     * listeners below read and write.
     */
    private TimeReminderViewModel timeReminderViewModel;

    /**
     * Set in setObservers and used by the back button and the completion callback to reach the
     * previous back-stack entry.
     */
    private NavController navController;

    private TextView titleTextView;
    private TextView trackerNameTextView;
    private ImageButton backButton;
    private ProgressBar progressBar;
    private ExtendedFloatingActionButton completeReminderButton;
    private ConstraintLayout completionDateButton;
    private ConstraintLayout nextServiceDateDateButton;

    private TextView completionDateSelectedTextView;
    private TextView reminderDaysTextView;
    private TextView nextServiceDateSelectedTextView;
    private EditText costEditText;
    private EditText notesEditText;

    /**
     * Formats dates for display as an abbreviated month name, two-digit day and four-digit year,
     * using the default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateformatter = new SimpleDateFormat("MMM dd, yyyy");

    public static TimeBasedReminderDrawerFragment newInstance() {
        return new TimeBasedReminderDrawerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeReminderViewModel = ViewModelProviders.of(this).get(TimeReminderViewModel.class);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Casts the host activity to MapTabActivity to reach its map field, so a configuration
        // change under any other host throws ClassCastException here.
        MapUtil.updateMapPadding(getActivity(), ((MapTabActivity)getActivity()).map, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws IllegalArgumentException if the fragment was opened without a non-null
        // selectedReminder argument.
        TimeBasedReminderDrawerFragmentArgs args = TimeBasedReminderDrawerFragmentArgs.fromBundle(getArguments());
        MaintenanceReminder selectedReminder = args.getSelectedReminder();
        timeReminderViewModel.setReminder(selectedReminder);
        timeReminderViewModel.sawTheReminder();

        // Both calendars start at the current moment, and each date field is kept equal to its
        // calendar's getTime; the observer shifts the next service calendar forward from this
        // start.
        timeReminderViewModel.completionCalendar = Calendar.getInstance();
        timeReminderViewModel.completionDate = timeReminderViewModel.completionCalendar.getTime();

        timeReminderViewModel.nextServiceCalendar = Calendar.getInstance();
        timeReminderViewModel.nextServiceDate = timeReminderViewModel.nextServiceCalendar.getTime();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View rootView = inflater.inflate(R.layout.fragment_time_based_reminder_drawer, container, false);
        setBindings(rootView);
        // setBindings must run first because setObservers attaches listeners to the views it looks
        // up.
        setObservers();

        return rootView;
    }

    private void setBindings(View rootView) {
        titleTextView = rootView.findViewById(R.id.first_line);
        trackerNameTextView = rootView.findViewById(R.id.tracker_name);
        backButton = rootView.findViewById(R.id.back_button);
        progressBar = rootView.findViewById(R.id.loading_indicator);
        completeReminderButton = rootView.findViewById(R.id.complete_button);
        completionDateButton = rootView.findViewById(R.id.completion_date_list_item);
        completionDateSelectedTextView = rootView.findViewById(R.id.completion_date_selected_text_view);
        reminderDaysTextView = rootView.findViewById(R.id.reminder_days_text_view);
        nextServiceDateDateButton = rootView.findViewById(R.id.next_service_date_list_item);
        nextServiceDateSelectedTextView = rootView.findViewById(R.id.next_service_date_selected_text_view);
        costEditText = rootView.findViewById(R.id.cost_edit_text);
        notesEditText = rootView.findViewById(R.id.notes_edit_text);

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setObservers() {
        navController = NavHostFragment.findNavController(this);

        backButton.setOnClickListener(v -> {
            //going back without completing, so the maintenanceDrawerFragment does not need to refresh its list
            navController.getPreviousBackStackEntry().getSavedStateHandle().set("MaintenanceDrawerFragment", false);
            navController.navigateUp();

        });

        // LiveData delivers to this observer only once the view lifecycle is started, which comes
        // after onViewCreated has set the reminder and the calendars read here.
        Observer<MaintenanceReminder> theObserver = reminder -> {
            if (reminder == null) {
                //todo: if its null do anything??!?!
            } else {
                titleTextView.setText(reminder.getServiceName());
                trackerNameTextView.setText(reminder.getDriverName());
                reminderDaysTextView.setText(String.valueOf(reminder.getReminderUnits()));

                completionDateSelectedTextView.setText(dateformatter.format(timeReminderViewModel.completionDate));

                // Adds the reminder's day count to the next service calendar; for example, a count
                // of 30 with the calendar at now moves it 30 days ahead. A null count leaves the
                // next service date at now.
                if (timeReminderViewModel.reminder.getReminderUnits() != null) {
                    timeReminderViewModel.nextServiceCalendar.add(Calendar.DAY_OF_MONTH, timeReminderViewModel.reminder.getReminderUnits());
                    timeReminderViewModel.nextServiceDate = timeReminderViewModel.nextServiceCalendar.getTime();
                }

                nextServiceDateSelectedTextView.setText(dateformatter.format(timeReminderViewModel.nextServiceDate));
            }
        };
        timeReminderViewModel.getSelectedReminder().observe(getViewLifecycleOwner(), theObserver);

        completionDateButton.setOnClickListener(v -> {
            // The row stays disabled until the picker is dismissed, so a quick second tap cannot
            // open another picker.
            completionDateButton.setEnabled(false);

            MaterialDatePicker<Long> materialDatePicker = MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.customCalendarTheme)
                    .setTitleText("Completion Date")
                    .build();

            materialDatePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
                        // The picker returns midnight UTC of the chosen day, and subtracting the
                        // zone offset turns that into local midnight. At UTC+2 the offset is
                        // 7,200,000 ms, so a selection S becomes S minus 7,200,000, which is 00:00
                        // local on that day. At UTC−5 the offset is negative, so the time moves
                        // five hours later instead.
                        int timeOffSet = TimeZone.getDefault().getOffset(new Date().getTime());
                        timeReminderViewModel.completionCalendar.setTimeInMillis(selection + (-1 * timeOffSet));

                        timeReminderViewModel.completionDate = timeReminderViewModel.completionCalendar.getTime();
                        completionDateSelectedTextView.setText(dateformatter.format(timeReminderViewModel.completionDate.getTime()));
                    });

            materialDatePicker.showNow(getParentFragmentManager(), "Completion Date");

            materialDatePicker.addOnDismissListener(dialog -> completionDateButton.setEnabled(true));
        });

        nextServiceDateDateButton.setOnClickListener(v -> {
            nextServiceDateDateButton.setEnabled(false);
            // Preselects the current next service time so the picker opens near that day.
            long initialBoundTime = timeReminderViewModel.nextServiceCalendar.getTimeInMillis();

            MaterialDatePicker<Long> materialDatePicker = MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.customCalendarTheme)
                    .setTitleText("Next Service Date")
                    .setSelection(initialBoundTime)
                    .build();

            materialDatePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
                        int timeOffSet = TimeZone.getDefault().getOffset(new Date().getTime());
                        // Same UTC-to-local-midnight conversion as for the completion date.
                        timeReminderViewModel.nextServiceCalendar.setTimeInMillis(selection + (-1 * timeOffSet));

                        timeReminderViewModel.nextServiceDate = timeReminderViewModel.nextServiceCalendar.getTime();
                        nextServiceDateSelectedTextView.setText(dateformatter.format(timeReminderViewModel.nextServiceDate.getTime()));
                    });
            materialDatePicker.showNow(getParentFragmentManager(), "Next Service Date");
            materialDatePicker.addOnDismissListener(dialog -> nextServiceDateDateButton.setEnabled(true));
        });

        completeReminderButton.setOnClickListener(v -> {
            Double cost = null;
            String notes = null;

            // Empty fields are sent as null. A cost that Double.parseDouble rejects shows a toast
            // and returns before anything is submitted, so the reminder is only completed with a
            // parsed cost or no cost.
            if (!costEditText.getText().toString().isEmpty()) {
                try {
                    cost = Double.parseDouble(costEditText.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please enter a valid cost.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (!notesEditText.getText().toString().isEmpty()) {
                notes = notesEditText.getText().toString();
            }

            // Passes this fragment as the callback, so the outcome arrives in
            // onFinishedCompleteMaintenanceReminder; the chosen dates are not arguments here but
            // remain in the view model fields set above.
            timeReminderViewModel.completeReminder(this, timeReminderViewModel.reminder.getReminderId(), cost, notes);
        });
    }

    @Override
    public void onFinishedCompleteMaintenanceReminder(Boolean success) {
        if (success) {
            //when going back to the maintenanceDrawerFragment, ask it to refresh the list, since we completed a reminder
            navController.getPreviousBackStackEntry().getSavedStateHandle().set("MaintenanceDrawerFragment", true);

            Toast.makeText(getActivity(), "Completed Reminder", Toast.LENGTH_LONG).show();
            //we want to go back to the list
            navController.navigateUp();

        } else {
            // On failure the fragment stays open with its inputs intact, so the user can press
            // complete again.
            Toast.makeText(getActivity(), "Reminder failed to upload. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
