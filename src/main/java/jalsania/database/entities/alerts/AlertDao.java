/*
 * Declares Room access to the alert table: REPLACE inserts of one Alert or a list, and two
 * filtered reads returned as LiveData, newest date first. AlertDao_Impl implements it.
 */
package jalsania.database.entities.alerts;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AlertDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Alert alert);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Alert> alerts);

    /**
     * All conditions are ANDed and BETWEEN includes both bounds. An empty list leaves an empty
     * IN(), which matches nothing, so the result is empty.
     */
    @Query("SELECT * FROM alert WHERE date BETWEEN :startDateMillis AND :endDateMillis AND alert_code IN(:alertTypeCodes) AND group_id IN(:groupIds) AND vehicle_driver_id IN(:vehicleDriverIds) AND app_driver_id IN(:appDriverIds) ORDER BY date DESC")
    LiveData<List<Alert>> getFilteredTrackers(Long startDateMillis, Long endDateMillis, List<String> alertTypeCodes, List<Long> groupIds, List<Long> vehicleDriverIds, List<Long> appDriverIds);

    /**
     * The same filter without the app_driver_id condition.
     */
    @Query("SELECT * FROM alert WHERE date BETWEEN :startDateMillis AND :endDateMillis AND alert_code IN(:alertTypeCodes) AND group_id IN(:groupIds) AND vehicle_driver_id IN(:vehicleDriverIds) ORDER BY date DESC")
    LiveData<List<Alert>> getFilteredTrackers(Long startDateMillis, Long endDateMillis, List<String> alertTypeCodes, List<Long> groupIds, List<Long> vehicleDriverIds);
}
