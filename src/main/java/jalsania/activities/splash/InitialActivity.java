/*
 * Splash screen that shows the app version, then, on every resume, checks connectivity and Google
 * Play Services before deciding where the user goes. With a stored auth token, it starts a
 * PendoUtil session and makes sure a default filter preset exists. It then fetches trackers and
 * driver filter options. After that, Managers are checked for sunset (RMA) devices and sent to the
 * device list if any exist, and everyone else goes to their first preferred tab. Without a token,
 * or when any setup step fails, LoginActivity opens after a one second delay, with the logo as a
 * shared element. Play Services problems end in a recovery dialog or in an alert that finishes the
 * activity.
 */
package jalsania.activities.splash;

import jalsania.activities.device_sunsetting.DeviceSunsettingActivity;
import jalsania.activities.login.LoginActivity;
import jalsania.database.PreferenceTabItem;
import jalsania.database.UserRole;
import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.PendoUtil;
import jalsania.webservice._old_services.util.AlertUtil;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.rma_devices.DeviceSunsetResponse;
import jalsania.webservice.authorized.rma_devices.RMA_API;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.evneza.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitialActivity extends AppCompatActivity {
    /**
     * Holds the application context rather than the activity, so it outlives this screen; it is
     * assigned in onCreate.
     */
    public Context context;

    /**
     * Shared element for the transition to LoginActivity under the name "logo"; it is looked up in
     * onCreate, so it is set before onResume uses it.
     */
    private ImageView logoImageView;

    /**
     * Request code given to the Play Services error dialog; onActivityResult matches it to
     * recognise the return from that recovery flow.
     */
    private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);
        this.context = getApplicationContext();

        logoImageView = findViewById(R.id.login_logo);

        //Get version to display to user
        TextView versionTextView = findViewById(R.id.versionTextSplash);
        // Shows "versionName (versionCode)", for example "2.4 (57)"; if the package lookup fails,
        // the text view keeps its layout default.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionTextView.setText(packageInfo.versionName + " (" + packageInfo.versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The routing below runs on every resume, not just the first, so it starts again after the
        // user returns from a Play Services dialog or from fixing the network.
        super.onResume();
        //Check internet connection
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means there is no default network and counts as offline; a
        // connection that is still being set up counts as connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            //Check google play services
            if (isGooglePlayServicesAvailable(this, 0)) {
                UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getApplication());
                // A non-null token alone selects the logged-in path; if any later setup step
                // fails, the user is sent to login instead.
                if (userCredentialRepo.getAuthToken() != null) {
                    //User is authenticated, then go to list of trackers
                    PendoUtil.startSession(getApplication(), userCredentialRepo);
                    LinxupRepo repo = LinxupRepo.getInstance(getApplication());
                    // Captured because, inside the anonymous callbacks below, this refers to the
                    // callback and not the activity.
                    InitialActivity activity = this;
                    // Three outcomes: a newly created filter and an already existing filter both
                    // continue to the tracker fetch; failing to create one goes to login.
                    repo.checkAndSetupDefaultFilterPreset(new LinxupRepo.DatabaseSetupDelegate() {
                        @Override
                        public void onSucceededCreatingInitialFilter() {
                            repo.fetchAndUpdateTrackerAndDriverFilterOptions(new LinxupRepo.TrackerFetchCallback() {
                                @Override
                                public void onFailed() {
                                    // The no-argument Handler binds to the calling thread's
                                    // Looper, so this callback must run on a thread that has one,
                                    // such as the main thread, or the constructor throws.
                                    Handler handler = new Handler();
                                    // The 1000 ms delay keeps the splash visible for about a
                                    // second; this activity is not finished, so it stays beneath
                                    // LoginActivity in the back stack.
                                    handler.postDelayed(() -> {
                                        //Go to login
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        // Animates logoImageView into the LoginActivity view that
                                        // carries the transition name "logo".
                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, logoImageView, "logo");
                                        startActivity(intent, options.toBundle());
                                    }, 1000);
                                }

                                @Override
                                public void onSuccess(List<Tracker> trackers) {
                                    //Checking if manager has any sunset devices
                                    checkForSunsetDevicesAndNavigate();
                                }
                            });
                        }

                        @Override
                        public void onFailedCreatingInitialFilter() {
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                //Go to login
                                Intent intent = new Intent(activity, LoginActivity.class);
                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, logoImageView, "logo");
                                startActivity(intent, options.toBundle());
                            }, 1000);
                        }

                        @Override
                        public void onDatabaseFilterAlreadyCreated() {
                            // Same fetch as after creating the filter: success checks for sunset
                            // devices, failure goes to login.
                            repo.fetchAndUpdateTrackerAndDriverFilterOptions(new LinxupRepo.TrackerFetchCallback() {
                                @Override
                                public void onFailed() {
                                    Handler handler = new Handler();
                                    handler.postDelayed(() -> {
                                        //Go to login
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, logoImageView, "logo");
                                        startActivity(intent, options.toBundle());
                                    }, 1000);
                                }

                                @Override
                                public void onSuccess(List<Tracker> trackers) {
                                    //Checking if manager has any sunset devices
                                    checkForSunsetDevicesAndNavigate();
                                }
                            });
                        }
                    });

                } else {
                    //Go to login
                    Handler handler = new Handler();
                    // No token: after the same one second delay, open login with the logo
                    // transition.
                    handler.postDelayed(() -> {
                        //Go to login
                        Intent intent = new Intent(this, LoginActivity.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, logoImageView, "logo");
                        startActivity(intent, options.toBundle());
                    }, 1000);
                }
            }
        } else {
            //Show error
            AlertUtil.showErrorAlert(this, "Connection Error", "Check your network settings and try again");
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. SERVICE_INVALID is checked again at once,
     * with no delay. A call with attempts 0 recurses with 1, 2 and 3, and only the fourth check
     * shows the alert, so there are four checks in all. Other user-resolvable errors show the Play
     * Services error dialog, and unresolvable ones show an alert that closes the activity.
     */
    public boolean isGooglePlayServicesAvailable(Activity activity, int attempts) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                if (status == ConnectionResult.SERVICE_INVALID) {
                    if (attempts < 3) {
                        //Check again, up to 3 times, before showing the alert.
                        return isGooglePlayServicesAvailable(activity, attempts + 1);
                    } else {
                        showGooglePlayServicesAlert();
                    }
                } else {
                    // Cancelling the dialog finishes the activity; taking the recovery action
                    // returns through onActivityResult with REQUEST_CODE_RECOVER_PLAY_SERVICES.
                    Dialog dialog = googleApiAvailability.getErrorDialog(activity, status, REQUEST_CODE_RECOVER_PLAY_SERVICES, dialogInterface -> {
                        // The user chose not to take the recovery action
                        finish();
                    });
                    if (dialog != null) {
                        dialog.show(); //You don't need to call finish. If the user chooses not to take to recovery action the call to OnCancelListener will be executed.
                    }
                }
            } else {
                showGooglePlayServicesAlert();
            }
            // Every non-success status returns false, even when a dialog has been shown and
            // recovery may still succeed.
            return false;
        }
        return true;
    }

    /**
     * The alert cannot be dismissed, and its callback finishes the activity, so the user cannot
     * continue without Play Services.
     */
    private void showGooglePlayServicesAlert() {
        InitialActivity activity = this;
        AlertUtil.showAlertWithCallBackNotCancellable(this, "Error", "Google Play Services is either missing or unavailable.\n\nPlease try again in a few minutes.", () -> activity.finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled recovery closes the screen; any other result falls through, and the
        // following onResume runs the checks again.
        if (requestCode == REQUEST_CODE_RECOVER_PLAY_SERVICES) {
            if (resultCode == RESULT_CANCELED) {
                // The user chose not to take the recovery action
                Toast.makeText(this, "Google Play Services must be installed.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the industry sync without waiting for it, then decides the next screen. Only Managers
     * query the RMA API. An HTTP error, a network failure or an unreadable body all lead to the
     * tabs, so a failed check never blocks entry.
     */
    public void checkForSunsetDevicesAndNavigate() {
        LinxupRepo linxupRepo = LinxupRepo.getInstance(getApplication());
        //Sync Industry
        linxupRepo.syncIndustrySelectionData();
        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getApplication());
        if (userCredentialRepo.getLoggedInUserRole() == UserRole.Manager) {
            RMA_API rmaService = AuthorizedServiceGenerator.createService(RMA_API.class, getApplication());
            Call<DeviceSunsetResponse> call = rmaService.getRMADevices();

            call.enqueue(new Callback<DeviceSunsetResponse>() {
                @Override
                public void onResponse(Call<DeviceSunsetResponse> call, Response<DeviceSunsetResponse> response) {
                    if (response.isSuccessful()) {
                        try {
                            DeviceSunsetResponse deviceSunsetResponse = response.body();
                            // A null body throws a NullPointerException here, which the catch
                            // below turns into normal navigation.
                            if (deviceSunsetResponse.getRmaDeviceCount() > 0) {
                                Intent sunsetDeviceList = new Intent(InitialActivity.this, DeviceSunsettingActivity.class);
                                // The whole response travels as an extra, so DeviceSunsetResponse
                                // must be Serializable or Parcelable for this putExtra overload.
                                sunsetDeviceList.putExtra("RMA_Response", deviceSunsetResponse);
                                // CLEAR_TASK used with NEW_TASK removes the whole existing task,
                                // this activity included, which is why this path does not call
                                // finish.
                                sunsetDeviceList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(sunsetDeviceList);
                            } else {
                                navigateToLoggedInTabs();
                            }
                        } catch (Exception e) {
                            //Handling a missing or unreadable response body.
                            navigateToLoggedInTabs();
                        }
                    } else {
                        navigateToLoggedInTabs();
                    }

                }

                @Override
                public void onFailure(Call<DeviceSunsetResponse> call, Throwable t) {
                    navigateToLoggedInTabs();
                }
            });
        } else {
            navigateToLoggedInTabs();
        }
    }

    /**
     * Opens the first tab from the user's saved tab order, clearing the task so Back cannot return
     * to the splash screen.
     */
    private void navigateToLoggedInTabs() {
        Intent navigate = PreferenceTabItem.createIntentForInitialActivity(this);
        navigate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(navigate);
        finish();
    }
}
