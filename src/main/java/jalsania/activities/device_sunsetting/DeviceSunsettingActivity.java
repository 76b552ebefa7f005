/*
 * Shows a form for ordering replacement trackers, then sends the shipping address to the RMA
 * service. The form is built from a sunset-device response passed in the launching intent.
 * onCreate binds the views and stores the response and a multiple-device flag in a
 * DeviceSunsettingViewModel, which picks the title, body and button text. It then prefills the
 * address fields from the response. The send button checks the input locally, first rejecting PO
 * Box addresses and then requiring the mandatory fields, before it enqueues the request. Every
 * server outcome ends in a non-cancellable alert that opens PreferenceTabItem's initial activity
 * in a fresh task.
 */
package jalsania.activities.device_sunsetting;

import jalsania.database.PreferenceTabItem;
import jalsania.webservice._old_services.util.AlertUtil;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.rma_devices.DeviceSunsetResponse;
import jalsania.webservice.authorized.rma_devices.RMA_API;
import jalsania.webservice.authorized.rma_devices.RMA_SendDevicesToAddressBody;
import jalsania.webservice.util.EmptyBody;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceSunsettingActivity extends AppCompatActivity implements Transition.TransitionListener {
    /**
     * Extras key under which the launching intent puts a Serializable DeviceSunsetResponse;
     * without it the screen shows the view model's fallback texts and nothing is prefilled.
     */
    public final static String RMA_RESPONSE_EXTRAS_KEY = "RMA_Response";
    /** A PO Box written after a street or a comma: only the full spelling, as the loose forms match inside street names. */
    public final static Pattern PO_BOX_WITHIN_LINE = Pattern.compile("\\b(?:p\\.?\\s*o\\.?|post\\s+office)\\s+box\\b");

    /**
     * Assigned in setViewBindings and null until onCreate has called it.
     */
    Button sendTrackerReplacementButton;
    EditText firstAndLastNameEditText, streetAddress1EditText, streetAddress2EditText, cityEditText, stateEditText, postalCodeEditText;
    TextView subtitleTextView, messageBodyTextView;

    /**
     * Holds the response and the multiple-device flag; the text getters read both, so both must be
     * set before any text is shown.
     */
    DeviceSunsettingViewModel deviceReplacementViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_sunsetting_layout);

        // Must follow setContentView so findViewById can find the views, and must come before the
        // code below that writes to them.
        setViewBindings();

        // The shared-element enter transition is separate from the window enter transition that
        // onAttachedToWindow clears, so this listener still receives its events.
        Transition enterTransition = getWindow().getSharedElementEnterTransition();
        enterTransition.addListener(this);

        // ViewModelProviders returns the same instance for this activity across configuration
        // changes, so the stored response survives rotation.
        deviceReplacementViewModel = ViewModelProviders.of(this).get(DeviceSunsettingViewModel.class);

        // An exception while reading the extras or filling the views is caught and dropped, and
        // setup continues to attach the click listener.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null){
                DeviceSunsetResponse response = (DeviceSunsetResponse)extras.getSerializable(RMA_RESPONSE_EXTRAS_KEY);
                if (response != null) {
                    deviceReplacementViewModel.response = response;

                    // Example: a device count of 3 sets the flag true, so the title, body and
                    // button use the multiple-device strings; a count of 1 or 0 keeps the single
                    // forms.
                    deviceReplacementViewModel.areMultipleDevicesBeingReplaced = response.getRmaDeviceCount() > 1;
                }

                // Runs even when the response is missing, in which case the view model gives its
                // generic title and the multiple-device body.
                subtitleTextView.setText(deviceReplacementViewModel.getMessageTitle());
                messageBodyTextView.setText(deviceReplacementViewModel.getMessageBody());

                sendTrackerReplacementButton.setText(deviceReplacementViewModel.getSendButtonText());

                // Only non-empty values are copied, so a blank server field leaves the layout's
                // own text or hint in place.
                if (response != null) {
                    if (response.getName() != null && !response.getName().isEmpty()) {
                        firstAndLastNameEditText.setText(response.getName());
                    }
                    if (response.getAddress1() != null && !response.getAddress1().isEmpty()) {
                        streetAddress1EditText.setText(response.getAddress1());
                    }
                    if (response.getAddress2() != null && !response.getAddress2().isEmpty()) {
                        streetAddress2EditText.setText(response.getAddress2());
                    }
                    if (response.getCity() != null && !response.getCity().isEmpty()) {
                        cityEditText.setText(response.getCity());
                    }
                    if (response.getState() != null && !response.getState().isEmpty()) {
                        stateEditText.setText(response.getState());
                    }
                    if (response.getPostalCode() != null && !response.getPostalCode().isEmpty()) {
                        postalCodeEditText.setText(response.getPostalCode());
                    }
                }
            }
        } catch (Exception e) {
        }

        // Inside the anonymous Callback below, this refers to the callback, so the activity is
        // captured here for the alerts.
        DeviceSunsettingActivity activity = this;
        sendTrackerReplacementButton.setOnClickListener(i -> {
            // The PO Box check runs before the required-field check, so a PO Box address gets that
            // message even when other fields are blank.
            if (doesAddressContainPOBox()) {
                AlertUtil.showAlert(this, "Invalid Address", "Sorry, we cannot ship replacement devices to a PO Box. Please enter an alternate address to continue.");
            }
            else if (!areRequiredFieldsFilledOut()) {
                AlertUtil.showAlert(this, "Invalid Address", "Please fill in all required fields.");
            }
            else {
                AuthorizedServiceGenerator.createService(RMA_API.class, getApplication())
                        .sendDevicesToAddress(new RMA_SendDevicesToAddressBody(
                                deviceReplacementViewModel.response.getDeviceType(),
                                firstAndLastNameEditText.getText().toString(),
                                streetAddress1EditText.getText().toString(),
                                streetAddress2EditText.getText().toString(),
                                cityEditText.getText().toString(),
                                stateEditText.getText().toString(),
                                postalCodeEditText.getText().toString(),
                                deviceReplacementViewModel.response.getRmaType()
                        ))
                        .enqueue(new Callback<EmptyBody>() {
                            @Override
                            public void onResponse(Call<EmptyBody> call, Response<EmptyBody> response) {
                                // A non-2xx reply arrives here rather than in onFailure; both
                                // paths show a non-cancellable alert whose only way out navigates
                                // away.
                                if (response.isSuccessful()) {
                                    AlertUtil.showAlertWithCallBackNotCancellable(
                                            activity,
                                            deviceReplacementViewModel.getSuccessfulSendTitle(),
                                            deviceReplacementViewModel.getSuccessfulSendMessageBody(),
                                            () -> navigateToLoggedInTabs()
                                    );
                                }
                                else {
                                    AlertUtil.showAlertWithCallBackNotCancellable(
                                            activity,
                                            "Order Not Completed",
                                            "Your free replacement tracker order could not be completed at this time. Please contact support@replacements.example to complete your transaction.",
                                            () -> navigateToLoggedInTabs()
                                    );
                                }
                            }

                            @Override
                            public void onFailure(Call<EmptyBody> call, Throwable t) {
                                // Called for transport errors such as no connection or an
                                // unparseable reply, and ends the same way as an unsuccessful
                                // response.
                                AlertUtil.showAlertWithCallBackNotCancellable(
                                        activity,
                                        "Order Not Completed",
                                        "Your free replacement tracker order could not be completed at this time. Please contact support@replacements.example to complete your transaction.",
                                        () -> navigateToLoggedInTabs()
                                );
                            }
                        });
            }

        });
    }

    private boolean areRequiredFieldsFilledOut() {
        return !streetAddress1EditText.getText().toString().isEmpty() &&
                !firstAndLastNameEditText.getText().toString().isEmpty() &&
                !cityEditText.getText().toString().isEmpty() &&
                !stateEditText.getText().toString().isEmpty() &&
                !postalCodeEditText.getText().toString().isEmpty();
    }

    /**
     * Lowercases both lines, then flags a line that either matches the broad pattern as a whole or
     * contains the full PO Box spelling anywhere.
     */
    private boolean doesAddressContainPOBox() {
        String addressLine1 = streetAddress1EditText.getText().toString().toLowerCase();
        String addressLine2 = streetAddress2EditText.getText().toString().toLowerCase();
        // Alternatives cover forms such as po box, p.o. box 12, pobox and box #7, but matches()
        // requires the whole line to be one of them. Example: po box 12 matches through the first
        // alternative as p, o, a space, box, a space, then the digits 12.
        String pattern = "p(\\s)?(.)?(\\s)?o(.)?\\s+(bo?x?)(\\s+)?[#]?(\\d+)?|(?i)\\b(?:p\\.?\\s*o\\.?|post\\s+office)\\s+box\\b|p(.)?o(.)?box|p(.)?o(.)?[#]?(\\d+)|box(\\s)?[#]?(\\d+)";
        Pattern p = Pattern.compile(pattern);
        Matcher addressLine1POBoxMatcher = p.matcher(addressLine1);
        Matcher addressLine2POBoxMatcher = p.matcher(addressLine2);
        // Example: 123 main st, p.o. box 5 fails matches() because it starts with digits, but
        // find() with PO_BOX_WITHIN_LINE locates p.o. box, so the line is flagged.
        boolean lineOneContainsPOBox = addressLine1POBoxMatcher.matches() || PO_BOX_WITHIN_LINE.matcher(addressLine1).find();
        boolean lineTwoContainsPOBox = addressLine2POBoxMatcher.matches() || PO_BOX_WITHIN_LINE.matcher(addressLine2).find();
        return lineOneContainsPOBox || lineTwoContainsPOBox;
    }

    /**
     * NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back cannot return to
     * this form after an order attempt; finish ends this instance as well.
     */
    final void navigateToLoggedInTabs() {
        Intent intent = PreferenceTabItem.createIntentForInitialActivity(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);

        finish();
    }

    /**
     * Each cast assumes the layout declares that id with a matching view type; an id absent from
     * the layout leaves its field null.
     */
    private void setViewBindings() {
        sendTrackerReplacementButton = (Button)findViewById(R.id.replacementButton);
        firstAndLastNameEditText = (EditText)findViewById(R.id.first_last_name);
        streetAddress1EditText = (EditText)findViewById(R.id.address1);
        streetAddress2EditText = (EditText)findViewById(R.id.address2);
        cityEditText = (EditText)findViewById(R.id.city);
        stateEditText = (EditText)findViewById(R.id.state);
        postalCodeEditText = (EditText)findViewById(R.id.postal_code);
        subtitleTextView = (TextView)findViewById(R.id.subtitle);
        messageBodyTextView = (TextView)findViewById(R.id.message_body);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Disable the enter animation
        Window window = getWindow();
        window.setEnterTransition(null);
    }

    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Create a new animation instance
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0f, 1f); // Fade in
        fadeInAnimation.setDuration(1000); // Animation duration in milliseconds
        fadeInAnimation.setRepeatCount(0); // No repeat

    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }
}
