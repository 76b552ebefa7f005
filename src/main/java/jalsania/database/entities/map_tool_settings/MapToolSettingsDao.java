/*
 * Declares the Room queries for the map tool settings table: a replacing insert used as an update,
 * a delete of every row, and two reads of a single row, one observable and one direct.
 */
package jalsania.database.entities.map_tool_settings;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface MapToolSettingsDao
{
	@Insert(onConflict = REPLACE)
	void updateMapToolSettings(MapToolSettings mapToolSettings);

	@Query("DELETE FROM map_tool_settings")
	void clearMapToolsSettings();

	@Query("SELECT * FROM map_tool_settings LIMIT 1")
	LiveData<MapToolSettings> getMapToolSettings();

	@Query("SELECT * FROM map_tool_settings LIMIT 1")
	MapToolSettings getMapToolSettingsNoLiveData();
}
