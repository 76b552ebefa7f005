/*
 * Activity-scoped holder for the push-notification screen: it keeps the multi-select adapter so
 * the save action can read the selected ids, and it wraps three repository calls for saving
 * settings, fetching drivers and reading the stored drivers.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.notifications.push_notifications;

import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter.MultiSelectorAdapter;
import jalsania.database.entities.geofences.GeofenceDriver;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class PushNotificationUsersViewModel extends AndroidViewModel {

    private LinxupRepo repo;
    public MultiSelectorAdapter adapter;

    public PushNotificationUsersViewModel(@NonNull Application application) {
        super(application);
        repo = LinxupRepo.getInstance(application);
    }

    public void updateGeofenceNotification(GeofenceNotification newNotificationSettings){
        repo.updateGeofenceNotification(newNotificationSettings);
    }

    /**
     * Returns nothing; the fragment sees drivers only through the LiveData returned by getDrivers.
     */
    public void fetchDrivers(){
        repo.fetchAndStoreGeofenceDrivers();
    }

    public LiveData<List<GeofenceDriver>> getDrivers(){
        return repo.getAllGeofenceDrivers();
    }

}
