/*
 * Stores REMINDER_TYPE as text by writing each constant's key and reading it back with valueOf,
 * which works because every key equals its constant's name.
 */
package jalsania.database.entities.maintenance_reminders;

import androidx.room.TypeConverter;

public final class MaintenanceConverter{
    @TypeConverter
    public String reminderTypeToString(MaintenanceReminder.REMINDER_TYPE type) {
        return type.key;
    }

    @TypeConverter
    public static MaintenanceReminder.REMINDER_TYPE stringToReminderType(String keyString) {
        return MaintenanceReminder.REMINDER_TYPE.valueOf(keyString);
    }
}
