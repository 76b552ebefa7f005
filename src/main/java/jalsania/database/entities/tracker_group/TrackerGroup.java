/*
 * Holds one tracker group as a row of the tracker_group Room table, with id as primary key and a
 * title. Both values are set by its only constructor.
 */
package jalsania.database.entities.tracker_group;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tracker_group")
public class TrackerGroup
{
	@PrimaryKey
	public Long id;

	public String title;

	public TrackerGroup(Long id, String title)
	{
		this.id = id;
		this.title = title;
	}
}
