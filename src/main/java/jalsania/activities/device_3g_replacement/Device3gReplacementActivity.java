/*
 * Shows a shipping-address form for replacement trackers, pre-filled from an RMA_3G_Response
 * passed in the launching intent under the key "RMA_Response", and sends the address through
 * RMA_API.sendDevicesToAddress. onCreate binds the views, copies the response's device type and a
 * flag for "more than one device" into DeviceReplacementViewModel, and takes the title, body and
 * button text from that view model. A tap on the send button first rejects PO Box addresses, then
 * empty required fields, and only then enqueues the request. Every outcome of the request
 * (success, error status or network failure) ends in a non-cancellable alert whose dismissal moves
 * to the initial logged-in screen.
 */
package jalsania.activities.device_3g_replacement;

import jalsania.activities.device_sunsetting.DeviceSunsettingActivity;
import jalsania.database.PreferenceTabItem;
import jalsania.webservice._old_services.util.AlertUtil;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.rma_devices.RMA_3G_Response;
import jalsania.webservice.authorized.rma_devices.RMA_API;
import jalsania.webservice.authorized.rma_devices.RMA_SendDevicesToAddressBody;
import jalsania.webservice.util.EmptyBody;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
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

/**
 * Registers itself as listener on the shared-element enter transition; only onTransitionEnd has a
 * body.
 */
public class Device3gReplacementActivity extends AppCompatActivity implements Transition.TransitionListener {

    /**
     * Shared with the click handler and the network callback, which read deviceType and the
     * multiple-device flag from it after onCreate has filled them.
     */
    DeviceReplacementViewModel deviceReplacementViewModel;

