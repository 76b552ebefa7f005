/*
 * Holds the reminder and completion date shared with EngineHoursReminderFragment, and sends the
 * completion to the server off the main thread. sawTheReminder flags the reminder as viewed and
 * saves it through LinxupRepo. completeReminder builds a CompleteReminderAsyncTask, which calls
 * MapService in the background and hands a success flag back to the callback on the main thread.
 * reminder and dateComplete must be set by the fragment before completeReminder is called.
 */
package jalsania.activities.logged_in_tabs.maintenance.selected_reminder.engine_hours_based;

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

public class EngineHoursReminderViewModel extends AndroidViewModel
{
    /**
     * Written directly by the fragment; only setReminder also publishes the value to
     * selectedReminder.
     */
    public MaintenanceReminder reminder;
    /**
     * Changes only through setReminder, so direct writes to reminder do not reach its observers.
     */
    private MutableLiveData<MaintenanceReminder> selectedReminder;
    /**
     * Set by the fragment to today on open and to each date picked, then read when the upload
     * starts.
     */
    public Date dateComplete;
    private Application app;
    private LinxupRepo repo;

    public EngineHoursReminderViewModel(@NonNull Application application)
    {
        super(application);
        selectedReminder = new MutableLiveData<>();
        app = application;
        // The repository is fetched once through its getInstance method and used for the
        // viewed-flag update.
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
            // The viewed flag is set on the shared reminder object before it is saved, so the form
            // and the store see the same value.
            repo.updateMaintenanceReminder(reminder);
        }
    }

    public void completeReminder(CompleteReminderCallback callback, Long reminderId, Integer currentOdometer, Double cost, Integer currentEnginerHours, Integer nextEngineHours, String notes){
        // The id comes from the held reminder and the date from dateComplete, so both must be set
        // before this runs.
        CompleteReminderAsyncTask task = new CompleteReminderAsyncTask(app, callback, reminder.getReminderId() , currentOdometer, cost, currentEnginerHours, nextEngineHours,  dateComplete,notes);
        task.execute();
    }


    /**
     * Static so that it holds no reference to the view model; it keeps the callback until
     * onPostExecute runs.
     */
    public static class CompleteReminderAsyncTask extends AsyncTask<Void, Void, Boolean> {
        private Context context;
        private CompleteReminderCallback callback;
        private Long reminderId;
        private Integer currentOdometer;
        private Double cost;
        private Integer currentEnginerHours;
        private Integer nextEngineHours;
        private Date dateComplete;
        private String notes;

        CompleteReminderAsyncTask(Application app, CompleteReminderCallback callback, Long reminderId, Integer currentOdometer, Double cost, Integer currentEnginerHours, Integer nextEngineHours, Date dateComplete, String notes) {
            // Only the application context is stored for use on the worker thread.
            this.context = app.getApplicationContext();
            this.callback = callback;
            this.reminderId = reminderId;
            this.currentOdometer = currentOdometer;
            this.currentEnginerHours = currentEnginerHours;
            this.nextEngineHours = nextEngineHours;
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
                    currentEnginerHours,
                    null,
                    cost,
                    null,
                    null,
                    nextEngineHours,
                    dateComplete,
                    null,
                    notes);
            // Success needs a non-null response whose status code equals "OK" exactly; any other
            // code, including a different letter case, counts as failure.
            return completed != null && completed.getStatusCode().equals("OK");
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            // Runs on the main thread, so the callback can dismiss the dialog or show a toast.
            callback.onFinishedCompleteMaintenanceReminder(isSuccess);
        }
    }
}
