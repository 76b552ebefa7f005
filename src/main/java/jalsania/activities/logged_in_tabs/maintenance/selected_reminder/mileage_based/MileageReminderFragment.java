/*
 * Shows a full-screen form for marking a mileage-based maintenance reminder as done, and sends the
 * entered values through MileageReminderViewModel. onActivityCreated puts the reminder into the
 * activity-scoped view model, marks it viewed, pre-fills the odometer and next-service fields, and
 * wires up the date picker and the complete button. Pressing complete checks each numeric field,
 * stopping with a toast on bad input, and then passes the values and model.selectedDate to the
 * view model. The view model later calls onFinishedCompleteMaintenanceReminder, which closes the
 * form and tells the listener on success, or shows a toast on failure.
 */
package jalsania.activities.logged_in_tabs.maintenance.selected_reminder.mileage_based;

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

public class MileageReminderFragment  extends DialogFragment implements CompleteReminderCallback
{

    /**
     * Given only by the two-argument constructor. It is null after the framework rebuilds the
     * fragment, and then the view model's earlier copy is used.
     */
    private MaintenanceReminder reminder;
    private TextView trackerNameTextView;
    private TextView reminderUnitTextView;
    private EditText currentOdometerEditTextView;
    private TextView completionDateTextView;
    private ConstraintLayout completionDateListItemView;
    private EditText costEditTextView;
    private EditText nextServiceMileageEditTextView;
    private EditText notesEditTextView;
    private TextView completeButtonView;
    private TextView titleTextView;

    /**
     * When not passed in, it is taken by casting the host activity, which must then implement
     * SuccessfulReminderCompletionListener.
     */
    private SuccessfulReminderCompletionListener completionListener;
    private Context appContext; // the upload can end after the form was closed

    /**
     * Formats display dates as abbreviated month, two-digit day and four-digit year, in the
     * default locale.
     */
    SimpleDateFormat dateformatter = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * Supplies the default completion date (the moment the fragment is built) and is reused to
     * hold each picked date.
     */
    Calendar calendar = Calendar.getInstance();


    /**
     * Used when the framework recreates the fragment; it leaves both fields null, which
     * onActivityCreated handles.
     */
    public MileageReminderFragment() {
    }

    public MileageReminderFragment(MaintenanceReminder reminder, SuccessfulReminderCompletionListener completionListener) {
        this.reminder = reminder;
        this.completionListener = completionListener;
    }

    /**
     * The reminder and listener travel in fields, not in arguments, so a recreated fragment relies
     * on the view model and the host activity.
     */
    public static MileageReminderFragment newInstance(MaintenanceReminder reminder,
            SuccessfulReminderCompletionListener completionListener) {
        return new MileageReminderFragment(reminder,completionListener);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it is placed in onCreate.
        setStyle(STYLE_NORMAL,R.style.FullScreenDialogMaintenance);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the dialog window fill the screen once the dialog exists.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.mileage_reminder_form_layout, container, false);

        ImageView backArrow = view.findViewById(R.id.back_arrow);
        // Closes the form without uploading.
        backArrow.setOnClickListener(b-> dismiss());

        trackerNameTextView = view.findViewById(R.id.tracker_name_text_view);
        reminderUnitTextView = view.findViewById(R.id.reminder_unit_text_view);
        completionDateTextView = view.findViewById(R.id.completion_date_selected_text_view);
        titleTextView = view.findViewById(R.id.title);

        completionDateListItemView = view.findViewById(R.id.completion_date_list_item);

        nextServiceMileageEditTextView = view.findViewById(R.id.next_service_mileage_edit_text);
        costEditTextView = view.findViewById(R.id.cost_edit_text);
        currentOdometerEditTextView = view.findViewById(R.id.current_odometer_edit_text);
        notesEditTextView = view.findViewById(R.id.notes_edit_text);

        completeButtonView = view.findViewById(R.id.complete_button);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity scope lets the view model keep the reminder across recreations of this
        // fragment.
        MileageReminderViewModel model = ViewModelProviders.of(requireActivity()).get(MileageReminderViewModel.class);
        appContext = requireContext().getApplicationContext();

        // A reminder from the constructor replaces the view model's copy; otherwise the earlier
        // one is kept. The code below needs model.reminder to be non-null.
        if (reminder != null)
        {
            model.reminder = reminder;
        }
        if (completionListener == null)
        {
            completionListener = (SuccessfulReminderCompletionListener) requireActivity();
        }

        // Flags the reminder as viewed and saves it through the repository.
        model.sawTheReminder();

        titleTextView.setText(model.reminder.getServiceName());

        trackerNameTextView.setText(model.reminder.getDriverName());
        // A null interval shows as the text "null".
        reminderUnitTextView.setText(String.valueOf(model.reminder.getReminderUnits()));

