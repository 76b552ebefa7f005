/*
 * Holds the reminder and selected completion date shared with MileageReminderFragment, and sends a
 * mileage-based completion to the server off the main thread. sawTheReminder flags the reminder as
 * viewed and saves it through LinxupRepo. completeReminder takes the id and date as arguments and
 * starts a CompleteReminderAsyncTask, whose doInBackground calls MapService and whose
 * onPostExecute returns a success flag to the callback on the main thread.
 */
package jalsania.activities.logged_in_tabs.maintenance.selected_reminder.mileage_based;

import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.CompleteReminderCallback;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.repositories.LinxupRepo;
import jalsania.webservice._old_services.models.maintenance.CompleteMaintenance;
import jalsania.webservice._old_services.MapService;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Date;

public class MileageReminderViewModel extends AndroidViewModel
{
    /**
     * Assigned directly by the fragment; only setReminder also updates selectedReminder.
     */
    public MaintenanceReminder reminder;
    /**
     * Updated only through setReminder, so direct writes to reminder are not seen by its
     * observers.
     */
    private MutableLiveData<MaintenanceReminder> selectedReminder;
    /**
     * Set by the fragment to today on open and to each picked date; the fragment passes it back
     * into completeReminder.
     */
    public Date selectedDate;
    private Application app;
    private LinxupRepo repo;

    public MileageReminderViewModel(@NonNull Application application)
    {
        super(application);
        selectedReminder = new MutableLiveData<>();
        app = application;
        repo = LinxupRepo.getInstance(application);
    }

    public LiveData<MaintenanceReminder> getSelectedReminder()
    {
        return selectedReminder;
    }

    public void setReminder(MaintenanceReminder reminder)
    {
        this.reminder = reminder;
        selectedReminder.setValue(reminder);
    }

    public void sawTheReminder(){
        if (reminder != null){
            reminder.setHasBeenViewed(true);
            repo.updateMaintenanceReminder(reminder);
        }
    }


    public void completeReminder(CompleteReminderCallback callback, Long reminderId, Integer currentOdometer, Double cost, Integer nextServiceMileage, Date dateComplete, String notes){
        // Unlike the engine-hours form, the id and date used here are the ones passed in by the
        // caller.
        CompleteReminderAsyncTask task = new CompleteReminderAsyncTask(app, callback, reminderId , currentOdometer, cost, nextServiceMileage,  dateComplete, notes);
        task.execute();
    }


    /**
     * Static so that it keeps no reference to the view model; it holds the callback until
     * onPostExecute.
     */
    public static class CompleteReminderAsyncTask extends AsyncTask<Void, Void, Boolean> {
        private Context context;
        private CompleteReminderCallback callback;
        private Long reminderId;
        private Integer currentOdometer;
        private Double cost;
        private Integer nextServiceMileage;
        private Date dateComplete;
        private String notes;

        CompleteReminderAsyncTask(Application app, CompleteReminderCallback callback, Long reminderId, Integer currentOdometer, Double cost, Integer nextServiceMileage,  Date dateComplete, String notes) {
            // Stores only the application context for the background call.
            this.context = app.getApplicationContext();
            this.callback = callback;
            this.reminderId = reminderId;
            this.currentOdometer = currentOdometer;
            this.nextServiceMileage = nextServiceMileage;
            this.dateComplete = dateComplete;
            this.notes = notes;
            this.cost = cost;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // no result: the request failed
            CompleteMaintenance completed = MapService.completeMaintenanceReminder(context,
                    reminderId,
                    currentOdometer,
                    null,
                    null,
                    cost,
                    nextServiceMileage,
                    null,
                    null,
                    dateComplete,
                    null,
                    notes);
            // Counts as success only when a response came back and its status code is exactly
            // "OK".
            return completed != null && completed.getStatusCode().equals("OK");
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // Delivered on the main thread, so the callback may touch views.
            callback.onFinishedCompleteMaintenanceReminder(isSuccess);
        }
    }


}
