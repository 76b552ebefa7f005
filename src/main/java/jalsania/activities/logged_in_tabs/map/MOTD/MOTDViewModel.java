package jalsania.activities.logged_in_tabs.map.MOTD;

import jalsania.activities.logged_in_tabs.map.MOTD.model.MOTD;
import jalsania.activities.logged_in_tabs.map.MOTD.model.MOTDDialogListener;
import jalsania.activities.logged_in_tabs.map.MOTD.model.MOTDdata;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.util.PrefUtil;
import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Calendar;

/**
 * Holds the latest displayable MOTD for observers, fetches at most once per interval, and reports
 * taps and dismissals from the dialog.
 */
public class MOTDViewModel extends AndroidViewModel implements MOTDDialogListener {

    private MutableLiveData<MOTD> motd = new MutableLiveData<>();
    private MOTD _motd; // hold reference to last motd model so we can use its id when the user taps the cta
    private JalsaniaGAEventLogger logger;

    public MOTDViewModel(Application application) {
        super(application);
        logger = new JalsaniaGAEventLogger(application);
    }

    /*
    --- INTERNAL MOTD MGMT
     */
    // Expose livedata immutable
    public LiveData<MOTD> getMOTD() {
        return motd;
    }

    // provide mutability of data model internal
    private void setMOTD(MOTD motdModel) {
        // _motd changes with the LiveData so the callbacks act on the message being shown;
        // setValue must run on the main thread.
        _motd = motdModel;
        motd.setValue(motdModel);
    }

    private void clearMOTD() {
        // Observers receive null here, which clears the current message.
        setMOTD(null);
    }

    /*
    --- CALLBACKS FOR DIALOG FRAGMENT
     */

    @Override
    public void onMOTDTargetUrlClicked() {
        // Post message id to account-message route
        if (_motd != null) {
            // _motd is read before clearMOTD below sets it to null.
            new PostUserTappedTargetUrlAsyncTask(getApplication().getApplicationContext(), _motd.data.popupMessageId).execute();
            logger.logMOTDTargetUrlClicked();
        }
        clearMOTD();
    }

    @Override
    public void onMOTDDismissed() {
        // The user dismissed the MOTD dialog
        logger.logMOTDClosed();
        clearMOTD();
    }


     /*
    --- FETCH & FILTER MOTD FROM REST API
     */

    /**
     * Fetches a new MOTD message from the server if the user waited long enough to check again.
     * @param context application or activity context
     */
    public void checkMOTD(Context context)
    {
        SharedPreferences prefs = PrefUtil.getMOTDSharedPreferences(context);
        // -1 marks that no fetch has ever been stored.
        long previousFetchMilli = prefs.getLong(PrefUtil.motd_last_fetch_key,-1);

        // Fetch right away if they have not fetched yet
        if (previousFetchMilli == -1)
        {
            echoFetch(context);
            return;
        }

        int numberOfHoursBetweenFetchCheck = 2;
        Calendar now = Calendar.getInstance();

        // Check if enough time has passed since we previously checked
        long minimumFetchFrequency = 1000 * 60 * 60 * numberOfHoursBetweenFetchCheck;
        // If the clock moved back, the difference is negative and no fetch happens until it passes
        // the stored time.
        boolean enoughTimePassedToMakeNewFetch = (now.getTimeInMillis() - previousFetchMilli) >= minimumFetchFrequency;

        if (enoughTimePassedToMakeNewFetch)
        {
            echoFetch(context);
        }
    }

    private void echoFetch(Context context)
    {
        // The timestamp is saved before the request, so a failed or empty fetch still waits the
        // full interval.
        saveFetchTimeStamp(context);
        new GetMOTDAsyncTask(context).execute();
    }

    private void saveFetchTimeStamp(Context context)
    {
        SharedPreferences prefs = PrefUtil.getMOTDSharedPreferences(context);
        long previousFetchMilli = Calendar.getInstance().getTimeInMillis();

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PrefUtil.motd_last_fetch_key, previousFetchMilli);
        editor.apply();
    }


    // Get MOTD Information
    class GetMOTDAsyncTask extends AsyncTask<Void, Void, MOTD> {

        private Context context;

        /**
         * Runs on a background thread and posts the result on the main thread.
         */
        GetMOTDAsyncTask(Context fromContext) {
            context = fromContext;
        }

        @Override
        protected MOTD doInBackground(Void... params) {
            try {
                // An exception, a null response or an invalid message all yield null, which
                // onPostExecute ignores.
                RestResponse restResponse = RestClient.internalGetJson("/ibis/rest/mobile/v4/account-message");
                if (restResponse != null) {
                    Gson response = new GsonBuilder().serializeNulls().create();
                    MOTD messageOfTheDay = response.fromJson(restResponse.getJsonValue().toString(), MOTD.class);

                    if (isMessageValidToShowPopup(messageOfTheDay))
                    {
                        return messageOfTheDay;
                    }
                }
            } catch (Exception e) {
                Log.e("MOTD FETCH EXCEPTION ", e.toString());
            }
            return null;
        }

        /**
         * Make sure the message object can be converted to a popup dialog
         * @param messageOfTheDay
         * @return T/F can use for dialog
         */
        private boolean isMessageValidToShowPopup(MOTD messageOfTheDay)
        {
            // Requires an id, a non-empty body, status "ACT" and a brands list containing the
            // upper-cased brand string. A message that fails any check is never shown.
            if (messageOfTheDay == null || messageOfTheDay.data == null)
                return false;

            MOTDdata data = messageOfTheDay.data;

            // Make sure the message is something we can show
            if (data.popupMessageId == null ||
                data.body == null || data.body.isEmpty() ||
                data.statusCode == null || !data.statusCode.equals("ACT") ||
                data.appliedFilters == null ||
                data.appliedFilters.brands == null || !messageOfTheDay.data.appliedFilters.brands.contains("commandgps".toUpperCase()))
               return false;

            long now = Calendar.getInstance().getTimeInMillis();

            // If one of the new date filters is not present, default them.
            if (data.startDate == null)
                data.startDate = 0L;
            if (data.endDate == null)
                data.endDate = Long.MAX_VALUE;

            // If the current time does not fall between the applied dates, do not show the message.
            if (data.startDate > now || data.endDate < now)
            {
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(MOTD result) {
            // PUSH VALID LATEST MOTD TO LIVEDATA
            if (result != null)
            {
                // Runs on the main thread, so setMOTD's setValue is allowed here.
                logger.logMOTDReceived();
                setMOTD(result);
            }
        }
    }


     /*
    --- POST TAPPED TARGET URL CALLBACK TO REST API
     */


    static class PostUserTappedTargetUrlAsyncTask extends AsyncTask<Void, Void, Void> {

        // Post user taps cta target url

        private Context context;
        private Long messageId;

        /**
         * messageId comes from a message that passed validation, so it is non-null and is appended
         * to the route path.
         */
        PostUserTappedTargetUrlAsyncTask(Context context, Long messageId) {
            this.context = context;
            this.messageId = messageId;
        }

        @Override
        protected Void doInBackground(Void... params) {


            try {
                RestResponse restResponse = RestClient.postJson(context, "/ibis/rest/mobile/v4/account-message/" + messageId);

                if (restResponse != null) {
                    Log.e("PostUserTappedTargetUrlAsyncTask", "Success?");
                }
            } catch (Exception e) {
                Log.e("PostUserTappedTargetUrlAsyncTask Exception", e.toString());
            }

            return null;
        }
    }

}
