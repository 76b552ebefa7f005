/*
 * Shows a full-screen form for completing a usage-hours maintenance reminder and sends it through
 * UsageHoursReminderViewModel. onCreateView inflates the layout and caches its views.
 * onActivityCreated gets the activity-scoped view model, marks the reminder as viewed, prefills
 * the completion date, the estimated usage hours and the next service usage hours, and wires the
 * date picker and the complete button. The picked date is kept in the view model's dateComplete
 * field, while the hour values are read back from the views when complete is tapped. The upload
 * result arrives in onFinishedCompleteMaintenanceReminder, which either closes the form and
 * notifies the listener or shows a toast.
 */
package jalsania.activities.logged_in_tabs.maintenance.selected_reminder.usage_hours_based;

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

public class UsageHoursReminderFragment extends DialogFragment implements CompleteReminderCallback {

    /**
     * Every date in the form is shown as a month abbreviation in the default locale, a two-digit
     * day and a four-digit year.
     */
    SimpleDateFormat dateformatter = new SimpleDateFormat("MMM dd, yyyy"); //Date format
    private MaintenanceReminder reminder;
    private SuccessfulReminderCompletionListener completionListener;
    private Context appContext; // the upload can end after the form was closed

    private TextView trackerNameTextView;
    private TextView reminderUnitTextView;
    private TextView completionDateTextView;
    private TextView estimatedUsageHoursTextView;
    private EditText costEditTextView;
    private EditText notesEditTextView;
    private EditText odometerEditTextView;
    private EditText nextServiceUsageHoursEditTextView;
    private ConstraintLayout completionDateListItemView;
    private TextView completeButtonView;
    private TextView titleTextView;

    /**
     * The framework recreates fragments through this no-argument constructor, which leaves
     * reminder and completionListener null; onActivityCreated recovers both from the view model
     * and the host activity.
     */
    public UsageHoursReminderFragment() {
    }

    /**
     * Values given here take precedence over whatever the shared view model already held; see
     * onActivityCreated.
     */
    public UsageHoursReminderFragment(MaintenanceReminder reminder, SuccessfulReminderCompletionListener completionListener) {
        this.reminder = reminder;
        this.completionListener = completionListener;
    }

