/*
 * Shows one engine-hours maintenance reminder in a drawer over the map and lets the user record
 * that it was done. onViewCreated reads the reminder from the navigation arguments and hands it to
 * a fragment-scoped view model. An observer registered earlier, in onCreateView, fills the title,
 * driver name, interval and the prefilled odometer and engine-hour fields from it. The date picker
 * and the complete button write into a shared calendar and the view model. The view model reports
 * back through onFinishedCompleteMaintenanceReminder, which flags the outcome on the previous
 * back-stack entry and navigates up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.maintenance.reminder_types;

import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.CompleteReminderCallback;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.engine_hours_based.EngineHoursReminderViewModel;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class EngineHoursReminderDrawerFragment extends Fragment implements CompleteReminderCallback {

    private TextView titleTextView;
    private TextView trackerNameTextView;

    private ImageButton backButton;

    private ProgressBar progressBar;

    private NavController navController;

    private EngineHoursReminderViewModel engineHoursReminderViewModel;

    private ExtendedFloatingActionButton completeReminderButton;
    private ConstraintLayout completionDateButton;
    private TextView completionDateSelectedTextView;

    private TextView reminderMilesTextView;

    private EditText currentOdometerEditText, nextEngineHoursEditText, costEditText, notesEditText, currentEngineHoursEditText;

    /**
     * Built with the device's default locale, so the abbreviated month name follows the user's
     * language.
     */
    SimpleDateFormat dateformatter =new SimpleDateFormat("MMM dd, yyyy");

    /**
     * Holds the completion date shown in the form. It starts at the moment the fragment is created
     * and changes only when the user confirms a date in the picker, so the observer below reuses
     * whichever date was last chosen.
     */
    Calendar calendar = Calendar.getInstance();

    public static EngineHoursReminderDrawerFragment newInstance() {
        return new EngineHoursReminderDrawerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change and the form's state in it survives rotation.
        engineHoursReminderViewModel = ViewModelProviders.of(this).get(EngineHoursReminderViewModel.class);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Update map padding when switching between landscape/portrait
        MapUtil.updateMapPadding(getActivity(), ((MapTabActivity) getActivity()).map, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fromBundle throws if selectedReminder is missing or null, so this drawer can only be
        // opened through navigation that supplies a reminder.
        MaintenanceReminder reminder = EngineHoursReminderDrawerFragmentArgs.fromBundle(getArguments()).getSelectedReminder();
        // Runs after onCreateView, so the observer registered in setObservers is already attached
        // before the reminder reaches the view model.
        engineHoursReminderViewModel.setReminder(reminder);
        engineHoursReminderViewModel.sawTheReminder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_engine_hours_reminder_drawer, container, false);
        // Bindings must come first because setObservers attaches listeners to these fields and the
        // observer writes into them.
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
        completionDateButton = view.findViewById(R.id.completion_date_list_item);
        completionDateSelectedTextView = view.findViewById(R.id.completion_date_selected_text_view);
        reminderMilesTextView = view.findViewById(R.id.reminder_miles_text_view);
        currentOdometerEditText = view.findViewById(R.id.current_odometer_edit_text);
        currentEngineHoursEditText = view.findViewById(R.id.current_engine_hours_edit_text);
        nextEngineHoursEditText = view.findViewById(R.id.next_service_engine_hours_edit_text);
        costEditText = view.findViewById(R.id.cost_edit_text);
        notesEditText = view.findViewById(R.id.notes_edit_text);
    }

    private void setObservers() {
        navController = NavHostFragment.findNavController(this);

        backButton.setOnClickListener(view -> {
            // Stores false under the MaintenanceDrawerFragment key on the previous destination's
            // saved state. A successful completion stores true instead, so the previous screen can
            // tell a cancel from a completion.
            navController.getPreviousBackStackEntry().getSavedStateHandle().set("MaintenanceDrawerFragment", false);
            navController.navigateUp();
        });

        Observer<MaintenanceReminder> observer = reminder -> {
            if(reminder != null){
                titleTextView.setText(reminder.getServiceName());
                trackerNameTextView.setText(reminder.getDriverName());

                reminderMilesTextView.setText(String.valueOf(reminder.getReminderUnits()));

                // Resets the view model's completion date from the shared calendar on every
                // emission. Because the picker also updates calendar, a re-emission keeps the
                // user's chosen date rather than reverting to the creation time.
                engineHoursReminderViewModel.dateComplete = calendar.getTime();
                completionDateSelectedTextView.setText(dateformatter.format(calendar.getTime()));

                // Next service is the current estimate plus the interval. For example, 1200
                // estimated hours and a 250-hour interval prefill 1450. The field is left
                // unchanged when either value is null.
                if(reminder.getReminderUnits() != null && reminder.getEstimatedEngineHours() != null){
                    int nextEngineHours = reminder.getEstimatedEngineHours() + reminder.getReminderUnits();
                    nextEngineHoursEditText.setText(String.valueOf(nextEngineHours));
                }

                if (reminder.getEstimatedEngineHours() != null) {
                    currentEngineHoursEditText.setText(String.valueOf(reminder.getEstimatedEngineHours()));
                }

                if(reminder.getEstimatedMileage() != null){
                    currentOdometerEditText.setText(String.valueOf(reminder.getEstimatedMileage()));
                }
            }
        };
        // Bound to the view lifecycle, so the observer is removed with the view and a recreated
        // view registers a fresh one instead of stacking duplicates.
        engineHoursReminderViewModel.getSelectedReminder().observe(getViewLifecycleOwner(), observer);

        completeReminderButton.setOnClickListener(view -> {
            Integer editedMileage = null;
            Double editedCost = null;
            Integer nextEngineHours = null;
            Integer currentEngineHours = null;
            String editedNotes = null;

            // Any unparsable field aborts the whole submission with a toast and nothing is sent.
            // Blank fields are passed as null, not zero.
            try {
            if(!currentOdometerEditText.getText().toString().isEmpty()){
                editedMileage = Integer.parseInt(currentOdometerEditText.getText().toString());
            }
            if(!costEditText.getText().toString().isEmpty()){
                editedCost = Double.parseDouble(costEditText.getText().toString());
            }
            if(!nextEngineHoursEditText.getText().toString().isEmpty()){
                nextEngineHours = Integer.parseInt(nextEngineHoursEditText.getText().toString());
            }
            if(!currentEngineHoursEditText.getText().toString().isEmpty()){
                currentEngineHours = Integer.parseInt(currentEngineHoursEditText.getText().toString());
            }
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "Please enter valid numbers.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Notes are free text and need no parsing, so they are read outside the try block.
            if(!notesEditText.getText().toString().isEmpty()){
                editedNotes = notesEditText.getText().toString();
            }

            // This fragment is passed in as its CompleteReminderCallback, and the outcome is
            // delivered to onFinishedCompleteMaintenanceReminder below.
            engineHoursReminderViewModel.completeReminder(this, null, editedMileage, editedCost, currentEngineHours, nextEngineHours, editedNotes);
        });

        completionDateButton.setOnClickListener(view -> {
            // Kept disabled until the picker is dismissed, so repeated taps cannot stack a second
            // picker on top of the first.
            completionDateButton.setEnabled(false);

            MaterialDatePicker<Long> datePicker =
                    MaterialDatePicker.Builder.datePicker()
                            .setTheme(R.style.customCalendarTheme)
                            .setTitleText("Completion Date")
                            .build();

            // Setting up the event for when ok is clicked
            datePicker.addOnPositiveButtonClickListener(selection -> {
                TimeZone timeZoneUTC = TimeZone.getDefault();
                // The picker returns UTC midnight; subtract the local offset to get local midnight
                int offsetFromUTC = timeZoneUTC.getOffset(new Date().getTime()) * -1;
                calendar.setTimeInMillis(selection+offsetFromUTC);
                engineHoursReminderViewModel.dateComplete = calendar.getTime();
                completionDateSelectedTextView.setText(dateformatter.format(calendar.getTime()));
            });
            // showNow attaches the dialog immediately. The dismiss listener added just after it
            // still runs when the dialog closes by confirm, cancel or back press, and re-enables
            // the button.
            datePicker.showNow(getParentFragmentManager(), "Completion Date");
            datePicker.addOnDismissListener(dialog -> {
                completionDateButton.setEnabled(true);
            });
        });
    }

    @Override
    public void onFinishedCompleteMaintenanceReminder(Boolean result) {
        // On success the true flag and navigateUp return control to the previous screen. On
        // failure the drawer stays open with the form intact so the user can retry.
        if(result){
            navController.getPreviousBackStackEntry().getSavedStateHandle().set("MaintenanceDrawerFragment", true);
            Toast.makeText(getActivity(), "Completed Reminder", Toast.LENGTH_LONG).show();
            navController.navigateUp();
        }else{
            Toast.makeText(getContext(), "Reminder failed to upload. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
