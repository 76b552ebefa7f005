/*
 * Shows one usage-hours maintenance reminder in a drawer and lets the user record that it was
 * completed. The reminder arrives as a navigation argument and is handed to a
 * UsageHoursReminderViewModel. It comes back through that view model's selected-reminder LiveData
 * to fill the title, driver, units, usage-hour and odometer fields. A date picker and the shared
 * calendar set the completion date, and the complete button parses the form and calls the view
 * model, which reports back through onFinishedCompleteMaintenanceReminder. On leaving, a boolean
 * goes into the previous back-stack entry's saved state under "MaintenanceDrawerFragment": false
 * via the back button, true after a successful completion.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.maintenance.reminder_types;

import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.CompleteReminderCallback;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.usage_hours_based.UsageHoursReminderViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.util.MapUtil;

import android.content.res.Configuration;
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

public class UsageHoursReminderDrawerFragment extends Fragment implements CompleteReminderCallback {

    /**
     * Formats completion dates for display as abbreviated month, two-digit day and four-digit
     * year, in the device's default locale.
     */
    SimpleDateFormat dateformatter = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * Holds the chosen completion date; it starts at the moment the fragment is constructed and is
     * shared by the observer, which displays it, and the picker callback, which overwrites it.
     */
    Calendar calendar = Calendar.getInstance();

    private UsageHoursReminderViewModel usageHoursReminderViewModel;
    private TextView titleTextView, trackerNameTextView, reminderMilesTextView, completionDateSelectedTextView;
    private EditText currentOdometerEditText, estimatedUsageHoursTextView, nextServiceUsageHoursEditTextView,
            costEditText, notesEditText;
    private ImageButton backButton;
    private ConstraintLayout completionDateButton;

    private ExtendedFloatingActionButton completeReminderButton;

    private ProgressBar progressBar;
    private NavController navController;

    public static UsageHoursReminderDrawerFragment newInstance() {
        return new UsageHoursReminderDrawerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so it survives configuration changes and exists before
        // onCreateView registers observers against it.
        usageHoursReminderViewModel = ViewModelProviders.of(this).get(UsageHoursReminderViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws if the navigation arguments lack a non-null selectedReminder, as enforced by the
        // args class.
        MaintenanceReminder selectedReminder = UsageHoursReminderDrawerFragmentArgs.fromBundle(getArguments()).getSelectedReminder();
        // Runs after onCreateView, so the observer from setObservers is already attached when the
        // reminder is handed to the view model and marked as seen.
        usageHoursReminderViewModel.setReminder(selectedReminder);
        usageHoursReminderViewModel.sawTheReminder();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-pads the hosting activity's map after a rotation or resize; the cast requires the
        // host to be MapTabActivity.
        MapUtil.updateMapPadding(getActivity(), ((MapTabActivity) getActivity()).map, true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_usage_hours_reminder_drawer, container, false);

        // Views must be bound before setObservers, whose listeners and observer read these fields.
        setBindings(view);
        setObservers();

        return view;
    }

    private void setBindings(View view) {
        titleTextView = view.findViewById(R.id.first_line);
        trackerNameTextView = view.findViewById(R.id.tracker_name);
        backButton = view.findViewById(R.id.back_button);
        progressBar = view.findViewById(R.id.loading_indicator);
        completeReminderButton = view.findViewById(R.id.complete_button);
        reminderMilesTextView = view.findViewById(R.id.reminder_miles_text_view);
        completionDateButton = view.findViewById(R.id.completion_date_list_item);
        completionDateSelectedTextView = view.findViewById(R.id.completion_date_selected_text_view);
        currentOdometerEditText = view.findViewById(R.id.current_odometer_edit_text);
        estimatedUsageHoursTextView = view.findViewById(R.id.estimated_usage_hours_text_view);
        nextServiceUsageHoursEditTextView = view.findViewById(R.id.next_service_usage_hours_edit_text);
        costEditText = view.findViewById(R.id.cost_edit_text);
        notesEditText = view.findViewById(R.id.notes_edit_text);
    }

    private void setObservers() {
        // Kept in a field because both the back button and the completion callback navigate up
        // with it.
        navController = NavHostFragment.findNavController(this);

        backButton.setOnClickListener(view -> {
            // Tells the previous destination that no reminder was completed before popping this
            // drawer.
            navController.getPreviousBackStackEntry().getSavedStateHandle().set("MaintenanceDrawerFragment", false);
            navController.navigateUp();
        });


        // Refills the form each time the reminder LiveData emits; a null emission leaves the views
        // untouched.
        final Observer<MaintenanceReminder> observer = reminder -> {
            if (reminder != null) {
                titleTextView.setText(reminder.getServiceName());
                trackerNameTextView.setText(reminder.getDriverName());
                reminderMilesTextView.setText(String.valueOf(reminder.getReminderUnits()));

                // Copies the calendar's current value into the view model, so the stored
                // completion date matches the label even if the user never opens the picker.
                usageHoursReminderViewModel.dateComplete = calendar.getTime();
                completionDateSelectedTextView.setText(dateformatter.format(calendar.getTime()));

                // Estimated usage hours and next-service hours are read from the view model's
                // reminder field rather than from the emitted value.
                if (usageHoursReminderViewModel.reminder.getEstimatedUsageHours() != null) {
                    estimatedUsageHoursTextView.setText(String.valueOf(usageHoursReminderViewModel.reminder.getEstimatedUsageHours()));
                }
                // Suggests the next service point as reminder units plus estimated hours, e.g. 250
                // + 1200 gives 1450; intValue drops any fraction of each before adding.
                if (usageHoursReminderViewModel.reminder.getReminderUnits() != null && usageHoursReminderViewModel.reminder.getEstimatedUsageHours() != null) {
                    nextServiceUsageHoursEditTextView.setText(String.valueOf(usageHoursReminderViewModel.reminder.getReminderUnits().intValue() + usageHoursReminderViewModel.reminder.getEstimatedUsageHours().intValue()));
                }
                // The odometer field is prefilled only when an estimated mileage exists.
                if (reminder.getEstimatedMileage() != null) {
                    currentOdometerEditText.setText(String.valueOf(reminder.getEstimatedMileage()));
                }
            }
        };

        usageHoursReminderViewModel.getSelectedReminder().observe(getViewLifecycleOwner(), observer);

        completionDateButton.setOnClickListener(view -> {
            // Disabled while a picker is open so repeated taps cannot stack several pickers; the
            // dismiss listener re-enables it.
            completionDateButton.setEnabled(false);
            MaterialDatePicker<Long> picker =
                    MaterialDatePicker.Builder.datePicker()
                            .setTheme(R.style.customCalendarTheme)
                            .setTitleText("Completion Date")
                            .build();

            picker.addOnPositiveButtonClickListener(
                    (MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
                        // The picker returns UTC midnight; shift it to local midnight of the chosen day
                        int timezoneOffset = TimeZone.getDefault().getOffset(selection) * -1;
                        // For example, in a zone at UTC-5 getOffset gives -18,000,000 ms, which is
                        // negated to +18,000,000, so UTC midnight plus five hours lands on local
                        // midnight of the same date.
                        calendar.setTimeInMillis(selection + timezoneOffset);
                        usageHoursReminderViewModel.dateComplete = calendar.getTime();
                        completionDateSelectedTextView.setText(dateformatter.format(calendar.getTime()));
                    });

            // showNow adds the dialog synchronously, so it is already showing when the dismiss
            // listener is attached below.
            picker.showNow(getParentFragmentManager(), "Completion Date");

            picker.addOnDismissListener(view1 -> completionDateButton.setEnabled(true));
        });

        completeReminderButton.setOnClickListener(view -> {
            Double cost;
            try {
                // An empty cost field sends null; unparseable text shows a toast and returns
                // without calling the view model.
                cost = !costEditText.getText().toString().isEmpty() ? Double.parseDouble(costEditText.getText().toString()) : null;
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), "Please enter a valid cost.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Empty notes are sent as null rather than as an empty string.
            String notes = !notesEditText.getText().toString().isEmpty() ? notesEditText.getText().toString() : null;

            // Empty hour fields likewise become null, while non-empty text goes through
            // Integer.parseInt.
            Integer nextServiceUsageHours = !nextServiceUsageHoursEditTextView.getText().toString().isEmpty() ? Integer.parseInt(nextServiceUsageHoursEditTextView.getText().toString()) : null;
            Integer estimatedUsageHours = !estimatedUsageHoursTextView.getText().toString().isEmpty() ? Integer.parseInt(estimatedUsageHoursTextView.getText().toString()) : null;

            // Passes this fragment as the callback so the result arrives in
            // onFinishedCompleteMaintenanceReminder; the third argument is always null from this
            // screen.
            usageHoursReminderViewModel.completeReminder(this, usageHoursReminderViewModel.reminder.getReminderId(), null, cost, estimatedUsageHours, nextServiceUsageHours, notes);
        });

    }

    @Override
    public void onFinishedCompleteMaintenanceReminder(Boolean isSuccess) {
        // On success the flag true is left for the previous destination before navigating up; on
        // failure the drawer stays open so the user can try again.
        if (isSuccess) {
            navController.getPreviousBackStackEntry().getSavedStateHandle().set("MaintenanceDrawerFragment", true);
            Toast.makeText(getActivity(), "Completed Reminder", Toast.LENGTH_LONG).show();
            navController.navigateUp();

        } else {
            Toast.makeText(getActivity(), "Reminder failed to upload. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
