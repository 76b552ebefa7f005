/*
 * Keeps the reminder and the chosen completion date for UsageHoursReminderFragment, and runs the
 * completion upload on a background AsyncTask. The fragment sets reminder and dateComplete
 * directly and passes the cost and hour values to completeReminder. completeReminder bundles them
 * with dateComplete into a new task, which reports a Boolean back through CompleteReminderCallback
 * on the main thread.
 */
package jalsania.activities.logged_in_tabs.maintenance.selected_reminder.usage_hours_based;

import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.CompleteReminderCallback;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.repositories.LinxupRepo;
import jalsania.webservice._old_services.models.maintenance.CompleteMaintenance;
import jalsania.webservice._old_services.MapService;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Date;

public class UsageHoursReminderViewModel extends AndroidViewModel {

    private MutableLiveData<MaintenanceReminder> selectedReminder = new MutableLiveData<>();
    public MaintenanceReminder reminder;
    private LinxupRepo repo;
    public Date dateComplete;
    private Application app;

    public UsageHoursReminderViewModel(Application application) {
        super(application);
        this.app = application;
        this.repo = LinxupRepo.getInstance(application);
    }

    /**
     * Sets the viewed flag on the reminder object itself, then hands that object to the
     * repository; with no reminder it does nothing.
     */
    public void sawTheReminder() {
        if (this.reminder != null) {
            this.reminder.setHasBeenViewed(true);
            this.repo.updateMaintenanceReminder(this.reminder);
        }
    }

    /**
     * dateComplete is captured when the task is built, so picker changes made afterwards do not
     * affect a request already started. Each call starts its own task.
     */
    public void completeReminder(CompleteReminderCallback callback, Long reminderId, Integer currentOdometer, Double cost, Integer currentUsageHours, Integer nextUsageHours, String notes) {
        new CompleteReminderAsyncTask(app, callback, reminderId, currentOdometer, cost, currentUsageHours, nextUsageHours, dateComplete, notes).execute();
    }

    /**
     * This LiveData changes only through setReminder; assigning the public reminder field directly
     * leaves it unchanged.
     */
    public LiveData<MaintenanceReminder> getSelectedReminder() {
        return selectedReminder;
    }

    /**
     * LiveData.setValue must be called on the main thread, so this method must be too.
     */
    public void setReminder(MaintenanceReminder reminder) {
        this.reminder = reminder;
        selectedReminder.setValue(reminder);
    }

    /**
     * The task is static, so it holds no reference to the view model; it keeps the application
     * context and the callback instead.
     */
    public static class CompleteReminderAsyncTask extends AsyncTask<Void, Void, Boolean> {

        private Context context;
        private CompleteReminderCallback callback;
        private Long reminderId;
        private Integer currentOdometer;
        private Double cost;
        private Integer currentUsageHours;
        private Integer nextUsageHours;
        private Date dateComplete;
        private String notes;

        CompleteReminderAsyncTask(Application app, CompleteReminderCallback callback, Long reminderId, Integer currentOdometer, Double cost, Integer currentUsageHours, Integer nextUsageHours, Date dateComplete, String notes) {
            this.context = app.getApplicationContext();
            this.callback = callback;
            this.reminderId = reminderId;
            this.currentOdometer = currentOdometer;
            this.currentUsageHours = currentUsageHours;
            this.nextUsageHours = nextUsageHours;
            this.dateComplete = dateComplete;
            this.notes = notes;
            this.cost = cost;
        }

        /**
         * Runs off the main thread. The arguments follow the parameter order of
         * completeMaintenanceReminder and fill the id, odometer, current usage hours, cost, next
         * usage hours, completion date and notes, with null everywhere else.
         */
        @Override
        protected Boolean doInBackground(final Void... voids) {
            // no result: the request failed
            CompleteMaintenance completed = MapService.completeMaintenanceReminder(context, reminderId, currentOdometer, null, currentUsageHours, cost, null, nextUsageHours, null, dateComplete, null, notes);
            // Success needs both a response and a status code equal to exactly "OK"; any other
            // code counts as failure.
            return completed != null && completed.getStatusCode().equals("OK");
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread after doInBackground and hands its result to the callback
            // unchanged.
            callback.onFinishedCompleteMaintenanceReminder(result);
        }
    }
}
