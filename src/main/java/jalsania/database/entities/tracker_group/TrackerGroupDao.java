/*
 * Room access to the tracker_group table. updateGroups replaces the whole table by clearing it and
 * inserting the given list inside one transaction, so the delete and the inserts commit or roll
 * back together.
 */
package jalsania.database.entities.tracker_group;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public abstract class TrackerGroupDao
{
	@Insert(onConflict = REPLACE)
	public abstract void addGroups(List<TrackerGroup> sortedGroups);


	/**
	 * The delete must run before the insert; in the reverse order, the new groups would be removed
	 * as well.
	 */
	@Transaction
	public void updateGroups(List<TrackerGroup> sortedGroups)
	{
		clearTrackerGroups();
		addGroups(sortedGroups);
	}

	@Query("DELETE FROM tracker_group")
	public abstract void clearTrackerGroups();

	@Query("SELECT * FROM tracker_group WHERE tracker_group.id = :groupID")
	public abstract LiveData<TrackerGroup> getTrackerGroup(Long groupID);

	@Query("SELECT * FROM tracker_group")
	public abstract List<TrackerGroup> getAllTrackerGroupsNotLiveData();
}
