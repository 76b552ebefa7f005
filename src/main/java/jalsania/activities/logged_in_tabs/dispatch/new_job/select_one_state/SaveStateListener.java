/*
 * Reports the state string chosen when the selection screen is saved.
 */
package jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_state;

public interface SaveStateListener {
    void onSaveStateListener(String selectedState);
}
