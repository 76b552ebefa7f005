/*
 * generateForgotPassword checks the typed address, derives the server mode and the plain e-mail
 * through LoginViewModel, and posts the address with this instance's uuid; an "OK" status leads to
 * codeSent. saveNewPassword checks the code and both passwords locally, then posts them with the
 * same uuid, and an "OK" status leads to passwordSaved. Results go out through eventListener,
 * which the activity sets and onCleared clears; every network callback returns early once it is
 * null. generateForgotPassword has to run first, because it sets serverMode, which otherwise stays
 * PRODUCTION for both requests.
 */
package jalsania.activities.forgot_password;

import jalsania.activities.login.LoginViewModel;
import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice.unauthorized.UnauthorizedServiceGenerator;
import jalsania.webservice.unauthorized.authenticate.AuthAPI;
import jalsania.webservice.unauthorized.authenticate.ServerMode;
import jalsania.webservice.unauthorized.forgot_password.ForgotPasswordBody;
import jalsania.webservice.unauthorized.forgot_password.WS_GenerateForgotResponse;
import jalsania.webservice.unauthorized.save_new_password.SaveNewPasswordBody;
import jalsania.webservice.unauthorized.save_new_password.WS_SaveNewPasswordResponse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evneza.R;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Resets a forgotten password: asks the server to e-mail a code (generateForgot), then saves the new password with
 * that code (changeForgot). Both requests carry the same uuid, which ties the code to this request.
 */
public class ForgotPasswordViewModel extends AndroidViewModel {

    /**
     * Implemented by the activity, and called both from local validation and from the request
     * callbacks.
     */
    public interface ForgotPasswordEventListener {
        void showAlert(String title, String message);
        void codeSent(String emailAddress);
        void passwordSaved();
    }

    /**
     * Created once per view model, so it stays the same across rotations and for both requests.
     */
    private final String uuid = UUID.randomUUID().toString();
    private String emailAddress;
    /**
     * Stays PRODUCTION until generateForgotPassword derives it from the typed text, and
     * saveNewPassword reuses whatever value was set.
     */
    private ServerMode serverMode = ServerMode.PRODUCTION;
    /**
     * Taken from the intent extra, so it is null when the activity was started without one.
     */
    private String customServer;

    ForgotPasswordEventListener eventListener;

    public ForgotPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    void setCustomServer(String customServer) {
        this.customServer = customServer;
    }

    String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @param usernameUnstripped the e-mail address as typed on the sign in screen, with its server prefix (if any)
     */
    void generateForgotPassword(String usernameUnstripped) {
        if (StringUtil.isNullOrEmpty(usernameUnstripped)) {
            eventListener.showAlert("Forgot Password", "Please enter email address");
            return;
        }
        // The mode is read before stripping, because the stripped address no longer carries the
        // prefix the mode depends on.
        serverMode = LoginViewModel.determineServerMode(usernameUnstripped);
        emailAddress = LoginViewModel.stripUsername(usernameUnstripped);

        AuthAPI authAPI = createAuthAPI();
        // A null client means createAuthAPI has already shown an alert.
        if (authAPI == null) {
            return;
        }
        // Sends the stripped address together with the uuid that the later save request repeats.
        ForgotPasswordBody body = new ForgotPasswordBody(uuid, emailAddress, getApplication().getString(R.string.product));
        authAPI.forgotPassword(body).enqueue(new Callback<WS_GenerateForgotResponse>() {
            @Override
            public void onResponse(Call<WS_GenerateForgotResponse> call, Response<WS_GenerateForgotResponse> response) {
                // The view model may be cleared while the request is in flight, and a null
                // listener means nobody is left to notify.
                if (eventListener == null) {
                    return;
                }
                // Success needs an HTTP success, a body and a status code of exactly "OK";
                // anything else, including an error body, gets the same alert.
                if (response.isSuccessful() && response.body() != null && "OK".equals(response.body().getStatusCode())) {
                    eventListener.codeSent(emailAddress);
                } else {
                    eventListener.showAlert("Forgot Password", "Could not send the code. Please try again.");
                }
            }

            @Override
            public void onFailure(Call<WS_GenerateForgotResponse> call, Throwable t) {
                if (eventListener == null) {
                    return;
                }
                eventListener.showAlert("Connection Error", "Check your network settings and try again");
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: missing code, missing password, then
     * mismatch, and a null repeated password fails the equals. The password is compared and sent
     * untrimmed, while the code is trimmed before sending.
     */
    void saveNewPassword(String code, String password, String repeatedPassword) {
        if (StringUtil.isNullOrEmpty(code)) {
            eventListener.showAlert("New Password", "Please enter the code from the email");
            return;
        }
        if (StringUtil.isNullOrEmpty(password)) {
            eventListener.showAlert("New Password", "Please enter a new password");
            return;
        }
        if (!password.equals(repeatedPassword)) {
            eventListener.showAlert("New Password", "The passwords do not match");
            return;
        }

        // Uses the serverMode left by generateForgotPassword, so the code goes back to the server
        // that issued it.
        AuthAPI authAPI = createAuthAPI();
        if (authAPI == null) {
            return;
        }
        authAPI.changePassword(new SaveNewPasswordBody(uuid, code.trim(), password)).enqueue(new Callback<WS_SaveNewPasswordResponse>() {
            @Override
            public void onResponse(Call<WS_SaveNewPasswordResponse> call, Response<WS_SaveNewPasswordResponse> response) {
                if (eventListener == null) {
                    return;
                }
                // Any reply other than "OK" is reported as a bad code or a short password; the
                // length rule is not checked here.
                if (response.isSuccessful() && response.body() != null && "OK".equals(response.body().getStatusCode())) {
                    eventListener.passwordSaved();
                } else {
                    eventListener.showAlert("New Password", "The code is not valid, or the password is too short (at least 6 characters).");
                }
            }

            @Override
            public void onFailure(Call<WS_SaveNewPasswordResponse> call, Throwable t) {
                if (eventListener == null) {
                    return;
                }
                eventListener.showAlert("Connection Error", "Check your network settings and try again");
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        eventListener = null;
    }

    /**
     * Returns null, after showing an alert, when the generator rejects the server with
     * IllegalArgumentException, and every caller stops on null.
     */
    private AuthAPI createAuthAPI() {
        try {
            return UnauthorizedServiceGenerator.createService(AuthAPI.class, getApplication(), serverMode, customServer);
        } catch (IllegalArgumentException e) {
            // an empty or malformed custom server
            eventListener.showAlert("Server Error", "Please enter a valid server on the sign in screen");
            return null;
        }
    }
}