        //Default the completion date to today
        model.selectedDate = calendar.getTime();
            // The label matches the instant just stored in model.selectedDate.
            completionDateTextView.setText(dateformatter.format(calendar.getTime()));

        if (model.reminder.getReminderUnits() != null && model.reminder.getEstimatedMileage() != null)
        {
            // Suggests the next due mileage as the estimate plus the interval: 42000 plus a 5000
            // interval gives 47000. It is filled only when both values are known.
            int nextServiceMileage = model.reminder.getEstimatedMileage() + model.reminder.getReminderUnits();

            nextServiceMileageEditTextView.setText(String.valueOf(nextServiceMileage));
        }

        if (model.reminder.getEstimatedMileage() != null) {
            // Pre-fills the odometer with the estimated mileage; any edit made by the user is what
            // gets sent.
            currentOdometerEditTextView.setText(String.valueOf(model.reminder.getEstimatedMileage()));
        }

        //CALENDAR BUTTON
        completionDateListItemView.setOnClickListener(view -> {
            // A new picker and listener are built on each tap.
            MaterialDatePicker materialDatePicker = MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.customCalendarTheme)
                    .setTitleText("Completion Date")
                    .build();

            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
                @Override
                public void onPositiveButtonClick(Object selection) {
                    // The picker returns UTC midnight; shift it to local midnight
                    int offset = TimeZone.getDefault().getOffset(new Date().getTime()) * -1;
                    // The picker gives UTC midnight in milliseconds. Adding the negated local
                    // offset moves it to local midnight of that day: for UTC+2 the offset is
                    // 7200000, negated -7200000, which gives 22:00 UTC the day before, or 00:00
                    // local. The offset is the one in effect now, not on the picked day.
                    calendar.setTimeInMillis((Long) selection + offset);
                    // Storing the calendar's time keeps model.selectedDate and the label below in
                    // step.
                    model.selectedDate = calendar.getTime();
                    completionDateTextView.setText(dateformatter.format(calendar.getTime()));
                }
            });

            // Shows the picker at once through the parent fragment manager.
            materialDatePicker.showNow(getParentFragmentManager(), "Completion Date");
        });


        //Google Analytics
        JalsaniaGAEventLogger gaEventLogger = new JalsaniaGAEventLogger(getActivity().getApplication());

        //OnClick for completing the reminder
        completeButtonView.setOnClickListener(view -> {

            // Empty text becomes null, and nothing is sent for it. Text that cannot be parsed
            // shows a toast and returns from the listener before anything is uploaded, so the user
            // can correct it and tap again.
            Integer currentOdometer;
            if (!currentOdometerEditTextView.getText().toString().isEmpty()){
                try{
                    currentOdometer = Integer.parseInt(currentOdometerEditTextView.getText().toString());
                } catch (NumberFormatException nfe){
                    Toast.makeText(this.getContext(), "Current odometer input format incorrect",Toast.LENGTH_LONG).show();
                    return;
                }
            }else{
                currentOdometer = null;
            }

            Double cost;
            if (!costEditTextView.getText().toString().isEmpty()){
                try{
                    cost = Double.parseDouble(costEditTextView.getText().toString());
                }catch(NumberFormatException nfe){
                    Toast.makeText(this.getContext(), "Cost input format incorrect",Toast.LENGTH_LONG).show();
                    return;
                }

            }else{
                cost = null;
            }

            Integer nextServiceMileage ;
            if (!nextServiceMileageEditTextView.getText().toString().isEmpty()){
                try{
                    nextServiceMileage = Integer.parseInt(nextServiceMileageEditTextView.getText().toString());
                }catch (NumberFormatException nfe){
                    Toast.makeText(this.getContext(), "Next service mileage input format incorrect",Toast.LENGTH_LONG).show();
                    return;
                }

            }else {
                nextServiceMileage = null;
            }

            String notes;
            if (!notesEditTextView.getText().toString().isEmpty()){
                notes = notesEditTextView.getText().toString();
            }else {
                notes = null;
            }

            // Passes the date explicitly from the view model. The result comes back later through
            // onFinishedCompleteMaintenanceReminder, while the analytics event below is logged
            // immediately.
            model.completeReminder(this, model.reminder.getReminderId(), currentOdometer, cost, nextServiceMileage, model.selectedDate, notes);

            //Google Analytics
            gaEventLogger.logMaintenanceJobEdit(model.reminder.getReminderId());

        });

    }


    /**
     * Called on the main thread when the upload ends. Success dismisses the form, then notifies
     * the listener. Failure keeps the entries and shows a toast through the application context,
     * which works even if the form is already gone.
     */
    @Override
    public void onFinishedCompleteMaintenanceReminder(Boolean isSuccess)
    {
        if (isSuccess) {
            this.dismiss();
            completionListener.onSuccessfulReminderCompletion();
        }
        else {
            Toast.makeText(appContext, "Reminder failed to upload. Please try again.",  Toast.LENGTH_SHORT).show();
        }
    }

}
