/*
 * Holds the new-job form's picked driver and state, the list-refresh callback and the job being
 * reassigned, so they outlive the fragment's view and configuration changes. Each choice is kept
 * twice: a public field read directly when sending, and a LiveData the fragment observes for its
 * labels; the setters keep both in step. sendNewJob and reassignJob each start a one-off AsyncTask
 * that calls WorkOrderService off the main thread and hands the outcome to the given listener on
 * the main thread.
 */
package jalsania.activities.logged_in_tabs.dispatch.new_job;

import jalsania.activities.logged_in_tabs.dispatch.DispatchWebserviceActionListener;
import jalsania.activities.logged_in_tabs.dispatch.RefetchDispatchJobsListener;
import jalsania.webservice._old_services.WorkOrderService;
import jalsania.webservice._old_services.models.DriverManagement.Drivers;
import jalsania.webservice._old_services.models.dispatch.GetWorkOrderData;
import jalsania.webservice._old_services.models.dispatch.SaveWorkOrders;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class NewDispatchJobViewModel extends AndroidViewModel {

    private MutableLiveData<Drivers> selectedDriverLiveData = new MutableLiveData<>();
    /**
     * Public copy read synchronously at send time; assigning it directly instead of through
     * setSelectedDriver would leave the LiveData and the label out of step.
     */
    public Drivers selectedDriver;

    private MutableLiveData<String> selectedStateLiveData = new MutableLiveData<>();
    public String selectedState;

    /**
     * Kept here rather than only in the fragment, so it outlives a re-created fragment that has no
     * listener.
     */
    public RefetchDispatchJobsListener listener;
    public GetWorkOrderData reassignJob;

    public NewDispatchJobViewModel(Application application) {
        super(application);
    }

    public LiveData<Drivers> getSelectedDriver() {
        return selectedDriverLiveData;
    }

    /**
     * Uses setValue, so it must be called on the main thread; the fragment calls it from onCreate
     * and from the picker callbacks.
     */
    public void setSelectedDriver(Drivers driver) {
        selectedDriver = driver;
        selectedDriverLiveData.setValue(driver);
    }

    public LiveData<String> getSelectedState() {
        return selectedStateLiveData;
    }

    public void setSelectedState(String state) {
        selectedState = state;
        selectedStateLiveData.setValue(state);
    }

    /**
     * Starts a new background task on each call; the outcome goes to listener with the message Job
     * created.
     */
    public void sendNewJob(DispatchWebserviceActionListener listener, Context ctx, long driverId, String subject, String notes, String street1, String street2, String city, String stateCode, String postalCode) {
        new SaveNewJobAsyncTask(listener, ctx, driverId, subject, notes, street1, street2, city, stateCode, postalCode).execute();
    }

    /**
     * Starts a background reassign; the outcome goes to listener with the message Job was
     * reassigned.
     */
    public void reassignJob(DispatchWebserviceActionListener listener, Context context, long workOrderId, long driverId) {
        new ReassignJobAsyncTask(listener, context, workOrderId, driverId).execute();
    }

    private class ReassignJobAsyncTask extends AsyncTask<Void, Void, Boolean> {

        DispatchWebserviceActionListener listener;
        Context context;
        long workOrderId;
        long driverId;

        ReassignJobAsyncTask(DispatchWebserviceActionListener listener, Context ctx, long workOrderId, long driverId) {
            this.context = ctx;
            this.workOrderId = workOrderId;
            this.driverId = driverId;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // The service's Boolean is returned as is, and the fragment treats anything but
                // TRUE as failure.
                return WorkOrderService.reassignJob(context, workOrderId, driverId);
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            // Reached only after a UserMessageException; null is reported to the listener, which
            // counts it as failure.
            return null;
        }

        @Override
        protected void onPostExecute(Boolean wasSuccessful) {
            // Runs on the main thread, so the listener may update views and pop fragments
            // directly.
            listener.onDispatchWebserviceActionCompleted(wasSuccessful, "Job was reassigned");
        }
    }

    /**
     * Holds the form values captured at send time, so the background work never reads the views.
     */
    class SaveNewJobAsyncTask extends AsyncTask<Void, Void, Boolean> {

        long driverId;
        String subject;
        String notes;
        String street1;
        String street2;
        String city;
        String stateCode;
        String postalCode;

        Context context;
        DispatchWebserviceActionListener listener;

        SaveNewJobAsyncTask(DispatchWebserviceActionListener listener, Context ctx, long driverId, String subject, String notes, String street1, String street2, String city, String stateCode, String postalCode) {
            this.context = ctx;
            this.driverId = driverId;
            this.subject = subject;
            this.notes = notes;
            this.street1 = street1;
            this.street2 = street2;
            this.city = city;
            this.stateCode = stateCode;
            this.postalCode = postalCode;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                SaveWorkOrders savedWorkOrder = WorkOrderService.saveWorkOrder(context ,driverId, subject, notes, street1, street2, city, stateCode, postalCode);
                // Success requires a response whose status code is exactly OK; a null response or
                // any other status code yields false.
                return savedWorkOrder != null && "OK".equals(savedWorkOrder.getStatusCode());
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            // Unlike the reassign task, a thrown UserMessageException ends as false rather than
            // null, and the fragment handles both the same way.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean wasSuccessful) {
            listener.onDispatchWebserviceActionCompleted(wasSuccessful, "Job created");
        }

    }

}
