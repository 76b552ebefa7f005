/*
 * Declares Room access to geofence_notification: insert replaces a clashing row, update aborts on
 * a constraint clash, and getNotification observes at most one row, where IS lets a null UUID
 * match rows whose geofenceUUID is NULL.
 */
package jalsania.database.entities.geofences;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface GeofenceNotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(GeofenceNotification notification);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public void update(GeofenceNotification notification);

    @Query("SELECT * FROM geofence_notification WHERE geofenceUUID is :geofenceUUID limit 1")
    public LiveData<GeofenceNotification> getNotification(String geofenceUUID);
}
