/*
 * Reads and writes rows of the wld_trackers table through Room, returning LiveData for queries the
 * UI observes and plain lists for the rest. The list insert runs in one transaction and makes the
 * table match the given list.
 */
package jalsania.database.entities.trackers;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class TrackerDao {
    @Transaction
    public void insert(List<Tracker> trackerList) {
        List<Tracker> roomTrackers = getAllTrackers();
        List<Tracker> roomTrackersCopy = new ArrayList<>(roomTrackers);
        List<Tracker> tempList = new ArrayList<>(roomTrackers);
        List<Tracker> trackersToInsertList = new ArrayList<>(trackerList);

        // Stored trackers absent from the incoming list, compared with Tracker's equals; these are
        // deleted at the end, e.g. stored {A,B} with incoming {B,C} leaves {A}.
        tempList.removeAll(trackerList);
        // Narrows the caller's list to trackers already stored ({B} in the example), which are
        // then rewritten by replace.
        trackerList.retainAll(roomTrackersCopy);
        // Incoming trackers not yet stored ({C} in the example).
        trackersToInsertList.removeAll(roomTrackers);
        _insert(trackerList);
        if (trackersToInsertList.size() > 0) {
            _insert(trackersToInsertList);
        }
        if (tempList.size() > 0) {
            deletes(tempList);
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void _insert(List<Tracker> trackerList);

    @Insert
    public abstract void insert(Tracker tracker);

    @Update
    public abstract void update(Tracker tracker);

    @Delete(entity = Tracker.class)
    abstract void deletes(List<Tracker> trackerList);

    /**
     * Joins through vehicleTrackerCrossRef to the trackers linked to one vehicle.
     */
    @Transaction
    @Query("SELECT * FROM wld_trackers WHERE id in (SELECT trackerId FROM vehicleTrackerCrossRef WHERE vehicleId = :vehicleId)")
    public abstract LiveData<List<Tracker>> getVehicleTrackers(String vehicleId);

    @Transaction
    @Query("SELECT * FROM wld_trackers WHERE groupId in (:groups)")
    public abstract LiveData<List<Tracker>> getFilteredTrackersByGroups(List<Long> groups);

    @Transaction
    @Query("SELECT * FROM wld_trackers WHERE groupId in (:groups)")
    public abstract List<Tracker> getFilteredTrackersByGroupsNoLiveData(List<Long> groups);

    /**
     * All three conditions are joined by AND, so a tracker must match every filter applied.
     */
    @Transaction
    @Query("SELECT * FROM wld_trackers " +
            "WHERE (:IMEIs is null OR imei in (:IMEIs)) " +
            "AND (:groups is null OR groupId in (:groups)) " +
            "AND (:tags is null OR tag in (:tags)) ")
    public abstract LiveData<List<Tracker>> getFilteredTrackers(List<String> IMEIs, List<Long> groups, List<String> tags);

    @Query("SELECT * FROM wld_trackers")
    public abstract List<Tracker> getAllTrackers();

    @Query("DELETE FROM wld_trackers")
    public abstract void clearTrackerTable();
}
