/*
 * Activity-scoped holder for the text-message screen: it keeps the adapter whose formatted numbers
 * the save action reads, and it forwards updated geofence notification settings to the repository
 * singleton obtained from the application.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.notifications.text_message;

import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.add_and_remove_adapter.AddAndRemoveStringAdapter;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class TextMessageNotificationViewModel extends AndroidViewModel {

    private LinxupRepo repo;
    public AddAndRemoveStringAdapter adapter;

    public TextMessageNotificationViewModel(@NonNull Application application) {
        super(application);
        repo = LinxupRepo.getInstance(application);
    }

    /**
     * Sends the whole settings object, with every alert list it holds, in a single call.
     */
    public void updateGeofenceNotification(GeofenceNotification newNotificationSettings){
        repo.updateGeofenceNotification(newNotificationSettings);
    }
}
