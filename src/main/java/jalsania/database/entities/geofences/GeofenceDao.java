/*
 * Declares geofence storage: insert, update and delete of one or many geofences, reads of all
 * geofences, group names, a group's members and one geofence as LiveData. A default method builds
 * on these to bring the stored set in line with a supplied list.
 */
package jalsania.database.entities.geofences;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public interface GeofenceDao {

    void insert(List<Geofence> geofences);

    void insert(Geofence geofence);

    List<Geofence> getAllGeofences();

    List<String> getGroups();

    LiveData<Geofence> getGeofence(String position);

    void update(List<Geofence> geofences);

    void update(Geofence geofence);

    void delete(List<Geofence> geofences);

    List<Geofence> getGeofencesInGroup(Long group);

    void deleteGeofence(Geofence geofence);

    // Syncs stored geofences with the given list: updates shared ones, inserts new ones, deletes missing ones.
    default void insertAndDeleteDifference(List<Geofence> wsGeofences) {
        // All three working lists start as copies, so the original lists passed in or read back
        // are left unchanged.
        List<Geofence> databaseGeofences = getAllGeofences();
        List<Geofence> updateGeofences = new ArrayList<>(databaseGeofences);
        List<Geofence> deleteGeofences = new ArrayList<>(databaseGeofences);
        List<Geofence> insertGeofences = new ArrayList<>(wsGeofences);

        // Membership is decided by Geofence.equals. For example, stored {A,B} and given {B,C} give
        // delete [A], update [B] taken from the stored list, and insert [C].
        deleteGeofences.removeAll(wsGeofences);
        updateGeofences.retainAll(wsGeofences);
        insertGeofences.removeAll(databaseGeofences);

        update(updateGeofences);
        insert(insertGeofences);
        // update and insert are called even with empty lists, while delete is skipped when no
        // stored geofence is missing from the given list.
        if (deleteGeofences.size() > 0){
            delete(deleteGeofences);
        }
    }
}
