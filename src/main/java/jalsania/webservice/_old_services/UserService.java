/*
 * Wraps account-related server calls, each building a JSON body, sending it through RestClient and
 * turning any failure into a UserMessageException with the bare text "Error". Logout runs on an
 * AsyncTask. The background step posts an unregister call and then a logout call. The main-thread
 * step runs only if no exception escaped either call, and it wipes the local database, the tracker
 * sheet defaults, preferences and stored credentials before restarting at the login screen. The
 * camera pair builds its path from the accessory id, posting to assign and sending an HTTP DELETE
 * to unassign.
 */
package jalsania.webservice._old_services;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.SelectedTrackerBottomSheetViewModel;
import jalsania.activities.login.LoginActivity;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.PrefUtil;
import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.webservice._old_services.util.SendRequestException;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class UserService {

    private static final String LOG_TAG = "USER SERVICE";

    /**
     * Returns at once, since the work runs on the AsyncTask. The restart intent carries
     * FLAG_ACTIVITY_NEW_TASK, so the given context need not be an Activity.
     */
    public static void logoutPerson(Application app, Context context) {

        LogOutPerson logOutPerson = new LogOutPerson(app, context);
        logOutPerson.execute();
    }

    /**
     * app is used for the network calls and the repositories. context is used only on the main
     * thread, to start the login activity or show the failure toast.
     */
    private static class LogOutPerson extends AsyncTask<Void, Void, Boolean> {

        Application app;
        Context context;

        LogOutPerson(Application app, Context context) {
            this.app = app;
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {

                // The same empty object is passed to both posts. buildBody adds "authToken" to it
                // on the first call and overwrites it on the second, so each body carries only the
                // token.
                JSONObject jsonObject = new JSONObject();
                String url = "/ibis/rest/mobile/notifications/unregister";
                RestClient.postJson(app, url, jsonObject);
                url = "/ibis/rest/mobile/user/logout";
                RestClient.postJson(app, url, jsonObject);
                // true means only that no exception escaped; the server replies are not inspected.
                return true;
            } catch (Exception e) {
                Log.d("Error", String.valueOf(e.getMessage()));
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            // Local data and credentials are cleared only on success, so after a failed logout the
            // user stays signed in with everything intact.
            if (isSuccess) {
                LinxupRepo.getInstance(app).clearDataBase();
                SelectedTrackerBottomSheetViewModel.resetDefaults();
                // Preferences hold the token that RestClient puts in request bodies, and
                // UserCredentialRepo holds the Bearer header token, so both stores are cleared.
                PrefUtil.clearAllPreferences(app);

                UserCredentialRepo.getInstance(app).clear();

                Intent intent = new Intent(context, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK finishes every activity in the current task,
                // so Back cannot return to a signed-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);

            } else {
                Toast.makeText(context,"Couldn't sign out", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Returns the parsed reply as is. The overload used catches its own failures and can return
     * null, so callers must handle a null result. Any exception here, including one from building
     * the JSON, becomes "Error" and its cause is dropped.
     */
    public static RestResponse saveAccountInfo(Context mContext, String userName, String name) throws UserMessageException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("newUserName", userName);
            jsonObject.put("name", name);
            String url = "/ibis/rest/mobile/login/saveAccountInfo";
            return RestClient.postJson(mContext, url, null, jsonObject);
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }
    public static RestResponse generateForgotPassword(Context mContext, String uuid, String emailAddress, String product) throws UserMessageException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", uuid);
            jsonObject.put("emailAddress", emailAddress);
            jsonObject.put("product", product);
            // This path is not under /ibis/rest/mobile, unlike the other calls in this class.
            String url = "/authentication/password/generateForgot";
            return RestClient.postJson(mContext, url, null, jsonObject);
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }

    /**
     * The second argument is sent as "code" and the third as "password", whatever the parameter
     * names say.
     */
    public static RestResponse saveNewPassword(Context mContext, String uuid, String emailAddress, String product) throws UserMessageException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", uuid);
            jsonObject.put("code", emailAddress);
            jsonObject.put("password", product);
            String url = "/authentication/password/changeForgot";
            return RestClient.postJson(mContext, url, null, jsonObject);
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }

    /**
     * Both copies of the new password are sent; this method does not compare them.
     */
    public static RestResponse changePassword(Context mContext, String oldPassword, String newPassword, String newPassword2) throws UserMessageException {
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("oldPassword", oldPassword);
            jObject.put("newPassword", newPassword);
            jObject.put("newPassword2", newPassword2);
            String url = "/ibis/rest/mobile/password/change";
            return RestClient.postJson(mContext, url, null, jObject);
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }

    /**
     * A SendRequestException is rethrown with its cause kept. A JSONException is only logged, and
     * the method then returns null.
     */
    public static RestResponse assignCameraToTracker(Context mContext, Long accesory_id, Long trackerId) throws UserMessageException {
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("trackerId", trackerId);
            // For example, accessory 12 gives "/ibis/rest/mobile/accessories/12/trackers". A null
            // id appears literally as "null" in the path.
            String url = "/ibis/rest/mobile/accessories/"+accesory_id+"/trackers";
            return RestClient.postJson(mContext, url,jObject);
        } catch (SendRequestException e) {
            throw new UserMessageException("Error", e);
        } catch (JSONException e1) {
            Log.e(LOG_TAG, e1.getMessage(), e1);
        }
        return null;
    }

    /**
     * Takes no Context because internalDeleteJson reads the server URL through RestClient.app,
     * which must already be set. For example, ids 12 and 34 give ".../accessories/12/trackers/34".
     */
    public static RestResponse UnAssignCameraToTracker(Long accesory_id, Long trackerId) throws UserMessageException {
        try {
            String url = "/ibis/rest/mobile/accessories/"+accesory_id+"/trackers/"+trackerId;
            return RestClient.internalDeleteJson(url);
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }
}
