/*
 * Room database holding ten entity tables, with Converters registered for their non-primitive
 * columns. It exposes one abstract DAO accessor per area, which Room implements in generated code.
 * getInstance lazily builds a single shared instance for the whole process.
 */
package jalsania.database;

import jalsania.database.entities.alerts.Alert;
import jalsania.database.entities.alerts.AlertDao;
import jalsania.database.entities.geofences.GeofenceDriver;
import jalsania.database.entities.geofences.GeofenceDriverDao;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.database.entities.geofences.GeofenceNotificationDao;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.GlobalFilterPresetDAO;
import jalsania.database.entities.industry.options.IndustryDao;
import jalsania.database.entities.industry.options.PrimaryIndustry;
import jalsania.database.entities.industry.options.SecondaryIndustry;
import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryDao;
import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryOption;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminderDao;
import jalsania.database.entities.map_tool_settings.MapToolSettings;
import jalsania.database.entities.map_tool_settings.MapToolSettingsDao;
import jalsania.database.entities.tracker_group.TrackerGroup;
import jalsania.database.entities.tracker_group.TrackerGroupDao;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * Changing any entity requires raising version; because of the destructive fallback below, a
 * version change without a migration wipes and recreates every table, losing local data instead of
 * crashing.
 */
@Database(entities = {
        GlobalFilterPreset.class,
        TrackerGroup.class,
        Alert.class,
        PrimaryIndustry.class,
        SecondaryIndustry.class,
        SelectedIndustryOption.class,
        GeofenceNotification.class,
        GeofenceDriver.class,
        MaintenanceReminder.class,
        MapToolSettings.class
}, exportSchema = true, version = 12)
@TypeConverters({Converters.class})
public abstract class LinxupDatabase extends RoomDatabase {
    public abstract GlobalFilterPresetDAO filterDao();

    public abstract TrackerGroupDao trackerGroupDao();

    public abstract AlertDao alertDao();

    public abstract IndustryDao industryDao();

    public abstract SelectedIndustryDao selectedIndustryOption();

    public abstract GeofenceDriverDao geofenceDriverDao();

    public abstract GeofenceNotificationDao geofenceNotificationDao();

    public abstract MaintenanceReminderDao maintenanceReminderDao();

    public abstract MapToolSettingsDao mapToolSettingsDao();

    // volatile makes a fully built instance visible to every thread under the double-checked
    // locking in getInstance.
    private static volatile LinxupDatabase INSTANCE;

    // The first null check skips locking once the database exists; the second check, inside the
    // lock, stops two racing threads from building it twice. The application argument only matters
    // on the first call. By default, Room rejects queries on the main thread.
    public static LinxupDatabase getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (LinxupDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(application,
                            LinxupDatabase.class, "jalsania-database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
