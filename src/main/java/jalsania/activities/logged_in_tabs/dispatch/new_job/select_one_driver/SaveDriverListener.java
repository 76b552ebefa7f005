/*
 * Reports the driver chosen when the selection screen is saved.
 */
package jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_driver;

import jalsania.webservice._old_services.models.DriverManagement.Drivers;

public interface SaveDriverListener {
    void onSaveDriverListener(Drivers selectedDriver);
}
