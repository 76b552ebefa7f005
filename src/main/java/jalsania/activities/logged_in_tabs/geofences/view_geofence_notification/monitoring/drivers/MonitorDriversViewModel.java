/*
 * Holds the driver monitoring screen's MultiSelectorAdapter, so the fragment's menu handler and
 * observer share one instance, and forwards work to the LinxupRepo singleton. fetchDrivers asks
 * the repository to load and store drivers. getDrivers returns the repository's LiveData, which
 * the fragment observes to fill the list, and updateGeofenceNotification passes saved settings on.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.monitoring.drivers;

import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter.MultiSelectorAdapter;
import jalsania.database.entities.geofences.GeofenceDriver;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class MonitorDriversViewModel extends AndroidViewModel {
    /**
     * Public and assigned by the fragment; it is null until the fragment sets it.
     */
    public MultiSelectorAdapter adapter;
    private LinxupRepo repo;

    public MonitorDriversViewModel(Application application) {
        super(application);
        repo = LinxupRepo.getInstance(application);

    }

    public void updateGeofenceNotification(GeofenceNotification geofenceNotification){
        repo.updateGeofenceNotification(geofenceNotification);
    }

    public void fetchDrivers() {
        repo.fetchAndStoreGeofenceDrivers();
    }

    public LiveData<List<GeofenceDriver>> getDrivers() {
        return repo.getAllGeofenceDrivers();
    }
}
