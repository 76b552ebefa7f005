/*
 * Activity-scoped holder for the email screen: it keeps the adapter so the fragment's save action
 * can read the edited addresses, and it forwards updated geofence notification settings to the
 * repository singleton obtained from the application.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.notifications.email;

import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.add_and_remove_adapter.AddAndRemoveStringAdapter;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class EmailNotificationViewModel extends AndroidViewModel {

    private LinxupRepo repo;
    public AddAndRemoveStringAdapter adapter;

    public EmailNotificationViewModel(@NonNull Application application) {
        super(application);
        repo = LinxupRepo.getInstance(application);
    }

    /**
     * Passes the whole settings object to the repository in a single call.
     */
    public void updateGeofenceNotification(GeofenceNotification newNotificationSettings){
        repo.updateGeofenceNotification(newNotificationSettings);
    }
}
