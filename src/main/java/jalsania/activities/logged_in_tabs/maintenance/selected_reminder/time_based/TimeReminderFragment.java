/*
 * Shows a full-screen form for completing a time-based maintenance reminder and sends the
 * completion through TimeReminderViewModel. onCreateView only inflates the layout and caches its
 * views. onActivityCreated then gets the activity-scoped view model, marks the reminder as viewed,
 * fills the labels, and wires the two date pickers and the complete button. The chosen dates are
 * kept in the view model's completionDate and nextServiceDate fields, which completeReminder reads
 * when the button is tapped. The upload result comes back through
 * onFinishedCompleteMaintenanceReminder, which either closes the form and notifies the completion
 * listener or shows a toast.
 */
package jalsania.activities.logged_in_tabs.maintenance.selected_reminder.time_based;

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

public class TimeReminderFragment extends DialogFragment implements CompleteReminderCallback {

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
    private TextView nextServiceDateTextView;
    private EditText costEditTextView;
    private EditText notesEditTextView;
    private ConstraintLayout completionDateListItemView;
    private ConstraintLayout nextServiceDateListItemView;
    private TextView completeButtonView;
    private TextView titleTextView;

    /**
     * The framework recreates fragments through this no-argument constructor, which leaves
     * reminder and completionListener null; onActivityCreated recovers both from the view model
     * and the host activity.
     */
    public TimeReminderFragment() {
    }

    /**
     * Values given here take precedence over whatever the shared view model already held; see
     * onActivityCreated.
     */
    public TimeReminderFragment(MaintenanceReminder reminder, SuccessfulReminderCompletionListener completionListener) {
        this.reminder = reminder;
        this.completionListener = completionListener;
    }

    public static TimeReminderFragment newInstance(MaintenanceReminder reminder, SuccessfulReminderCompletionListener completionListener) {
        return new TimeReminderFragment(reminder, completionListener);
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
        View view = inflater.inflate(R.layout.time_reminder_form_layout, container, false);

        ImageView backArrowImageView = view.findViewById(R.id.back_arrow);
        backArrowImageView.setOnClickListener(v -> {
            dismiss();
        });

        trackerNameTextView = view.findViewById(R.id.tracker_name_text_view);
        reminderUnitTextView = view.findViewById(R.id.reminder_unit_text_view);
        completionDateTextView = view.findViewById(R.id.completion_date_selected_text_view);
        titleTextView = view.findViewById(R.id.title);
        nextServiceDateTextView = view.findViewById(R.id.next_service_date_text_view);

        completionDateListItemView = view.findViewById(R.id.completion_date_list_item);
        nextServiceDateListItemView = view.findViewById(R.id.next_service_date_list_item);

        costEditTextView = view.findViewById(R.id.cost_edit_text);
        notesEditTextView = view.findViewById(R.id.notes_edit_text);

        completeButtonView = view.findViewById(R.id.complete_button);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the view model and its reminder survive recreation of this
        // fragment.
        TimeReminderViewModel model = ViewModelProviders.of(requireActivity()).get(TimeReminderViewModel.class);
        appContext = requireContext().getApplicationContext();

        // After recreation the field is null and the reminder kept by the view model is used, so
        // at least one of the two must be non-null or the getters below throw.
        if (reminder != null)
            model.reminder = reminder;
        // When no listener was passed in, the hosting activity must implement
        // SuccessfulReminderCompletionListener or this cast throws.
        if (completionListener == null)
            completionListener = (SuccessfulReminderCompletionListener) requireActivity();

        // This must come after the reminder is copied in, because sawTheReminder does nothing
        // while the view model's reminder is null.
        model.sawTheReminder();

        titleTextView.setText(model.reminder.getServiceName());

        trackerNameTextView.setText(model.reminder.getDriverName());
        reminderUnitTextView.setText(String.valueOf(model.reminder.getReminderUnits()));

        // calendarNow starts as the current moment and becomes the default completion date; it is
        // then shifted in place to produce the default next service date.
        Calendar calendarNow = Calendar.getInstance();
        model.completionDate = calendarNow.getTime();
        completionDateTextView.setText(dateformatter.format(calendarNow.getTime()));

        // Reminder units are added as days, so the 28th of a 30-day month plus 5 units rolls over
        // to the 3rd of the next month. When units are null, the label keeps its layout text and
        // nextServiceDate stays equal to the completion moment.
        if (model.reminder.getReminderUnits() != null) {
            calendarNow.add(Calendar.DAY_OF_MONTH, model.reminder.getReminderUnits());
            nextServiceDateTextView.setText(dateformatter.format((calendarNow.getTime())));
        }
        model.nextServiceDate = calendarNow.getTime();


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
                        // offset moves that to local midnight. For example, at UTC+2 the offset is
                        // -7,200,000 ms, so midnight UTC becomes 22:00 UTC of the day before,
                        // which is 00:00 local time.
                        int offset = TimeZone.getDefault().getOffset(new Date().getTime()) * -1;

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(selection + offset);

                        model.completionDate = calendar.getTime();

                        completionDateTextView.setText(dateformatter.format((calendar.getTime())));

                    });

            // showNow commits the fragment transaction immediately instead of scheduling it.
            datePicker.showNow(getParentFragmentManager(), "Completion Date");
        });

        nextServiceDateListItemView.setOnClickListener(l -> {

            final MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.customCalendarTheme)
                    .setTitleText("Next Service Date")
                    .build();

            datePicker.addOnPositiveButtonClickListener(
                    (MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {

                        // This uses the same local-midnight conversion as the completion date
                        // picker.
                        int offset = TimeZone.getDefault().getOffset(new Date().getTime()) * -1;

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(selection + offset);

                        model.nextServiceDate = calendar.getTime();

                        nextServiceDateTextView.setText(dateformatter.format((calendar.getTime())));

                    });

            datePicker.showNow(getParentFragmentManager(), "Next Service Date");
        });

        // The logger is created once per onActivityCreated and shared by every tap of the complete
        // button.
        final JalsaniaGAEventLogger logger = new JalsaniaGAEventLogger(getActivity().getApplication());
        completeButtonView.setOnClickListener(l -> {

            // Empty fields are sent as null rather than as zero or an empty string; a non-empty
            // cost is parsed as a double.
            Double cost = null;
            String notes = null;

            if (!costEditTextView.getText().toString().isEmpty())
                cost = Double.parseDouble(costEditTextView.getText().toString());

            if (!notesEditTextView.getText().toString().isEmpty())
                notes = notesEditTextView.getText().toString();

            // completeReminder also reads the view model's current completionDate and
            // nextServiceDate, so the dates last picked are the ones uploaded. The analytics event
            // is logged as soon as the upload starts, before its outcome is known.
            model.completeReminder(this, model.reminder.getReminderId(), cost, notes);
            logger.logMaintenanceJobEdit(model.reminder.getReminderId());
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
