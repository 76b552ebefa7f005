/*
 * Room entity linking a tracker id to a group id, each pair stored at most once.
 */
package jalsania.database.relationships;

import androidx.room.Entity;
import androidx.room.Index;

@Entity(primaryKeys = {"id", "groupId"}, indices = @Index(value = {"id", "groupId"},unique = true))
public class TrackerGroupCrossRef {
    public long id;
    public long groupId;
}
