/*
 * Reports to the completion form whether a reminder completion upload succeeded.
 */
package jalsania.activities.logged_in_tabs.maintenance.selected_reminder;

public interface CompleteReminderCallback {

    void onFinishedCompleteMaintenanceReminder(Boolean isSuccessful);
}
