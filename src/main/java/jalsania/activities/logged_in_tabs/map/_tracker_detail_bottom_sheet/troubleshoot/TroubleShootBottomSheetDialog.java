/*
 * Shows a troubleshooting bottom sheet for one tracker, with buttons to reset the tracker, to open
 * a ticket, and to close the sheet. The tracker comes in through the constructor and is also
 * stored in TroubleShootViewModel, so a sheet the framework rebuilds can still find it. The reset
 * and ticket buttons each read a stored time for the tracker's device number and ask CalendarUtil
 * whether enough time has passed. If it has, or no time is stored, the request goes to the view
 * model together with a result dialog. If not, a popup says how long it has been. A progress bar
 * follows the view model's loading flag.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.troubleshoot;

import jalsania.database.entities.trackers.Tracker;
import jalsania.util.CalendarUtil;
import jalsania.util.SystemUtil;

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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TroubleShootBottomSheetDialog extends BottomSheetDialogFragment {
    TroubleShootViewModel vm;
    ImageButton resetTrackerButton, createTicketButton, closeSheetButton;
    TextView resetTrackerLabel, createTicketLabel, statusTitleTextView, statusDescriptionTextView, trackerNameTextView;
    //just to keep track of the last tracker that this bottom sheet was opened for.
    private Tracker tracker;
    ProgressBar progressIndicator;
    private int red, blue;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment, which leaves
     * tracker null until onCreate reads it back from the view model.
     */
    public TroubleShootBottomSheetDialog(){

    }
    /**
     * Used when opening the sheet for a chosen tracker; onCreate then copies this tracker into the
     * view model.
     */
    public TroubleShootBottomSheetDialog(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vm = ViewModelProviders.of(this).get(TroubleShootViewModel.class);
        // recreated by the framework after the screen turns: the model still holds the tracker
        if (tracker == null) {
            tracker = vm.tracker;
        }
        // Writing the tracker back means that a later recreation finds it in the model, even when
        // it was first passed only to the constructor.
        vm.tracker = tracker;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.troubleshoot_bottom_sheet, container, false);

        // Colours are resolved against the fragment's context, so they are read here, where the
        // view is created.
        red = ContextCompat.getColor(this.getContext(), R.color.alerts_red);
        blue = ContextCompat.getColor(this.getContext(), R.color.blue_button_color);

        resetTrackerButton = view.findViewById(R.id.reset_tracker_button);
        resetTrackerButton.setOnClickListener(clickedView -> {
            // Time of the last reset of this device, or -1 if it was never reset
            long mostRecentResetTimeMillis = SystemUtil.getSharedPreferences(getContext()).getLong("reset " + tracker.getDeviceNumber(), -1);
            // A stored time that is present but too recent shows a popup instead of sending the
            // request. The popup text asks the user to wait a full hour.
            if (mostRecentResetTimeMillis != -1) {
                if (CalendarUtil.hasItBeenOneHour(mostRecentResetTimeMillis)) {
                    // The result dialog is built but not shown, and is passed to the view model
                    // together with the context.
                    vm.sendTrackerResetRequest(getContext(), buildDialogForResult());
                } else {
                    showTrackerAlreadyResetErrorPopup(mostRecentResetTimeMillis);
                }
            } else {
                vm.sendTrackerResetRequest(getContext(), buildDialogForResult());
            }
        });


        createTicketButton = view.findViewById(R.id.create_ticket_button);
        createTicketButton.setOnClickListener(clickedView -> {
            // Time of the last ticket for this device, or -1 if none was created
            long mostRecentTicketTimeMillis = SystemUtil.getSharedPreferences(getContext()).getLong("ticket " + tracker.getDeviceNumber(), -1);
            // Uses the same pattern as the reset button, but with the "ticket" key and the 24-hour
            // check, so it opens the ticket form only when no time is stored or the check passes.
            if (mostRecentTicketTimeMillis != -1) {
                if (CalendarUtil.hasItBeenTwentyFourHours(mostRecentTicketTimeMillis)) {
                    showTicketPopup();
                } else {
                    showMustWait24HrsToMakeAnotherTicketPopup(mostRecentTicketTimeMillis);
                }
            } else {
                showTicketPopup();
            }
        });

        progressIndicator = view.findViewById(R.id.troubleshoot_progress_indicator);
        trackerNameTextView = view.findViewById(R.id.troubleshoot_tracker_name_textview);
        // The name label is filled only when a tracker is known. A full driver name takes
        // priority, and it needs both parts, so a first name without a last name falls back to the
        // vehicle name. With neither, the label keeps its layout text.
        if (tracker != null) {
            if (tracker.getDriverFirstName() != null && tracker.getDriverLastName() != null) {
                String driverFullName = tracker.getDriverFirstName() + " " + tracker.getDriverLastName();
                trackerNameTextView.setText(driverFullName);
            } else if (tracker.getVehicleName() != null) {
                trackerNameTextView.setText(tracker.getVehicleName());
            }
        }
        statusTitleTextView = view.findViewById(R.id.status_title_text);
        statusDescriptionTextView = view.findViewById(R.id.status_description_text);
        resetTrackerLabel = view.findViewById(R.id.reset_tracker_label);
        createTicketLabel = view.findViewById(R.id.create_ticket_label);

        closeSheetButton = view.findViewById(R.id.troubleshoot_bottom_sheet_close_button);
        closeSheetButton.setOnClickListener(clickedView -> dismiss());

        // INVISIBLE keeps the bar's space in the layout, so the sheet does not shift when loading
        // starts or stops.
        Observer<Boolean> loadingVisibilityObserver = bool -> {
            if (bool) progressIndicator.setVisibility(View.VISIBLE);
            else progressIndicator.setVisibility(View.INVISIBLE);
        };

        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        vm.getLoadingIndicatoryVisibility().observe(this, loadingVisibilityObserver);

        return view;
    }

    private void showTrackerAlreadyResetErrorPopup(long mostRecentResetTimeMillis) {
        // The ContextThemeWrapper applies the app's modal theme to this popup and to the other
        // dialogs built in this class.
        AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme)).create();
        alertDialog.setTitle("Tracker Already Reset");
        alertDialog.setMessage("It has been "
        + CalendarUtil.howManyMinutesFromNow(mostRecentResetTimeMillis)
                + " minute(s) since you reset this tracker. We recommend waiting a full hour before taking additional steps.");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog, which) ->
                dialog.dismiss());
        alertDialog.show();
    }

    private void showMustWait24HrsToMakeAnotherTicketPopup(long mostRecentTicketTimeMillis) {
        AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme)).create();
        alertDialog.setTitle("Ticket Already Sent");
        alertDialog.setMessage("It has been " + CalendarUtil.howManyHoursAndMinutesFromNow(mostRecentTicketTimeMillis) +
                " since you created your last ticket. Please wait at least 24 hours before creating another one. Thank you.");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog, which) ->
                dialog.dismiss());
        alertDialog.show();
    }

    /**
     * Returns an unshown dialog that has only an OK button, which dismisses it. The callers in
     * this class give it to the view model rather than showing it themselves.
     */
    private AlertDialog buildDialogForResult() {
        AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme)).create();
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog, which) ->
                dialog.dismiss());
        return alertDialog;
    }

    private void showTicketPopup() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme));

        alertDialog.setTitle("Create Ticket");

        // The view is inflated with no parent because the dialog adds it through setView.
        View view = getLayoutInflater().inflate(R.layout.a_new_preset_new_dialog, null);

        alertDialog.setView(view);

        EditText editText = view.findViewById(R.id.editText);
        editText.setHint("Description of problem");

        alertDialog.setPositiveButton("Send", (dialog, which) -> {
            // Only an empty string is rejected, so text made only of spaces is still sent. The
            // Builder dismisses the dialog after this click in either branch, so the toast appears
            // after the form has closed.
            if(editText.getText().toString().length() > 0) {
                vm.sendTicket(getContext(), buildDialogForResult(), editText.getText().toString());
            } else {
                Toast.makeText(this.getContext(), "Can't send ticket with empty description", Toast.LENGTH_LONG).show();
            }
        });

        // A null listener makes Cancel simply close the form.
        alertDialog.setNegativeButton("Cancel", null);
        alertDialog.create().show();
    }

}
