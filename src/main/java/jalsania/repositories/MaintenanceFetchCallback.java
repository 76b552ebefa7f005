/*
 * Callback that receives the list of maintenance reminders once a fetch finishes.
 */
package jalsania.repositories;

import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;

import java.util.List;

public interface MaintenanceFetchCallback {
    void onFinished(List<MaintenanceReminder> reminders);
}
