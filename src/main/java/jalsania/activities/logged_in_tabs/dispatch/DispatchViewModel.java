/*
 * Keeps the two adapters and a tab index across activity recreation and loads work orders off the
 * main thread with AsyncTask. Each fetch gets every order from WorkOrderService and splits it
 * through WorkOrderResult using the user's person id. It then either refreshes both adapters or
 * passes the order matching a given id to a listener. A UserMessageException yields a null result,
 * which leaves the UI unchanged. The activity must assign both adapters before a plain fetch
 * finishes, since onPostExecute writes to them.
 */
package jalsania.activities.logged_in_tabs.dispatch;

import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.WorkOrderService;
import jalsania.webservice._old_services.models.dispatch.GetWorkOrderData;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;

public class DispatchViewModel extends AndroidViewModel {

    /**
     * Public so the activity can assign adapters bound to its current instance.
     */
    public DispatchAdapter allJobsAdapter;
    public DispatchAdapter myJobsAdapter;
    /**
     * Index of the tab selected on creation; 0 is "my jobs".
     */
    public int currentlySelectedTabIndex = 0;
    private UserCredentialRepo userRepo;

    public DispatchViewModel(Application application) {
        super(application);
        this.userRepo = UserCredentialRepo.getInstance(application);
    }

    public void fetchDispatchJobs(Context context) {
        new  FetchDispatchJobsAsyncTask( context).execute();
    }

    public void fetchDispatchJobsFromNotification(Context context, SelectDispatchJobFromNotificationListener listener, Long workOrderId) {
        new  FetchDispatchJobsFromNotificationAsyncTask( context, listener, workOrderId).execute();
    }

    /**
     * Fetches all orders, then reports those whose id equals workJobId to the listener.
     */
    private class FetchDispatchJobsFromNotificationAsyncTask extends AsyncTask<Void, Void, WorkOrderResult> {
        Context context;
        SelectDispatchJobFromNotificationListener listener;
        Long workJobId;

        FetchDispatchJobsFromNotificationAsyncTask(Context context, SelectDispatchJobFromNotificationListener listener, Long workJobId ) {
            this.context = context;
            this.listener = listener;
            this.workJobId = workJobId;
        }

        @Override
        protected WorkOrderResult doInBackground(Void... voids) {
            try {
                // doInBackground runs on a worker thread, so the network call stays off the main
                // thread.
                Long myPersonId = userRepo.getPersonId();
                ArrayList<GetWorkOrderData> allWorkerOrders = WorkOrderService.getWorkOrder(this.context).getData();
                return new WorkOrderResult(myPersonId, allWorkerOrders);
            } catch (UserMessageException e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPostExecute(WorkOrderResult results) {
            if (results != null) {
                // The whole list is scanned, and each job whose id equals workJobId is passed on.
                // Long.equals compares values, not references.
                for( GetWorkOrderData job : results.allJobs ) {
                    if ( job.getWorkOrderId().equals(workJobId)) {
                        listener.selectDispatchJobFromNotification(job);
                    }
                }
            }
        }
    }

    /**
     * Plain refresh task that pushes both lists into the adapters.
     */
    private class FetchDispatchJobsAsyncTask extends AsyncTask<Void, Void, WorkOrderResult> {
        Context context;

        FetchDispatchJobsAsyncTask(Context context ) {
            this.context = context;
        }

        @Override
        protected WorkOrderResult doInBackground(Void... voids) {
            try {
                Long myPersonId = userRepo.getPersonId();
                ArrayList<GetWorkOrderData> alLWorkerOrders = WorkOrderService.getWorkOrder(this.context).getData();
                return new WorkOrderResult(myPersonId, alLWorkerOrders);
            } catch (UserMessageException e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPostExecute(WorkOrderResult results) {
            if (results != null) {
                // onPostExecute runs on the main thread, where adapter changes must happen.
                allJobsAdapter.update(results.allJobs);
                myJobsAdapter.update(results.myJobs);
            }
        }
    }
}
