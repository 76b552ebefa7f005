/*
 * Declares storage for geofence activity records. It offers single and bulk inserts and LiveData
 * reads: every activity, the geofences themselves, one driver's activities, and activities inside
 * a time window for a set of drivers.
 */
package jalsania.database.entities.geofences;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface GeofenceActivityDao {

    void insert(List<GeofenceActivity> geofenceActivity);

    void insert(GeofenceActivity geofenceActivity);

    LiveData<List<GeofenceActivity>> getGeofenceActivities();

    LiveData<List<Geofence>> getGeofences();

    LiveData<List<GeofenceActivity>> getFilteredGeofenceActivityByDriver(Long driverID);

    LiveData<List<GeofenceActivity>> getFilteredGeofenceActivityByDateAndDriverIds(Long startTimeInUnixMillis, Long endTimeInUnixMillis,
                                                                                   List<Long> driverIds);

    /**
     * This overload takes the same window and drivers as the one above, plus a boolean argument.
     */
    LiveData<List<GeofenceActivity>> getFilteredGeofenceActivityByDateAndDriverIds(Long startTimeInUnixMillis, Long endTimeInUnixMillis,
                                                                                   List<Long> driverIds, boolean date);
}
