/*
 * Declares Room's queries on the global_filter_presets table. Each read comes in a blocking form
 * and a LiveData form, and writes go by primary key. No query limits how many rows have isSelected
 * set.
 */
package jalsania.database.entities.global_filter_preset;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * This is the DAO class which defines the way the GlobalFilterPreset interacts with the database
 * This is also where you define your queries
 */
@Dao
public abstract class GlobalFilterPresetDAO {

    /**
     * Runs at once on the calling thread; use getAll when the result should follow table changes.
     */
    @Query("SELECT * from global_filter_presets")
    public abstract List<GlobalFilterPreset> getAllNotLiveData();

    /**
     * Room re-emits this LiveData whenever the table changes.
     */
    @Query("SELECT * from global_filter_presets")
    public abstract LiveData<List<GlobalFilterPreset>> getAll();

    /**
     * Returns null when no row is selected; if several are, Room returns the first row the query
     * gives.
     */
    @Query("SELECT * from global_filter_presets WHERE isSelected = 1")
    public abstract GlobalFilterPreset getSelectedPresetNoLiveData();

    @Query("SELECT * from global_filter_presets WHERE isSelected = 1")
    public abstract LiveData<GlobalFilterPreset> getSelectedPreset();

    /**
     * REPLACE overwrites a row with the same id; an id of 0 inserts a new row.
     */
    @Insert(onConflict = REPLACE)
    public abstract void insert(GlobalFilterPreset globalFilterPreset);


    @Query("DELETE FROM global_filter_presets")
    public abstract void clearFilterPresetTable();

    @Delete
    public abstract void delete(GlobalFilterPreset globalFilterPreset);

    /**
     * Matches the title that GlobalFilterPreset's no-argument constructor sets; a user preset
     * named "None" would match too.
     */
    @Query("SELECT * FROM global_filter_presets WHERE title = 'None'")
    public abstract GlobalFilterPreset getDefaultPreset();

    /**
     * Deletes each given preset by primary key in one call.
     */
    @Delete
    public abstract void delete(GlobalFilterPreset... globalFilterPreset);

    /**
     * Finds the row by id; other fields do not affect which row is updated.
     */
    @Update
    public abstract void update(GlobalFilterPreset settings);
}