    public static UsageHoursReminderFragment newInstance(MaintenanceReminder reminder, SuccessfulReminderCompletionListener completionListener) {
        return new UsageHoursReminderFragment(reminder, completionListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why the full-screen theme is
        // applied in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogMaintenance);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to fill the screen; requireNonNull turns a missing
            // window into an immediate NullPointerException.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are only looked up and cached here; they are filled and given listeners in
        // onActivityCreated.
        View view = inflater.inflate(R.layout.usage_hours_reminder_form_layout, container, false);

        ImageView backArrowImageView = view.findViewById(R.id.back_arrow);
        backArrowImageView.setOnClickListener(v -> {
            dismiss();
        });

        trackerNameTextView = view.findViewById(R.id.tracker_name_text_view);
        reminderUnitTextView = view.findViewById(R.id.reminder_unit_text_view);
        completionDateTextView = view.findViewById(R.id.completion_date_selected_text_view);
        titleTextView = view.findViewById(R.id.title);
        estimatedUsageHoursTextView = view.findViewById(R.id.estimated_usage_hours_text_view);

        completionDateListItemView = view.findViewById(R.id.completion_date_list_item);

        costEditTextView = view.findViewById(R.id.cost_edit_text);
        notesEditTextView = view.findViewById(R.id.notes_edit_text);
        odometerEditTextView = view.findViewById(R.id.current_odometer_edit_text);
        nextServiceUsageHoursEditTextView = view.findViewById(R.id.next_service_usage_hours_edit_text);

        completeButtonView = view.findViewById(R.id.complete_button);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the view model and its reminder survive recreation of this
        // fragment.
        UsageHoursReminderViewModel reminderViewModel = ViewModelProviders.of(requireActivity()).get(UsageHoursReminderViewModel.class);
        appContext = requireContext().getApplicationContext();

        // After recreation the field is null and the reminder kept by the view model is used, so
        // at least one of the two must be non-null or the getters below throw.
        if (reminder != null)
            reminderViewModel.reminder = reminder;
        // When no listener was passed in, the hosting activity must implement
        // SuccessfulReminderCompletionListener or this cast throws.
        if (completionListener == null)
            completionListener = (SuccessfulReminderCompletionListener) requireActivity();

        // This must come after the reminder is copied in, because sawTheReminder does nothing
        // while the view model's reminder is null.
        reminderViewModel.sawTheReminder();

        titleTextView.setText(reminderViewModel.reminder.getServiceName());

        trackerNameTextView.setText(reminderViewModel.reminder.getDriverName());
        reminderUnitTextView.setText(String.valueOf(reminderViewModel.reminder.getReminderUnits()));

        // The current moment is the default completion date until a date is picked.
        Calendar calendarNow = Calendar.getInstance();
        reminderViewModel.dateComplete = calendarNow.getTime();
        completionDateTextView.setText(dateformatter.format(calendarNow.getTime()));

        // The estimate shown here is later parsed back as the profile usage hours sent with the
        // completion. When the estimate is null, the label keeps its layout text.
        if (reminderViewModel.reminder.getEstimatedUsageHours() != null) {
            estimatedUsageHoursTextView.setText(String.valueOf(reminderViewModel.reminder.getEstimatedUsageHours()));
        }

        // Both values are checked first because the sum unboxes them. For example, 250 units with
        // an estimate of 1200 prefills 1450, which the user may edit before completing.
        if (reminderViewModel.reminder.getReminderUnits() != null && reminderViewModel.reminder.getEstimatedUsageHours() != null) {
            int nextUsageHours = reminderViewModel.reminder.getReminderUnits() + reminderViewModel.reminder.getEstimatedUsageHours();
            nextServiceUsageHoursEditTextView.setText(String.valueOf(nextUsageHours));
        }

        completionDateListItemView.setOnClickListener(l -> {

            // A new picker is built on each tap, and its listener writes straight into the view
            // model.
            final MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.customCalendarTheme)
                    .setTitleText("Completion Date")
                    .build();

            datePicker.addOnPositiveButtonClickListener(
                    (MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {

                        // The picker returns midnight UTC of the chosen day; subtracting the local
                        // offset moves that to local midnight. For example, at UTC-5 the offset is
                        // +18,000,000 ms, so midnight UTC becomes 05:00 UTC, which is 00:00 local
                        // time.
                        int offset = TimeZone.getDefault().getOffset(new Date().getTime()) * -1;

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(selection + offset);

                        reminderViewModel.dateComplete = calendar.getTime();

                        completionDateTextView.setText(dateformatter.format((calendar.getTime())));

                    });

            // showNow commits the fragment transaction immediately instead of scheduling it.
            datePicker.showNow(getParentFragmentManager(), "Completion Date");
        });

        // The logger is created once per onActivityCreated and shared by every tap of the complete
        // button.
        final JalsaniaGAEventLogger logger = new JalsaniaGAEventLogger(getActivity().getApplication());
        completeButtonView.setOnClickListener(l -> {

            // Each field left empty is sent as null. A non-empty cost is parsed as a double, and
            // non-empty hour fields as whole numbers.
            Double cost = null;
            String notes = null;
            Integer nextUsageHours = null;
            Integer profileUsageHours = null;

            if (!costEditTextView.getText().toString().isEmpty())
                cost = Double.parseDouble(costEditTextView.getText().toString());

            if (!notesEditTextView.getText().toString().isEmpty())
                notes = notesEditTextView.getText().toString();

            if (!nextServiceUsageHoursEditTextView.getText().toString().isEmpty())
                nextUsageHours = Integer.parseInt(nextServiceUsageHoursEditTextView.getText().toString());

            // The estimate is read back from the label rather than from the reminder, so the value
            // displayed is the value sent.
            if (!estimatedUsageHoursTextView.getText().toString().isEmpty())
                profileUsageHours = Integer.parseInt(estimatedUsageHoursTextView.getText().toString());

            // The date is not passed here; completeReminder reads dateComplete from the view
            // model, so the last picked date is the one uploaded. The event is logged as soon as
            // the upload starts, before its outcome is known.
            reminderViewModel.completeReminder(this, reminderViewModel.reminder.getReminderId(), null, cost,
                    profileUsageHours, nextUsageHours, notes);
            logger.logMaintenanceJobEdit(reminderViewModel.reminder.getReminderId());
        });
    }

    /**
     * This is called from the task's onPostExecute, so it runs on the main thread. On success the
     * form is dismissed before the listener is told; on failure the form stays open with its
     * inputs, so complete can be tapped again.
     */
    @Override
    public void onFinishedCompleteMaintenanceReminder(Boolean isSuccess) {
        if (isSuccess) {
            dismiss();
            completionListener.onSuccessfulReminderCompletion();
        } else {
            Toast.makeText(appContext, "Reminder failed to upload. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
