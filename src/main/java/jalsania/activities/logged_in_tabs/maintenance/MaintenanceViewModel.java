/*
 * Links the maintenance screen to the shared repository and is scoped to the activity. The two
 * query methods pass the filter id lists through unchanged and return the repository's LiveData.
 * fetchMaintenanceReminders starts a server fetch-and-store that reports to the given callback.
 */
package jalsania.activities.logged_in_tabs.maintenance;

import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.MaintenanceFetchCallback;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class MaintenanceViewModel extends AndroidViewModel {

    private LinxupRepo repo;
    public MaintenanceAdapter adapter;

    public MaintenanceViewModel(Application application) {
        super(application);
        // The repository is obtained once per view model from the application.
        repo = LinxupRepo.getInstance(application);
    }

    public LiveData<List<MaintenanceReminder>> getFilteredMaintenanceReminders(List<Long> groupIds, List<Long> vehicleDriverIds, List<Long> serviceTypeIds) {
        return repo.getFilteredMaintenanceReminders(groupIds, vehicleDriverIds, serviceTypeIds);
    }

    /**
     * Variant without group ids, which the tab uses for the Driver role.
     */
    public LiveData<List<MaintenanceReminder>> getFilteredMaintenanceRemindersNoGroups(List<Long> vehicleDriverIds, List<Long> serviceTypeIds) {
        return repo.getFilteredMaintenanceRemindersNoGroups(vehicleDriverIds, serviceTypeIds);
    }

    public void fetchMaintenanceReminders(MaintenanceFetchCallback callback) {
        repo.fetchAndStoreMaintenanceReminders(callback);
    }
}
