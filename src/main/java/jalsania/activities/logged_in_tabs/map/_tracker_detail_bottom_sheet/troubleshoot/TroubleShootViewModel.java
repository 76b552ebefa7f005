/*
 * Runs the two troubleshoot network calls off the main thread with AsyncTask and reports each
 * outcome through a dialog supplied by the caller. Each public send method starts a task. The task
 * raises the loading flag in onPreExecute, posts to a per-device path under
 * /ibis/rest/mobile/v4/tracker/ in the background, then in onPostExecute clears the flag, fills in
 * the dialog and shows it. On success it also stores the current time under "ticket
 * <deviceNumber>" or "reset <deviceNumber>", which the bottom sheet reads to limit repeat
 * requests. The fragment sets tracker before either send method is called.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.troubleshoot;

import jalsania.database.entities.trackers.Tracker;
import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.util.SystemUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;

import org.json.JSONObject;

public class TroubleShootViewModel extends ViewModel {

    public Tracker tracker;
    /**
     * Starts at false so the indicator is hidden until a task begins. setValue is called only from
     * onPreExecute and onPostExecute, which AsyncTask runs on the main thread.
     */
    private MutableLiveData<Boolean> loadingIndicatorVisibility = new MutableLiveData<>(false);

    public TroubleShootViewModel(){

    }

    private void setLoadingIndicatorVisibility(Boolean showOrHide) {
        loadingIndicatorVisibility.setValue(showOrHide);
    }

    // Observed by TroubleShootBottomSheetDialog to show or hide its loading indicator while a request runs.
    public LiveData<Boolean> getLoadingIndicatoryVisibility() {
        return loadingIndicatorVisibility;
    }



    /**
     * The current tracker is captured into the task when it is created, so later changes to the
     * field do not affect a running request.
     */
    public void sendTrackerResetRequest(Context context, AlertDialog dialogForResult) {
        new RequestTrackerReset(tracker, context, dialogForResult).execute();
    }

    public void sendTicket(Context context, AlertDialog dialogForResult, String description) {
        new SendTicketRequest(description, tracker, context, dialogForResult).execute();
    }

    /**
     * Posts a support ticket carrying the user's description and reports the result in the given
     * dialog.
     */
    class SendTicketRequest extends AsyncTask<Void, Void, Boolean> {

        private Tracker tracker;
        private AlertDialog alertDialog;
        private Context context;
        private String userInput;

        public SendTicketRequest(String description, Tracker tracker, Context context, AlertDialog dialogForResult) {
            this.tracker = tracker;
            this.alertDialog = dialogForResult;
            this.context = context;
            this.userInput = description;
        }

        @Override
        protected void onPreExecute() {
            setLoadingIndicatorVisibility(true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean isSuccessful = false;
            // For device number 123 this posts to "/ibis/rest/mobile/v4/tracker/123/ticket".
            String serviceUrl = "/ibis/rest/mobile/v4/tracker/" + tracker.getDeviceNumber() + "/ticket";
            try {
                //fill jsonValue with the json needed to send as the ticket
                JSONObject jsonValue = new JSONObject();
                jsonValue.put("caseDescription", userInput);
                // The status description is the same fixed text for every ticket, whatever the
                // tracker's actual state.
                jsonValue.put("deviceStatusDescription", "Offline/Not Active");

                RestResponse restResponse = RestClient.postJson(context, serviceUrl, jsonValue);
                if(restResponse.isSuccess()) {
                    isSuccessful = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isSuccessful;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // The indicator is hidden before the dialog is shown, on both the success and failure
            // paths.
            setLoadingIndicatorVisibility(false);
            if (isSuccess) {
                alertDialog.setTitle("Successfully Created Ticket");
                alertDialog.setMessage("Thank you. We’ve created a ticket for your issue. A member of our support team will reach out to you with any questions or as soon as they have a resolution.");
                SharedPreferences.Editor editor = SystemUtil.getSharedPreferences(context).edit();
                // The timestamp is stored only on success, so a failed attempt does not start the
                // 24-hour wait in the bottom sheet.
                editor.putLong("ticket " + tracker.getDeviceNumber(), Calendar.getInstance().getTimeInMillis());
                editor.apply();
            } else {
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Could not send the ticket. Please try again later.");
            }
            alertDialog.show();
        }

    }

    /**
     * Asks the server to reset the tracker. It counts as success only when the HTTP call succeeds
     * and the returned "data" string does not contain "Error".
     */
    class RequestTrackerReset extends AsyncTask<Void, Void, Boolean> {

        private Tracker tracker;
        private AlertDialog alertDialog;
        private Context context;

        public RequestTrackerReset(Tracker tracker, Context context, AlertDialog dialogForResult) {
            this.tracker = tracker;
            this.alertDialog = dialogForResult;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            setLoadingIndicatorVisibility(true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean isSuccessful = false;
            String serviceUrl = "/ibis/rest/mobile/v4/tracker/" + tracker.getDeviceNumber() + "/reset";
            try {
                // This overload posts with no JSON body; the device number in the path identifies
                // the tracker.
                RestResponse restResponse = RestClient.postJson(context, serviceUrl);
                if(restResponse.isSuccess()) {
                    // If "data" is missing, getString throws and the catch below returns false.
                    // For example, a data value of "Error: device busy" also yields false.
                    String data = restResponse.getJsonValue().getString("data");
                    if(!data.contains("Error")) {
                        isSuccessful = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isSuccessful;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            setLoadingIndicatorVisibility(false);
            if (isSuccess) {
                alertDialog.setTitle("Successfully Reset Tracker");
                alertDialog.setMessage("We have started the process to reset your tracker. This can take up to 1 hour. Please check back on your tracker in 24 hours. " +
                        "If at that time, you are still seeing issues, you can retry the reset or you can contact our support team.");
                SharedPreferences.Editor editor = SystemUtil.getSharedPreferences(context).edit();
                // Records the reset time for this device, which the bottom sheet uses to require
                // one hour before the next reset.
                editor.putLong("reset " + tracker.getDeviceNumber(), Calendar.getInstance().getTimeInMillis());
                editor.apply();
            } else {
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Could not reset the device. Please try again later.");
            }
            alertDialog.show();
        }

    }
}
