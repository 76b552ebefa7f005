/*
 * Holds the reminder and the dates chosen in TimeReminderFragment, and runs the completion upload
 * on a background AsyncTask. The fragment writes reminder, completionDate and nextServiceDate
 * directly. completeReminder copies those values into a new task at call time, and the task
 * reports a Boolean back through CompleteReminderCallback on the main thread.
 */
package jalsania.activities.logged_in_tabs.maintenance.selected_reminder.time_based;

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

import java.util.Calendar;
import java.util.Date;

public class TimeReminderViewModel extends AndroidViewModel {

    /**
     * This LiveData changes only through setReminder; assigning the public reminder field directly
     * leaves it unchanged.
     */
    private MutableLiveData<MaintenanceReminder> selectedReminder = new MutableLiveData<>();
    public MaintenanceReminder reminder;
    private LinxupRepo repo;
    public Date completionDate;
    public Calendar completionCalendar;
    public Date nextServiceDate;
    public Calendar nextServiceCalendar;
    private Application app;

    public TimeReminderViewModel(Application application) {
        super(application);
        this.app = application;
        this.repo = LinxupRepo.getInstance(application);
    }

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
     * Sets the viewed flag on the reminder object itself, then hands that object to the
     * repository; with no reminder it does nothing.
     */
    public void sawTheReminder(){
        if(this.reminder != null) {
            this.reminder.setHasBeenViewed(true);
            this.repo.updateMaintenanceReminder(this.reminder);
        }
    }


    public void completeReminder(CompleteReminderCallback callback, Long reminderId, Double cost, String notes){
        // The dates are captured when the task is built, so changes made in the pickers afterwards
        // do not affect a request already started. Each call starts its own task.
        new CompleteReminderAsyncTask(app, callback, reminderId, cost, nextServiceDate, completionDate, notes).execute();
    }

    /**
     * The task is static, so it holds no reference to the view model; it keeps the application
     * context and the callback instead.
     */
    public static class CompleteReminderAsyncTask extends AsyncTask<Void, Void, Boolean> {

        private Context context;
        private CompleteReminderCallback callback;
        private Long reminderId;
        private Double cost;
        private Date nextServiceDate;
        private Date dateComplete;
        private String notes;

        CompleteReminderAsyncTask(Application app, CompleteReminderCallback callback, Long reminderId, Double cost, Date nextServiceDate, Date dateComplete, String notes) {
            this.context = app.getApplicationContext();
            this.callback = callback;
            this.reminderId = reminderId;
            this.nextServiceDate = nextServiceDate;
            this.dateComplete = dateComplete;
            this.notes = notes;
            this.cost = cost;
        }

        /**
         * Runs off the main thread. The arguments follow the parameter order of
         * completeMaintenanceReminder and fill only the id, cost, both dates and notes, with null
         * everywhere else.
         */
        @Override
        protected Boolean doInBackground(final Void... voids) {
            // no result: the request failed
            CompleteMaintenance completed = MapService.completeMaintenanceReminder(context, reminderId, null, null, null, cost, null, null, null, dateComplete, nextServiceDate, notes);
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
