/*
 * Declares Room access to the geofence_driver table: both insert forms replace any row that
 * clashes on a key, and getAllDrivers returns LiveData that delivers the whole table again
 * whenever it changes.
 */
package jalsania.database.entities.geofences;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface GeofenceDriverDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(GeofenceDriver driver);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(List<GeofenceDriver> driver);

    @Query("select * from geofence_driver")
    public LiveData<List<GeofenceDriver>> getAllDrivers();
}
