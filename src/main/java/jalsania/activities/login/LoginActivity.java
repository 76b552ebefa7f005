/*
 * Login screen that collects a username, a password and an optional custom server, and hands them
 * to LoginViewModel. It receives the view model's results through ViewModelOneTimeEventListener:
 * showAlert for errors, showProgressIndicator for the spinner, and successfullyAuthenticated once
 * credentials and user data are stored. On success, managers get an extra device-list request that
 * can send them to the device-sunsetting screen. Everyone else goes to the initial tab screen with
 * the task cleared, as does any manager whose request fails or returns no devices. The form stays
 * transparent during the shared-element entry transition, fades in when it ends, and location
 * permission is requested at that point.
 */
package jalsania.activities.login;

import jalsania.activities.device_sunsetting.DeviceSunsettingActivity;
import jalsania.activities.forgot_password.ForgotPasswordActivity;
import jalsania.database.PreferenceTabItem;
import jalsania.database.UserRole;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.util.AlertUtil;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.rma_devices.DeviceSunsetResponse;
import jalsania.webservice.authorized.rma_devices.RMA_API;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Transition;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements Transition.TransitionListener, ViewModelOneTimeEventListener {
    private LoginViewModel loginViewModel;
    private EditText usernameEdit;
    private EditText passwordEdit;
    private EditText customServerEdit;
    private ProgressBar progressBar;
    private Button loginButton;

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Registered in onCreate, before the transition runs, so onTransitionStart can hide the
        // form and onTransitionEnd can fade it back in.
        getWindow().getSharedElementEnterTransition().addListener(this);

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // The view model outlives configuration changes, so each new activity instance registers
        // itself here; setListener casts it to the listener interface, which this class must keep
        // implementing.
        loginViewModel.setListener(this);

        customServerEdit = this.<EditText>findViewById(R.id.customServer);
        usernameEdit = this.<EditText>findViewById(R.id.loginUsernameEdit);
        // Shows the custom-server field once the username starts with u~ or u:, the same prefixes
        // determineServerMode maps to CUSTOM.
        usernameEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String username = s.toString();
                if (username.length() >= 2) {
                    String substr = username.substring(0, 2);
                    if (substr.equals("u~") || substr.equals("u:"))
                        customServerEdit.setVisibility(View.VISIBLE);
                }
                else {
                    // Fewer than two characters can't hold a prefix, so the field is hidden; e.g.
                    // deleting back to "u" hides it.
                    customServerEdit.setVisibility(View.GONE);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
        passwordEdit = this.<EditText>findViewById(R.id.loginPasswordEdit);
        progressBar = this.<ProgressBar>findViewById(R.id.loginProgressBar);

        loginButton = this.<Button>findViewById(R.id.loginButton);
        loginButton.setOnClickListener(view -> {
            // The custom server text is sent even when its field is hidden; the view model passes
            // it along with the mode it derives from the username prefix.
            loginViewModel.login(usernameEdit.getText().toString(), passwordEdit.getText().toString(), customServerEdit.getText().toString());
        });

        Button startForgotPasswordButton = this.findViewById(R.id.loginForgotPasswordButton);
        startForgotPasswordButton.setOnClickListener(view -> {
            // The raw username, including any server prefix, is forwarded as the email address
            // together with the custom server text.
            String emailAddress = usernameEdit.getText().toString();
            Intent intent = new Intent(this, ForgotPasswordActivity.class);
            intent.putExtra("username", emailAddress);
            intent.putExtra("customServer", customServerEdit.getText().toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the ordinary enter transition once attached, leaving only the shared-element
        // transition to animate the screen in.
        getWindow().setEnterTransition(null);
    }

    @Override public void showAlert(final String title, final String message) {
        AlertUtil.showErrorAlert(this, title, message);
    }

    @Override public void showProgressIndicator(final boolean visible) {
        // Returns early if the progress bar has not been found yet, so the call does nothing.
        if (progressBar == null){
            return;
        }

        // INVISIBLE rather than GONE keeps the bar's space in the layout, so hiding it does not
        // shift the form.
        if (visible)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.INVISIBLE);
    }

    @Override public void successfullyAuthenticated() {
        // The industry-selection sync is started without waiting for it; routing below does not
        // depend on its result.
        LinxupRepo linxupRepo = LinxupRepo.getInstance(getApplication());
        linxupRepo.syncIndustrySelectionData();


        var userRepo = UserCredentialRepo.getInstance(getApplication());
        // Only managers trigger the device-list request; every other role goes straight to the tab
        // screen.
        if(userRepo.getLoggedInUserRole() == UserRole.Manager) {
             AuthorizedServiceGenerator.createService(RMA_API.class, getApplication())
                    .getRMADevices()
                    .enqueue(new Callback<DeviceSunsetResponse>() {
                @Override public void onResponse(
                        final Call<DeviceSunsetResponse> call,
                        final Response<DeviceSunsetResponse> response
                ) {

                    if(response.isSuccessful())
                    {
                        // A null body throws inside the try and is caught, so it falls back to the
                        // tab screen just like a zero count or an error status.
                        try {
                            var rmaResponse = response.body();
                            if (rmaResponse.getRmaDeviceCount() > 0) {
                                final Intent intent = new Intent(LoginActivity.this, DeviceSunsettingActivity.class);
                                // The whole response object is passed as an extra, so
                                // DeviceSunsetResponse must be Serializable or Parcelable.
                                intent.putExtra("RMA_Response", rmaResponse);
                                // NEW_TASK with CLEAR_TASK clears the existing task, which ends
                                // this login screen, so pressing back on the next screen cannot
                                // return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);


                            }
                            else {
                                navigateToLoggedInTabs();
                            }
                        }
                        catch (final Exception e){
                            navigateToLoggedInTabs();
                        }
                    }
                    else {
                        navigateToLoggedInTabs();
                    }

                }
                // A transport failure is treated the same as having no devices, so the check never
                // blocks login.
                @Override public void onFailure(final Call<DeviceSunsetResponse> call, final Throwable t) {
                    navigateToLoggedInTabs();

                }
            });
        } else {
                navigateToLoggedInTabs();
        }
    }

    private void navigateToLoggedInTabs() {
        // Which screen opens first is decided by PreferenceTabItem, not here.
        final Intent intent = PreferenceTabItem.createIntentForInitialActivity(this);
        // Same flags as the sunsetting route, so the login screen is removed from the back stack;
        // finish() then ends this activity explicitly as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override protected void onDestroy() {
        progressBar.setVisibility(View.INVISIBLE);
        super.onDestroy();
    }

    @Override public void onTransitionStart(final Transition transition) {
        // Hides the form while the shared element moves; onTransitionEnd restores it.
        loginButton.setAlpha(0);
        usernameEdit.setAlpha(0);
        passwordEdit.setAlpha(0);
    }
    @Override public void onTransitionEnd(final Transition transition) {
        // Alpha is set back to 1 first, then the one-second 0-to-1 animation draws the fade-in;
        // all three views share one animation object, so they fade in step.
        loginButton.setAlpha(1);
        usernameEdit.setAlpha(1);
        passwordEdit.setAlpha(1);

        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(1000);
        fadeInAnimation.setRepeatCount(0);
        loginButton.startAnimation(fadeInAnimation);
        usernameEdit.startAnimation(fadeInAnimation);
        passwordEdit.startAnimation(fadeInAnimation);

        // Fine and coarse location are requested together, with request code 0, only when fine
        // location is not yet granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
    }
    /**
     * The remaining transition callbacks need no action.
     */
    @Override public void onTransitionCancel(final Transition transition) { }
    @Override public void onTransitionPause(final Transition transition) { }
    @Override public void onTransitionResume(final Transition transition) { }
}
