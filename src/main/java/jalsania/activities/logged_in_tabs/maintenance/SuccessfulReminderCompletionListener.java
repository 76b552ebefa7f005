/*
 * Notifies the screen that a maintenance reminder was completed successfully.
 */
package jalsania.activities.logged_in_tabs.maintenance;

public interface SuccessfulReminderCompletionListener {
    void onSuccessfulReminderCompletion();
}
