/*
 * Shows one mileage-based maintenance reminder in a drawer over the map and lets the user record
 * that it was done. onViewCreated reads the reminder from the navigation arguments and hands it to
 * a fragment-scoped view model. The observed reminder then fills the title, driver name, interval,
 * current odometer and next-service mileage. The date picker writes the completion date into a
 * shared calendar and into the view model's selectedDate. The complete button parses the form and
 * sends it with the reminder id and that date, and the result arrives in
 * onFinishedCompleteMaintenanceReminder, which flags success to the previous back-stack entry and
 * navigates up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.maintenance.reminder_types;

import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.CompleteReminderCallback;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.mileage_based.MileageReminderViewModel;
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

public class MileageReminderDrawerFragment extends Fragment implements CompleteReminderCallback {

    private TextView titleTextView;
    private TextView trackerNameTextView;

    private ImageButton backButton;

    private ProgressBar progressBar;

    private NavController navController;

    private MileageReminderViewModel mileageReminderViewModel;

    private ExtendedFloatingActionButton completeReminderButton;
    private ConstraintLayout completionDateButton;
    private TextView completionDateSelectedTextView;

    private TextView reminderMilesTextView;

    /**
     * These fields hold prefilled or typed text until the complete button parses them.
     */
    private EditText currentOdometerEditText, nextServiceMileageEditText, costEditText, notesEditText;

    SimpleDateFormat dateformatter =new SimpleDateFormat("MMM dd, yyyy");

    /**
     * Completion date shared by the observer, the date picker and the submit handler. It begins at
     * fragment creation and changes only when the user confirms a date.
     */
    Calendar calendar = Calendar.getInstance();

    public static MileageReminderDrawerFragment newInstance() {
        return new MileageReminderDrawerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so selectedDate and the reminder held in the view model outlive
        // a configuration change.
        mileageReminderViewModel = ViewModelProviders.of(this).get(MileageReminderViewModel.class);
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
        // The argument is read through EngineHoursReminderDrawerFragmentArgs, which throws when
        // selectedReminder is missing or null.
        MaintenanceReminder reminder = EngineHoursReminderDrawerFragmentArgs.fromBundle(getArguments()).getSelectedReminder();
        mileageReminderViewModel.setReminder(reminder);
        mileageReminderViewModel.sawTheReminder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mileage_reminder_drawer, container, false);
        // setBindings must run before setObservers, because every listener and the observer
        // dereference the bound view fields.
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
        nextServiceMileageEditText = view.findViewById(R.id.next_service_mileage_edit_text);
        costEditText = view.findViewById(R.id.cost_edit_text);
        notesEditText = view.findViewById(R.id.notes_edit_text);
    }

    private void setObservers() {
        navController = NavHostFragment.findNavController(this);

        backButton.setOnClickListener(view -> {
            // Stores false under the MaintenanceDrawerFragment key on the previous destination. A
            // successful completion stores true, so that screen can tell a cancel from a
            // completion.
            navController.getPreviousBackStackEntry().getSavedStateHandle().set("MaintenanceDrawerFragment", false);
            navController.navigateUp();
        });

        Observer<MaintenanceReminder> observer = reminder -> {
            if(reminder != null){
                titleTextView.setText(reminder.getServiceName());
                trackerNameTextView.setText(reminder.getDriverName());

                reminderMilesTextView.setText(String.valueOf(reminder.getReminderUnits()));

                // Each emission resets selectedDate from calendar. Because the picker also updates
                // calendar, a chosen date survives a re-emission.
                mileageReminderViewModel.selectedDate = calendar.getTime();
                completionDateSelectedTextView.setText(dateformatter.format(calendar.getTime()));

                // Next service is the estimated mileage plus the interval. For example, 42,000
                // miles and a 5,000-mile interval prefill 47,000. The field is left unchanged when
                // either value is null.
                if(reminder.getReminderUnits() != null && reminder.getEstimatedMileage() != null){
                    int nextMileage = reminder.getEstimatedMileage() + reminder.getReminderUnits();
                    nextServiceMileageEditText.setText(String.valueOf(nextMileage));
                }

                if(reminder.getEstimatedMileage() != null){
                    currentOdometerEditText.setText(String.valueOf(reminder.getEstimatedMileage()));
                }
            }
        };
        // Bound to the view lifecycle, so a recreated view registers a fresh observer instead of
        // adding a duplicate.
        mileageReminderViewModel.getSelectedReminder().observe(getViewLifecycleOwner(), observer);

        completionDateButton.setOnClickListener(view -> {
            // Kept disabled until the picker is dismissed, so repeated taps cannot open a second
            // picker.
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
                int offsetFromUTC = timeZoneUTC.getOffset(selection) * -1;
                calendar.setTimeInMillis(selection+offsetFromUTC);
                mileageReminderViewModel.selectedDate = calendar.getTime();
                completionDateSelectedTextView.setText(dateformatter.format(calendar.getTime()));
            });
            // The dismiss listener added after showNow still fires on every way the dialog closes,
            // and re-enables the date row.
            datePicker.showNow(getParentFragmentManager(), "Completion Date");
            datePicker.addOnDismissListener(dialog -> {
                completionDateButton.setEnabled(true);
            });
        });

        completeReminderButton.setOnClickListener(view -> {
            Integer editedMileage = null;
            Double editedCost = null;
            Integer nextMileage = null;
            String editedNotes = null;

            // Any unparsable field aborts the submission with a toast before anything is sent.
            // Blank fields become null, not zero.
            try {
                if(!currentOdometerEditText.getText().toString().isEmpty()){
                    editedMileage = Integer.parseInt(currentOdometerEditText.getText().toString());
                }
                if(!costEditText.getText().toString().isEmpty()){
                    editedCost = Double.parseDouble(costEditText.getText().toString());
                }
                if(!nextServiceMileageEditText.getText().toString().isEmpty()){
                    nextMileage = Integer.parseInt(nextServiceMileageEditText.getText().toString());
                }
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), "Please enter valid numbers.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Notes are free text, so they are read outside the try block with no parsing.
            if(!notesEditText.getText().toString().isEmpty()){
                editedNotes = notesEditText.getText().toString();
            }
            // The id comes from the view model's reminder and the date from selectedDate. That
            // date holds the fragment's creation time unless the user picked another.
            mileageReminderViewModel.completeReminder(this, mileageReminderViewModel.reminder.getReminderId(), editedMileage, editedCost, nextMileage, mileageReminderViewModel.selectedDate, editedNotes);
        });
    }

    @Override
    public void onFinishedCompleteMaintenanceReminder(Boolean result) {
        // On success the true flag plus navigateUp return control to the previous screen. On
        // failure the drawer stays open with the form intact for a retry.
        if(result){
            navController.getPreviousBackStackEntry().getSavedStateHandle().set("MaintenanceDrawerFragment", true);
            Toast.makeText(getActivity(), "Completed Reminder", Toast.LENGTH_LONG).show();
            navController.navigateUp();
        }else{
            Toast.makeText(getActivity(), "Reminder failed to upload. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