    Button sendTrackerReplacementButton;
    EditText firstAndLastNameEditText;
    EditText streetAddress1EditText;
    EditText streetAddress2EditText;
    EditText cityEditText;
    EditText stateEditText;
    EditText postalCodeEditText;
    TextView subtitleTextView;
    TextView messageBodyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3g_replacement);

        setViewBindings();

        // The listener is added after setViewBindings, so the views already exist when a
        // transition callback runs.
        Transition activitySharedElementTransition = getWindow().getSharedElementEnterTransition();
        activitySharedElementTransition.addListener(this);

        // The view model must be fetched before the intent is read, because the next block writes
        // the response data into it.
        deviceReplacementViewModel = ViewModelProviders.of(this).get(DeviceReplacementViewModel.class);

        try {
            // A missing extras bundle, a missing key or a failed cast throws here and is absorbed
            // by the empty catch, leaving the view model at its defaults and the form blank.
            RMA_3G_Response response = (RMA_3G_Response) getIntent().getExtras().getSerializable("RMA_Response");

            if (response != null) {
                deviceReplacementViewModel.response = response;
                deviceReplacementViewModel.deviceType = response.getDeviceType();

                // A count of 2 or more sets the flag, for example 3 gives true, while 1 or 0 gives
                // false and selects the single-device strings.
                deviceReplacementViewModel.areMultipleDevicesBeingReplaced = response.getRmaDeviceCount() > 1;
            }

            // These calls run after the view model fields are set, so the texts match the received
            // device type and count.
            subtitleTextView.setText(deviceReplacementViewModel.getMessageTitle());
            messageBodyTextView.setText(deviceReplacementViewModel.getMessageBody());
            sendTrackerReplacementButton.setText(deviceReplacementViewModel.getSendButtonText());

            // Each address field is pre-filled only when the response value is non-null and
            // non-empty, so blank server values keep the field's empty state.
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
        } catch (Exception e) {
        }

        // Kept as a named reference because inside the anonymous Callback below, "this" would
        // refer to the callback rather than the activity.
        Device3gReplacementActivity activity = this;
        sendTrackerReplacementButton.setOnClickListener(view -> {
            // The PO Box check runs first, so an address such as "box 5" with other fields empty
            // reports the PO Box message, not the required-fields one.
            if (doesAddressContainPOBox()) {
                AlertUtil.showAlert(this, "Invalid Address", "Sorry, we cannot ship replacement devices to a PO Box. Please enter an alternate address to continue.");
            } else if (!areRequiredFieldsFilledOut()) {
                AlertUtil.showAlert(this, "Invalid Address", "Please fill in all required fields.");
            } else {
                // The field values are read at the moment of the tap; streetAddress2 may be empty
                // because it is not among the required fields, and the device type comes from the
                // view model, not from the form.
                AuthorizedServiceGenerator.createService(RMA_API.class, getApplication())
                                          .sendDevicesToAddress(new RMA_SendDevicesToAddressBody(deviceReplacementViewModel.deviceType,
                                                                                                 firstAndLastNameEditText.getText()
                                                                                                                         .toString(),
                                                                                                 streetAddress1EditText.getText()
                                                                                                                       .toString(),
                                                                                                 streetAddress2EditText.getText()
                                                                                                                       .toString(),
                                                                                                 cityEditText.getText().toString(),
                                                                                                 stateEditText.getText().toString(),
                                                                                                 postalCodeEditText.getText().toString()))
                                          .enqueue(new Callback<EmptyBody>() {
                                              @Override
                                              public void onResponse(Call<EmptyBody> call, Response<EmptyBody> response) {
                                                  // A successful HTTP status takes the single or
                                                  // multiple confirmation texts from the view model;
                                                  // any other status falls to the generic failure
                                                  // alert.
                                                  if (response.isSuccessful()) {
                                                      String title = deviceReplacementViewModel.getSuccessfulSendTitle();
                                                      String messageBody = deviceReplacementViewModel.getSuccessfulSendMessageBody();

                                                      // The alert is not cancellable, so the user can only
                                                      // leave through its callback, which navigates away.
                                                      AlertUtil.showAlertWithCallBackNotCancellable(activity, title, messageBody, () -> navigateToLoggedInTabs());
                                                  } else {
                                                      AlertUtil.showAlertWithCallBackNotCancellable(activity,
                                                                                                    "Order Not Completed",
                                                                                                    "Your free replacement tracker order could not be completed at this time. Please contact support@tracker-help.example to complete your transaction.",
                                                                                                    () -> navigateToLoggedInTabs());
                                                  }
                                              }

                                              @Override
                                              public void onFailure(Call<EmptyBody> call, Throwable t) {
                                                  // Network or conversion failures get the same
                                                  // message and exit path as an unsuccessful status.
                                                  AlertUtil.showAlertWithCallBackNotCancellable(activity,
                                                                                                "Order Not Completed",
                                                                                                "Your free replacement tracker order could not be completed at this time. Please contact support@tracker-help.example to complete your transaction.",
                                                                                                () -> navigateToLoggedInTabs());
                                              }
                                          });
            }
        });
    }

    private boolean areRequiredFieldsFilledOut() {
        return !streetAddress1EditText.getText().toString().isEmpty() && !firstAndLastNameEditText.getText().toString().isEmpty() &&
                !cityEditText.getText().toString().isEmpty() && !stateEditText.getText().toString().isEmpty() &&
                !postalCodeEditText.getText().toString().isEmpty();
    }

    /**
     * Returns true when either address line, lower-cased, fits one of the local spellings as a
     * whole line, or contains a match of DeviceSunsettingActivity.PO_BOX_WITHIN_LINE anywhere in
     * it.
     */
    private boolean doesAddressContainPOBox() {
        // Lower-casing lets the lower-case letters in the local pattern match input typed in any
        // case, for example "P.O. Box 12" becomes "p.o. box 12".
        String firstLine = streetAddress1EditText.getText().toString().toLowerCase();
        String secondLine = streetAddress2EditText.getText().toString().toLowerCase();

        // Common spellings of a PO Box address
        Pattern pattern = Pattern.compile(
                "p(\\s)?(.)?(\\s)?o(.)?\\s+(bo?x?)(\\s+)?[#]?(\\d+)?" +
                        "|(?i)\\b(?:p\\.?\\s*o\\.?|post\\s+office)\\s+box\\b" +
                        "|p(.)?o(.)?box" +
                        "|p(.)?o(.)?[#]?(\\d+)" +
                        "|box(\\s)?[#]?(\\d+)");

        // matches() needs the entire line to fit one alternative: "p.o. box 12" passes through the
        // first alternative (p, ".", o, ".", space, "box", space, "12"), while "12 main st" fits
        // none.
        Matcher firstLineMatcher = pattern.matcher(firstLine);
        Matcher secondLineMatcher = pattern.matcher(secondLine);

        firstLineMatcher.matches();
        secondLineMatcher.matches();

        // The find() checks cover box spellings surrounded by other text, which the whole-line
        // matches() checks miss.
        return firstLineMatcher.matches() || secondLineMatcher.matches()
                || DeviceSunsettingActivity.PO_BOX_WITHIN_LINE.matcher(firstLine).find() || DeviceSunsettingActivity.PO_BOX_WITHIN_LINE.matcher(secondLine).find();
    }

    /**
     * Called from every alert callback after the order request, whatever its result.
     */
    final void navigateToLoggedInTabs() {
        Intent intent = PreferenceTabItem.createIntentForInitialActivity(this);
        // NEW_TASK with CLEAR_TASK empties the existing task, so Back cannot return to this form
        // after an order attempt.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Must run right after setContentView and before any field is used, since every view field
     * stays null until assigned here.
     */
    private void setViewBindings() {
        sendTrackerReplacementButton = findViewById(R.id.replacementButton);
        firstAndLastNameEditText = findViewById(R.id.first_last_name);
        streetAddress1EditText = findViewById(R.id.address1);
        streetAddress2EditText = findViewById(R.id.address2);
        cityEditText = findViewById(R.id.city);
        stateEditText = findViewById(R.id.state);
        postalCodeEditText = findViewById(R.id.postal_code);
        subtitleTextView = findViewById(R.id.subtitle);
        messageBodyTextView = findViewById(R.id.message_body);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the window's plain enter transition; the shared-element enter transition
        // registered in onCreate is a separate setting.
        getWindow().setEnterTransition(null);
    }

    /**
     * Empty bodies are kept only to satisfy Transition.TransitionListener.
     */
    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(0);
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
