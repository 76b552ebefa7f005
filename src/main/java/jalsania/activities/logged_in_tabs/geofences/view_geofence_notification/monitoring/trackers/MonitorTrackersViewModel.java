/*
 * Keeps the tracker adapter across recreations of the fragment's view and forwards settings saves
 * to the repository.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.monitoring.trackers;

import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter_string_id.MultiSelectorAdapterStringId;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class MonitorTrackersViewModel extends AndroidViewModel {
    private LinxupRepo repo;
    /**
     * Assigned by the fragment in onCreateView and read by its menu, switch and filter callbacks.
     */
    public MultiSelectorAdapterStringId adapterStringId;

    public MonitorTrackersViewModel(Application application) {
        super(application);
        repo = LinxupRepo.getInstance(application);
    }

    /**
     * The save is handed straight to the repository, with nothing changed here first.
     */
    public void updateGeofenceNotification(GeofenceNotification geofenceNotification) {
        repo.updateGeofenceNotification(geofenceNotification);
    }
}
