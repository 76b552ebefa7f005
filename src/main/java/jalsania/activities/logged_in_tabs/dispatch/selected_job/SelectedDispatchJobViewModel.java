/*
 * Holds the selected work order for the fragment and runs its web service calls on AsyncTask
 * background threads. The job is kept both as a plain field, which the fragment reads
 * synchronously, and in LiveData, which the fragment observes; setDispatchJob updates both. Every
 * action task ends on the main thread by reporting to its listener, where one is given, and then
 * calling updateThisJob. That call downloads the work order list, picks the entry with the same id
 * and publishes it. A job must be set before any action method runs, since each one reads its id.
 */
package jalsania.activities.logged_in_tabs.dispatch.selected_job;

import jalsania.activities.logged_in_tabs.dispatch.DispatchWebserviceActionListener;
import jalsania.activities.logged_in_tabs.dispatch.RefetchDispatchJobsListener;
import jalsania.webservice._old_services.WorkOrderService;
import jalsania.webservice._old_services.models.dispatch.GetWorkOrderData;
import jalsania.webservice._old_services.models.dispatch.ReceivedWorkOrder;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class SelectedDispatchJobViewModel extends AndroidViewModel {
    private GetWorkOrderData dispatchJob;
    /**
     * setValue must run on the main thread; both callers, the fragment's onCreate and
     * UpdateThisJobAsyncTask.onPostExecute, run there.
     */
    private MutableLiveData<GetWorkOrderData> dispatchJobLiveData = new MutableLiveData<>();

    public GetWorkOrderData getDispatchJob() {
        return dispatchJob;
    }

    /**
     * Refetch listener for the job list, stored here so it survives fragment recreation; the
     * fragment calls it on back navigation.
     */
    public RefetchDispatchJobsListener listener;

    public SelectedDispatchJobViewModel(@NonNull Application application) {
        super(application);
    }

    public void setDispatchJob(GetWorkOrderData dispatchJob) {
        this.dispatchJob = dispatchJob;
        this.dispatchJobLiveData.setValue(dispatchJob);
    }

    public LiveData<GetWorkOrderData> getDispatchJobLiveData() {
        return dispatchJobLiveData;
    }

    /**
     * No listener hears the result of this call; the task refreshes the job afterwards instead.
     */
    public void markJobReceived(Context context) {
        new MarkJobAsReceivedAsyncTask(context, dispatchJob.getWorkOrderId()).execute();
    }

    /**
     * Refresh that every action task calls after its web call finishes.
     */
    void updateThisJob(Context context) {
        new UpdateThisJobAsyncTask(context  , dispatchJob.getWorkOrderId()).execute();
    }

    public void markJobWorking(Context context, DispatchWebserviceActionListener listener) {
        new MarkJobAsWorkingAsyncTask(context, listener, dispatchJob.getWorkOrderId()).execute();
    }

    public void markJobCompleted(Context context, DispatchWebserviceActionListener listener) {
        new MarkJobAsCompletedAsyncTask(context, listener, dispatchJob.getWorkOrderId()).execute();
    }

    public void cancelJob(Context context, DispatchWebserviceActionListener listener) {
        new CancelJobAsyncTask(context, listener, dispatchJob.getWorkOrderId()).execute();
    }


    /**
     * Yields the matching work order from a full fetch, or null when none matches or the service
     * throws UserMessageException; a null result leaves the current job unchanged.
     */
    private class UpdateThisJobAsyncTask extends AsyncTask<Void, Void, GetWorkOrderData> {
        Context context;
        Long workOrderId;

        UpdateThisJobAsyncTask(Context context, Long workOrderId) {
            this.context = context;
            this.workOrderId = workOrderId;
        }

        @Override
        protected GetWorkOrderData doInBackground(Void... voids) {
            List<GetWorkOrderData> workData = null;
            try {
                workData = WorkOrderService.getWorkOrder(context).getData();
                for(GetWorkOrderData workOrder : workData) {
                    // Ids are boxed Longs, so equals compares values, whereas == would compare
                    // references for values outside the small-integer cache.
                    if(workOrder.getWorkOrderId().equals(workOrderId))
                        return workOrder;
                }

            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(GetWorkOrderData updatedWorkOrder) {
            if(updatedWorkOrder != null) SelectedDispatchJobViewModel.this.setDispatchJob(updatedWorkOrder);
        }
    }


    class MarkJobAsReceivedAsyncTask extends AsyncTask<Void, Void, Boolean> {
        long workOrderId;
        Context context;

        MarkJobAsReceivedAsyncTask(Context context, long workOrderId) {
            this.workOrderId = workOrderId;
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                ReceivedWorkOrder response = WorkOrderService.markReceived(context, workOrderId);
                // Success needs a non-null response whose status code is exactly "OK";
                // onPostExecute refreshes either way, so this result does not change what happens
                // next.
                return (response != null && response.getStatusCode().equals("OK"));
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean wasSuccessful) {
            // Refetches whether or not the call succeeded, so the received date shown comes from
            // the server.
            SelectedDispatchJobViewModel.this.updateThisJob(context);
        }
    }

    private class MarkJobAsWorkingAsyncTask extends AsyncTask<Void, Void, Boolean> {
        long workOrderId;
        Context context;
        DispatchWebserviceActionListener listener;

        MarkJobAsWorkingAsyncTask(Context context, DispatchWebserviceActionListener listener, long workOrderId) {
            this.workOrderId = workOrderId;
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // The service's Boolean is returned as is; a UserMessageException becomes false,
                // which the fragment shows as its generic failure toast.
                return WorkOrderService.markAsWorking(context, workOrderId);
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean wasSuccessful) {
            // The listener is told first, then the job is refetched on success and failure alike,
            // and the observer updates buttons from the new status.
            listener.onDispatchWebserviceActionCompleted(wasSuccessful, "Job Marked Working");
            SelectedDispatchJobViewModel.this.updateThisJob(context);
        }
    }

    private class MarkJobAsCompletedAsyncTask extends AsyncTask<Void, Void, Boolean> {
        long workOrderId;
        Context context;
        DispatchWebserviceActionListener listener;

        MarkJobAsCompletedAsyncTask(Context context, DispatchWebserviceActionListener listener, long workOrderId) {
            this.workOrderId = workOrderId;
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Exceptions map to false, as in the working task.
                return WorkOrderService.markAsComplete(context, workOrderId);
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean wasSuccessful) {
            // Reports, then refetches, in the same order as MarkJobAsWorkingAsyncTask.
            listener.onDispatchWebserviceActionCompleted(wasSuccessful, "Job Completed");
            SelectedDispatchJobViewModel.this.updateThisJob(context);
        }
    }

    private class CancelJobAsyncTask extends AsyncTask<Void, Void, Boolean> {
        long workOrderId;
        Context context;
        DispatchWebserviceActionListener listener;

        CancelJobAsyncTask(Context context, DispatchWebserviceActionListener listener, long workOrderId) {
            this.workOrderId = workOrderId;
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                return WorkOrderService.markAsCancelJob(context, workOrderId);
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean wasSuccessful) {
            // If the refetched list has no entry with this id, updateThisJob gets null and the
            // shown job stays as it was.
            listener.onDispatchWebserviceActionCompleted(wasSuccessful, "Job Cancelled");
            SelectedDispatchJobViewModel.this.updateThisJob(context);
        }
    }
}
