/*
 * Runs the two-step sign-in behind the login screen and reports back through a
 * ViewModelOneTimeEventListener. login first checks that both fields are filled and that a network
 * is available. authenticate then derives a server mode from a two-character username prefix,
 * strips the prefix, posts the credentials, and saves the returned token and server before calling
 * fetchUserData. A successful profile is copied field by field into the credential repository, and
 * a notification registration is posted on a background thread. The default filter preset and the
 * tracker and driver filter options are then prepared before successfullyAuthenticated fires. Each
 * explicit failure branch shows an alert and hides the progress indicator, and setListener must be
 * called before login because authenticate uses the listener without a null check.
 */
package jalsania.activities.login;

import jalsania.database.entities.trackers.Tracker;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.PendoUtil;
import jalsania.util.PrefUtil;
import jalsania.util.SystemUtil;
import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.util.SendRequestException;
import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.user.FetchUserDataBody;
import jalsania.webservice.authorized.user.UserAPI;
import jalsania.webservice.authorized.user.model.WS_UserResponse;
import jalsania.webservice.unauthorized.UnauthorizedServiceGenerator;
import jalsania.webservice.unauthorized.authenticate.AuthAPI;
import jalsania.webservice.unauthorized.authenticate.FetchAuthBody;
import jalsania.webservice.unauthorized.authenticate.ServerMode;
import jalsania.webservice.unauthorized.authenticate.model.WS_AuthData;
import jalsania.webservice.unauthorized.authenticate.model.WS_AuthResponse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginViewModel extends AndroidViewModel {
    private UserCredentialRepo userRepo;
    private LinxupRepo linxupRepo;

    /**
     * The view model survives configuration changes, so each recreated activity must call
     * setListener again to receive events.
     */
    private ViewModelOneTimeEventListener eventListener;

    public LoginViewModel(@NonNull final Application application) {
        super(application);
        userRepo = UserCredentialRepo.getInstance(application);
        linxupRepo = LinxupRepo.getInstance(application);
    }

    public void setListener(AppCompatActivity activity){
        // Throws ClassCastException if the activity does not implement
        // ViewModelOneTimeEventListener.
        eventListener = (ViewModelOneTimeEventListener)activity;
    }

    public void login(String storedUsername, String storedPassword, String serverString) {

        // Checks run in order (both missing, then username only, then password only), so exactly
        // one message is shown; e.g. an empty username with password "x" gives "Please enter email
        // address".
        if (StringUtil.isNullOrEmpty(storedUsername)) {
            if (StringUtil.isNullOrEmpty(storedPassword)) {
                sendAlertMessage("Sign In Error", "Please enter both email address and password");
                return;
            } else {
                sendAlertMessage("Sign In Error", "Please enter email address");
                return;
            }
        } else if (StringUtil.isNullOrEmpty(storedPassword)) {
            sendAlertMessage("Sign In Error", "Please enter password");
            return;
        }

        final ConnectivityManager connMgr = (ConnectivityManager) getApplication().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null network info means there is no active network; a link that is still connecting
        // counts as connected, so login is attempted.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (isConnected) {
            authenticate(storedUsername, storedPassword, serverString);
        } else {
            sendAlertMessage("Connection Error", "Check your network settings and try again");
        }
    }

    private void authenticate(
            final String storedUsernameUnstripped,
            final String storedPassword,
            final String customServer
    ) {
        // The spinner is shown before the request is built; each failure callback below hides it
        // again.
        eventListener.showProgressIndicator(true);

        // Get server mode for username prefix, then strip prefix
        final ServerMode mode = determineServerMode(storedUsernameUnstripped);
        final String username = stripUsername(storedUsernameUnstripped);

        // customServer is passed whatever the mode turns out to be.
        final AuthAPI authAPI = UnauthorizedServiceGenerator.createService(
                AuthAPI.class,
                getApplication(),
                mode,
                customServer
        );
        authAPI.getAuth(new FetchAuthBody(username, storedPassword))
               .enqueue(new Callback<WS_AuthResponse>() {

            @Override public void onResponse(
                    final Call<WS_AuthResponse> authCall,
                    final Response<WS_AuthResponse> authResponse
            ) {
                // A null body or null status code throws NullPointerException, which the outer
                // catch reports as "Unknown error"; on a non-success status the body is never
                // dereferenced because isSuccessful short-circuits the check.
                try {
                    final WS_AuthResponse authResponseBody = authResponse.body();
                    if (authResponse.isSuccessful() && authResponseBody.getStatusCode().equals("OK")) {
                        final WS_AuthData data = authResponseBody.getData();
                        // Only a response carrying both a token and a server URL proceeds; they
                        // are saved with the email first, then the profile is requested.
                        if (data != null && data.getAuthToken() != null && data.getServer() != null) {
                            userRepo.setAuthToken(data.getAuthToken());
                            userRepo.setServerUrl(data.getServer());
                            userRepo.setEmail(username);
                            fetchUserData();
                        }
                    } else {
                        try {
                            // The error body is parsed as JSON, and its statusCode decides the
                            // message: INVALID_LOGIN gives the credentials message, anything else
                            // a generic one. A missing key throws JSONException, handled below; a
                            // null errorBody throws NullPointerException, caught by the outer
                            // handler.
                            final String errorText = authResponse.errorBody().string();
                            final JSONObject errorJson = new JSONObject(errorText);
                            if (errorJson.get("statusCode").toString().equals("INVALID_LOGIN")) {
                                eventListener.showProgressIndicator(false);
                                sendAlertMessage("Sign In Error", "Invalid Email Address or Password");
                            } else {
                                eventListener.showProgressIndicator(false);
                                sendAlertMessage("Sign In Error", "Unknown error");
                            }
                        } catch (final JSONException | IOException e1) {
                            eventListener.showProgressIndicator(false);
                            sendAlertMessage("Sign In Error", "Unknown error");
                        }
                    }
                } catch (final NullPointerException exception) {
                    eventListener.showProgressIndicator(false);
                    sendAlertMessage("Sign In Error", "Unknown error");
                }
            }

            // Called for transport-level failures such as no connection, not for HTTP error
            // statuses, which arrive in onResponse.
            @Override public void onFailure(final Call<WS_AuthResponse> call, final Throwable t) {
                eventListener.showProgressIndicator(false);
                sendAlertMessage("Sign In Error", "Failed sending authorization credentials");
            }
        });
    }

    private void sendAlertMessage(String title, String message){
        // Alerts are dropped while no listener is set.
        if (eventListener != null) {
            eventListener.showAlert(title, message);
        }
    }

    /**
     * Called after authenticate has stored the token, server and email.
     */
    public void fetchUserData() {
        final UserAPI userAPI = AuthorizedServiceGenerator.createService(UserAPI.class, getApplication());

        SharedPreferences preferences = userRepo.getSharedApplicationPreferences();
        // Falls back to a fixed default string when no value is stored under gcm_registration_id.
        final String gcmRegId = preferences.getString("gcm_registration_id", "7777777");
        final String profileId = SystemUtil.getProfileId(getApplication());

        String version = "";
        // Any failure reading the package info leaves version as an empty string, which is still
        // sent.
        try {
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getApplication().getApplicationContext().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch(final Exception e) { }

        // The platform is sent as the literal ANDROID; the last argument comes from preferences
        // and decides whether dispatch data is requested.
        final FetchUserDataBody fetchUserDataBody = new FetchUserDataBody(
                "ANDROID",
                SystemUtil.getAppFlavorPackageName(getApplication()),
                gcmRegId,
                profileId,
                version,
                PrefUtil.shouldIncludeDispatchDataOnLogin(getApplication())
        );
        userAPI.getUserData(fetchUserDataBody).enqueue(new Callback<WS_UserResponse>() {

            @Override public void onResponse(
                    final Call<WS_UserResponse> call,
                    final Response<WS_UserResponse> response
            ) {
                // A null body, data or user throws NullPointerException, which is caught below as
                // a failed fetch and logged.
                try {
                    final WS_UserResponse resp = response.body();
                    // Only the exact string "Success" counts; any other response type shows the
                    // failed-fetch alert.
                    if (resp.getResponseType().equals("Success")) {
                        var data = resp.getData();
                        var user = data.getUser();

                        // Overwrites the server URL saved during authentication with the one
                        // returned here.
                        userRepo.setServerUrl(data.getServer());
                        userRepo.setServiceTier(data.getServiceTier());
                        userRepo.setCompanyId(data.getCompanyId());

                        userRepo.setDriverId(user.getDriverId());
                        userRepo.setUserLevel(user.getUserLevel());
                        userRepo.setPersonId(user.getPersonId());
                        userRepo.setFleetId(user.getFleetId());
                        userRepo.setFirstName(user.getFirstName());
                        userRepo.setLastName(user.getLastName());
                        userRepo.setDispatchEnabled(user.getDispatchEnabled());
                        userRepo.setGeofencesDisabled(data.getDisableMobileGeofences());

                        // The session is started only after the user fields are saved, since it is
                        // given the repository.
                        PendoUtil.startSession(getApplication(), userRepo);

                        final JSONObject obj = new JSONObject();
                        // put can throw JSONException, which shares the failed-fetch handler even
                        // though the user data is already saved by then.
                        obj.put("authToken", userRepo.getAuthToken());
                        // The registration post runs on its own single-thread executor, off the
                        // calling thread; a SendRequestException is only printed and does not stop
                        // login.
                        Executors.newFixedThreadPool(1).execute(() -> {
                            try {
                                RestClient.postJsonWithNoUserPass(
                                        getApplication(),
                                        "/ibis/rest/mobile/notifications/register",
                                        obj
                                );
                            } catch (SendRequestException e) {
                                e.printStackTrace();
                            }
                        });

                        // Both the newly-created and the already-existing filter paths go on to
                        // fetch tracker and driver filter options; only a successful fetch
                        // completes login through successfullyAuthenticated.
                        linxupRepo.checkAndSetupDefaultFilterPreset(new LinxupRepo.DatabaseSetupDelegate() {
                            @Override public void onSucceededCreatingInitialFilter() {
                                linxupRepo.fetchAndUpdateTrackerAndDriverFilterOptions(new LinxupRepo.TrackerFetchCallback() {
                                    @Override public void onFailed() {
                                        sendAlertMessage("Failed Fetch", "Failed creating user filter");
                                        eventListener.showProgressIndicator(false);
                                    }

                                    @Override public void onSuccess(final List<Tracker> _trackers) {
                                        eventListener.successfullyAuthenticated();
                                    }
                                });
                            }
                            @Override public void onFailedCreatingInitialFilter() {
                                sendAlertMessage("Failed Fetch", "Failed creating user filter");
                                eventListener.showProgressIndicator(false);
                            }
                            @Override public void onDatabaseFilterAlreadyCreated() {
                                linxupRepo.fetchAndUpdateTrackerAndDriverFilterOptions(new LinxupRepo.TrackerFetchCallback() {
                                    @Override public void onFailed() {
                                        sendAlertMessage("Failed Fetch", "Failed creating user filter");
                                        eventListener.showProgressIndicator(false);
                                    }
                                    @Override public void onSuccess(final List<Tracker> _trackers) {
                                        eventListener.successfullyAuthenticated();
                                    }
                                });
                            }
                        });
                    } else {
                        sendAlertMessage("Failed Fetch", "Failed to fetch user data.");
                        eventListener.showProgressIndicator(false);
                    }
                } catch (NullPointerException | JSONException exception) {
                    sendAlertMessage("Failed Fetch", "Failed to fetch user data.");
                    eventListener.showProgressIndicator(false);

                    // Failed logins are logged with the request body and the raw response.
                    JalsaniaGAEventLogger.logFailedLogin(getApplication(), fetchUserDataBody, response);
                }
            }

            @Override public void onFailure(final Call<WS_UserResponse> call, final Throwable t) {
                eventListener.showProgressIndicator(false);
                sendAlertMessage("Sign In Error", "Failed sending user data");

                // No response exists after a transport failure, so null is logged in its place.
                JalsaniaGAEventLogger.logFailedLogin(getApplication(), fetchUserDataBody, null);
            }
        });
    }

    /**
     * Determine server mode (demo/staging/custom/production) based on username prefix
     */
    public static ServerMode determineServerMode(final String usernameUnstripped) {
        // Two characters or fewer can't hold a prefix plus a name, so e.g. "d:" on its own means
        // production.
        if (usernameUnstripped.length() <= 2) return ServerMode.PRODUCTION;

        final String prefix = usernameUnstripped.substring(0, 2);
        // The colon and tilde forms of each letter map to the same mode; any other first two
        // characters, such as "jo", mean production.
        return switch (prefix) {
            case "d:", "d~" -> ServerMode.DEMO;
            case "s:", "s~" -> ServerMode.STAGING;
            case "u:", "u~" -> ServerMode.CUSTOM;
            default -> ServerMode.PRODUCTION;
        };
    }

    /**
     * Strip prefix from username. e.g. "d:joe@example.com" becomes "joe@example.com"
     */
    public static String stripUsername(final String usernameUnstripped) {
        if (usernameUnstripped.length() <= 2) return usernameUnstripped;
        final String prefix = usernameUnstripped.substring(0, 2);
        return switch (prefix) {
            case "d:", "d~", "s:", "s~", "u:", "u~" -> usernameUnstripped.substring(2);
            default -> usernameUnstripped;
        };
    }
}
