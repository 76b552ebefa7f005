/*
 * Shows a full-screen form for marking an engine-hours maintenance reminder as done, and sends the
 * entered values through EngineHoursReminderViewModel. The reminder and completion listener come
 * in through the constructor. onActivityCreated copies the reminder into the activity-scoped view
 * model, marks it viewed, pre-fills the fields, and wires up the date picker and the complete
 * button. Pressing complete reads the fields and starts the upload in the view model, which later
 * calls onFinishedCompleteMaintenanceReminder to close the form or show a failure toast. The
 * calendar field is shared by the default date and the picker, and the chosen date is kept in the
 * view model's dateComplete.
 */
package jalsania.activities.logged_in_tabs.maintenance.selected_reminder.engine_hours_based;

import jalsania.activities.logged_in_tabs.maintenance.SuccessfulReminderCompletionListener;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.CompleteReminderCallback;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.google_analytics.JalsaniaGAEventLogger;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class EngineHoursReminderFragment extends DialogFragment implements CompleteReminderCallback
{

    /**
     * Set only by the two-argument constructor. It is null when the framework rebuilds the
     * fragment through the empty constructor, and in that case the copy already held by the view
     * model is used.
     */
    private MaintenanceReminder reminder;
    private TextView trackerNameTextView;
    private TextView reminderUnitTextView;
    private EditText currentOdometerEditTextView;
    private EditText currentEngineHoursEditTextView;
    private TextView completionDateTextView;
    private ConstraintLayout completionDateListItemView;
    private EditText costEditTextView;
    private EditText nextEngineHoursEditTextView;
    private EditText notesEditTextView;
    private TextView completeButtonView;
    /**
     * Told once an upload succeeds. When it is not passed in, onActivityCreated casts the host
     * activity to this type, so that activity must implement it or a ClassCastException follows.
     */
    private SuccessfulReminderCompletionListener completionListener;
    private Context appContext; // the upload can end after the form was closed
    private TextView titleTextView;

    /**
     * Formats display dates as abbreviated month, two-digit day and four-digit year, in the
     * device's default locale.
     */
    SimpleDateFormat dateformatter = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * Starts at the moment the fragment is built and supplies the default completion date; each
     * date picked later overwrites it.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Needed so the framework can recreate the fragment; it leaves reminder and completionListener
     * null, which onActivityCreated handles.
     */
    public EngineHoursReminderFragment() {
    }

    public EngineHoursReminderFragment(MaintenanceReminder reminder , SuccessfulReminderCompletionListener completionListener) {
        this.reminder = reminder;
        this.completionListener = completionListener;
    }

    /**
     * The reminder and listener are kept only in fields, not in the arguments bundle, so they do
     * not survive recreation.
     */
    public static EngineHoursReminderFragment newInstance(MaintenanceReminder reminder,
            SuccessfulReminderCompletionListener completionListener) {
        return new EngineHoursReminderFragment(reminder,completionListener);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is placed in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NORMAL,R.style.FullScreenDialogMaintenance);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to fill the screen. This is done once the dialog exists,
            // because the window is not available before then.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {

        // Inflated without attaching to container; the dialog fragment places the view itself.
        View view = inflater.inflate(R.layout.engine_hours_reminder_form_layout, container, false);

        ImageView backArrow = view.findViewById(R.id.back_arrow);
        // Closes the form without sending anything.
        backArrow.setOnClickListener(b-> dismiss());

        trackerNameTextView = view.findViewById(R.id.tracker_name_text_view);
        reminderUnitTextView = view.findViewById(R.id.reminder_unit_text_view);
        completionDateTextView = view.findViewById(R.id.completion_date_selected_text_view);
        titleTextView = view.findViewById(R.id.title);
        completionDateListItemView = view.findViewById(R.id.completion_date_list_item);

        nextEngineHoursEditTextView = view.findViewById(R.id.next_engine_hours_edit_text);
        currentEngineHoursEditTextView = view.findViewById(R.id.current_engine_hours_edit_text);
        costEditTextView = view.findViewById(R.id.cost_edit_text);
        currentOdometerEditTextView = view.findViewById(R.id.current_odometer_edit_text);
        notesEditTextView = view.findViewById(R.id.notes_edit_text);

        completeButtonView = view.findViewById(R.id.complete_button);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so the view model and the reminder it holds outlive this
        // fragment and are shared with any later instance of it.
        EngineHoursReminderViewModel model = ViewModelProviders.of(requireActivity()).get(EngineHoursReminderViewModel.class);
        appContext = requireContext().getApplicationContext();

        // A reminder passed to the constructor replaces the view model's copy; after recreation
        // the field is null and the earlier one is kept. The lines below need model.reminder to be
        // non-null.
        if (reminder != null) {
            model.reminder = reminder;
        }
        if (completionListener == null) {
            completionListener = (SuccessfulReminderCompletionListener) requireActivity();
        }

        // Marks the reminder viewed and saves it through the repository before the fields are
        // filled.
        model.sawTheReminder();

        titleTextView.setText(model.reminder.getServiceName());
        trackerNameTextView.setText(model.reminder.getDriverName());
        // String.valueOf on a null Integer shows the literal text "null".
        reminderUnitTextView.setText(String.valueOf(model.reminder.getReminderUnits()));

        //Default the completion date to today
        model.dateComplete = calendar.getTime();
        // Shows the same instant just stored in model.dateComplete, so the label and the value to
        // be sent agree.
        completionDateTextView.setText(dateformatter.format(calendar.getTime()));

        if (model.reminder.getReminderUnits() != null && model.reminder.getEstimatedEngineHours() != null)
        {
            // Suggests the next due reading as the estimate plus the interval: 1200 estimated
            // hours plus a 250-hour interval gives 1450. The field stays empty unless both values
            // are known.
            int nextEngineHours = model.reminder.getEstimatedEngineHours() + model.reminder.getReminderUnits();
            nextEngineHoursEditTextView.setText(String.valueOf(nextEngineHours));
        }

        if (model.reminder.getEstimatedEngineHours() != null)
        {
            // Pre-fills the current reading with the estimate. The user can overwrite it, and
            // whatever is in the box at submit time is what gets sent.
            currentEngineHoursEditTextView.setText(String.valueOf(model.reminder.getEstimatedEngineHours()));
        }

        if (model.reminder.getEstimatedMileage() != null) {
            currentOdometerEditTextView.setText(String.valueOf(model.reminder.getEstimatedMileage()));
        }

        //CALENDAR BUTTON
        completionDateListItemView.setOnClickListener(view -> {
            // Each tap builds a new picker with its own listener, so no listener state carries
            // over between taps.
            MaterialDatePicker materialDatePicker = MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.customCalendarTheme)
                    .setTitleText("Completion Date")
                    .build();

           materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
                @Override
                public void onPositiveButtonClick(Object selection) {
                    // The picker returns UTC midnight; shift it to local midnight
                    int offset = TimeZone.getDefault().getOffset(new Date().getTime()) * -1;
                    // selection is UTC midnight in milliseconds. Adding the negated local offset
                    // gives local midnight of the same day: for UTC-5 the offset is -18000000,
                    // negated +18000000, and 05:00 UTC is 00:00 local. The offset is taken for the
                    // current instant, not for the picked day.
                    calendar.setTimeInMillis((Long) selection + offset);
                    // The shared calendar now holds the picked day, so the stored date and the
                    // label below stay in step.
                    model.dateComplete = calendar.getTime();
                    completionDateTextView.setText(dateformatter.format(calendar.getTime()));
                }
            });

            // showNow adds the picker to the parent fragment manager straight away, under the tag
            // "Completion Date".
            materialDatePicker.showNow(getParentFragmentManager(), "Completion Date");
                });

        //Google Analytics
        JalsaniaGAEventLogger gaEventLogger = new JalsaniaGAEventLogger(getActivity().getApplication());

        //OnClick for completing the reminder
        completeButtonView.setOnClickListener(view -> {

            // Each field is read only when non-empty; empty text becomes null so that no value is
            // sent for it.
            Integer currentOdometer;
            if (!currentOdometerEditTextView.getText().toString().isEmpty()){
                currentOdometer = Integer.parseInt(currentOdometerEditTextView.getText().toString());
            }else{
                currentOdometer = null;
            }

            Double cost;
            if (!costEditTextView.getText().toString().isEmpty()){
                cost = Double.parseDouble(costEditTextView.getText().toString());
            }else{
                cost = null;
            }

            Integer nextEngineHours ;
            if (!nextEngineHoursEditTextView.getText().toString().isEmpty()){
                nextEngineHours = Integer.parseInt(nextEngineHoursEditTextView.getText().toString());
            }else {
                nextEngineHours = null;
            }

            Integer currentEngineHours ;
            if (!currentEngineHoursEditTextView.getText().toString().isEmpty()){
                currentEngineHours = Integer.parseInt(currentEngineHoursEditTextView.getText().toString());
            }else{
                currentEngineHours = null;
            }

            String notes;
            if (!notesEditTextView.getText().toString().isEmpty()){
                notes = notesEditTextView.getText().toString();
            }else {
                notes = null;
            }

            // Starts the background upload with this fragment as the callback. The result arrives
            // later in onFinishedCompleteMaintenanceReminder, and the analytics event below is
            // logged right away, whatever the outcome.
            model.completeReminder(this, model.reminder.getReminderId(), currentOdometer, cost, currentEngineHours, nextEngineHours, notes);

            //Google Analytics
            gaEventLogger.logMaintenanceJobEdit(model.reminder.getReminderId());

        });

    }


    /**
     * Runs on the main thread after the upload. Success closes the form, then tells the listener.
     * Failure leaves the form open with the entries in place and shows a toast through the
     * application context, which stays usable even if the form has already been closed.
     */
    @Override
    public void onFinishedCompleteMaintenanceReminder(Boolean isSuccess) {
            if (isSuccess) {
                this.dismiss();
                completionListener.onSuccessfulReminderCompletion();
            } else {
                Toast.makeText(appContext, "Reminder failed to upload. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }

}
