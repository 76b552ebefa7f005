/*
 * Implements the parent database's abstract DAO accessors and Room's schema hooks for ten SQLite
 * tables. createOpenHelper wires a RoomOpenHelper delegate that creates the tables on a new file
 * and drops them for a destructive migration. On each open the delegate checks every table's shape
 * against expected column lists and passes lifecycle events to registered callbacks.
 * createInvalidationTracker names the same ten tables so observers hear of changes, and
 * clearAllTables empties them in one transaction. Nine DAO instances are built lazily on first
 * request and cached in volatile fields shared by all threads; the table list appears in five
 * places that must stay in step: create, drop, validate, tracker and clear.
 */
package jalsania.database;

import jalsania.database.entities.alerts.AlertDao;
import jalsania.database.entities.alerts.AlertDao_Impl;
import jalsania.database.entities.geofences.GeofenceDriverDao;
import jalsania.database.entities.geofences.GeofenceDriverDao_Impl;
import jalsania.database.entities.geofences.GeofenceNotificationDao;
import jalsania.database.entities.geofences.GeofenceNotificationDao_Impl;
import jalsania.database.entities.global_filter_preset.GlobalFilterPresetDAO;
import jalsania.database.entities.global_filter_preset.GlobalFilterPresetDAO_Impl;
import jalsania.database.entities.industry.options.IndustryDao;
import jalsania.database.entities.industry.options.IndustryDao_Impl;
import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryDao;
import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryDao_Impl;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminderDao;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminderDao_Impl;
import jalsania.database.entities.map_tool_settings.MapToolSettingsDao;
import jalsania.database.entities.map_tool_settings.MapToolSettingsDao_Impl;
import jalsania.database.entities.tracker_group.TrackerGroupDao;
import jalsania.database.entities.tracker_group.TrackerGroupDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Concrete final subclass; mCallbacks, mDatabase, the transaction helpers and the open helper it
 * uses are inherited from RoomDatabase through the parent class.
 */
public final class LinxupDatabase_Impl extends LinxupDatabase {
    /**
     * Each DAO field stays null until its accessor first runs; volatile makes a value written
     * inside the synchronized block visible to threads that read it on the unlocked fast path.
     */
    private volatile AlertDao _alertDao;
    private volatile GeofenceDriverDao _geofenceDriverDao;
    private volatile GeofenceNotificationDao _geofenceNotificationDao;
    private volatile GlobalFilterPresetDAO _globalFilterPresetDAO;
    private volatile IndustryDao _industryDao;
    private volatile MaintenanceReminderDao _maintenanceReminderDao;
    private volatile MapToolSettingsDao _mapToolSettingsDao;
    private volatile SelectedIndustryDao _selectedIndustryDao;
    private volatile TrackerGroupDao _trackerGroupDao;

    /**
     * Called by RoomDatabase during initialisation with the builder's configuration; the returned
     * helper opens the file named there through the configured factory.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The Delegate's 70 is the schema version RoomOpenHelper compares with the file's stored
        // version to choose create, migrate or plain open. The first hash string must equal the
        // one written into room_master_table below, and the second is a legacy hash also accepted;
        // a stored hash matching neither makes the open fail.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(70) {
            // Runs on a new file and again after dropAllTables in a destructive migration; IF NOT
            // EXISTS keeps a repeated call harmless.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // filter_preset's id is AUTOINCREMENT NOT NULL, so SQLite assigns ids that never
                // reuse a deleted row's value; every other column is nullable text except the
                // selected flag, stored as a NOT NULL integer.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `filter_preset` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `selected` INTEGER NOT NULL, `group_filter` TEXT, `tracker_type_filter` TEXT, `tracker_status_filter` TEXT, `date_filter` TEXT, `alert_type_filter` TEXT, `tracker_filter_all_trackers` TEXT, `tracker_filter_selected_trackers` TEXT, `driver_filter_all_drivers` TEXT, `driver_filter_selected_drivers` TEXT, `service_type_filter_all_options` TEXT, `service_type_filter_selected_options` TEXT)");
                // tracker_group's id is declared without NOT NULL, matching notNull false in its
                // validation entry; as an INTEGER PRIMARY KEY it is still the rowid, so a null id
                // on insert gets an assigned value.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tracker_group` (`id` INTEGER, `title` TEXT, PRIMARY KEY(`id`))");
                // current_zoom_level is REAL NOT NULL while show_traffic and show_clustering are
                // nullable integers, so a missing zoom fails the insert but missing toggles are
                // stored as NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `map_tool_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `map_type` TEXT, `current_zoom_level` REAL NOT NULL, `show_traffic` INTEGER, `show_clustering` INTEGER, `tracker_label` TEXT)");
                // The alert id has no AUTOINCREMENT, so a supplied id is stored as given and a
                // null one gets the next rowid; latitude and longitude are REAL, date is INTEGER.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `alert` (`id` INTEGER, `vehicle_driver_id` INTEGER, `app_driver_id` INTEGER, `group_id` INTEGER, `address` TEXT, `alert_code` TEXT, `date` INTEGER, `long_description` TEXT, `short_description` TEXT, `heading` TEXT, `latitude` REAL, `longitude` REAL, `speed` INTEGER, `driver_name` TEXT, `media_id` TEXT, PRIMARY KEY(`id`))");
                // The key here is reminderId rather than id; has_been_viewed is the only NOT NULL
                // column, and the hours, days and miles columns are all nullable integers.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `maintenance_reminder` (`reminderId` INTEGER, `type` TEXT, `driver_id` INTEGER, `driver_name` TEXT, `estimated_mileage` INTEGER, `next_service_due` INTEGER, `service_interval` INTEGER, `service_name` TEXT, `service_units` TEXT, `service_type_id` INTEGER, `group_id` INTEGER, `has_been_viewed` INTEGER NOT NULL, `service_usage_hours` INTEGER, `estimated_usage_hours` INTEGER, `service_engine_hours` INTEGER, `estimated_engine_hours` INTEGER, `service_days` INTEGER, `service_miles` INTEGER, PRIMARY KEY(`reminderId`))");
                // primary_industry and secondary_industry share optionName and a NOT NULL
                // isSelected; only the secondary table has primaryId, and no foreign key links the
                // two tables.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `primary_industry` (`id` INTEGER, `optionName` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `secondary_industry` (`id` INTEGER, `primaryId` INTEGER, `optionName` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Unlike filter_preset, this AUTOINCREMENT id omits NOT NULL, and its validation
                // entry carries notNull false to match.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `selected_industry_option` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `primaryOptionName` TEXT, `secondaryOptionName` TEXT, `trackerPurpose` TEXT, `fleetSizeOptionName` TEXT)");
                // Keyed by userId; assignedVehicle, driverId and assignedGroup are nullable
                // integers while visibleGroups is plain TEXT.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `geofence_driver` (`userId` INTEGER, `email` TEXT, `userName` TEXT, `assignedVehicle` INTEGER, `driverId` INTEGER, `userType` TEXT, `assignedGroup` INTEGER, `visibleGroups` TEXT, PRIMARY KEY(`userId`))");
                // trackers, drivers, groups and the three alert columns are TEXT, and editDate is
                // TEXT rather than INTEGER, so SQL comparisons on it are string comparisons.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `geofence_notification` (`notificationId` INTEGER, `notificationName` TEXT, `geofenceUUID` TEXT, `geofenceName` TEXT, `geofenceType` TEXT, `geofenceId` INTEGER, `trackers` TEXT, `drivers` TEXT, `groups` TEXT, `monitorAll` INTEGER, `emailAlerts` TEXT, `appAlerts` TEXT, `textAlerts` TEXT, `frequency` TEXT, `entityType` TEXT, `editDate` TEXT, PRIMARY KEY(`notificationId`))");
                // room_master_table holds one row with id 42; INSERT OR REPLACE overwrites it, and
                // on later opens RoomOpenHelper reads identity_hash from it to confirm that the
                // file matches this schema.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8abf2443a723cf63d1358433dc4a193a')");
            }

            // Drops the same ten tables that createAllTables makes, then notifies callbacks;
            // room_master_table is kept and its row is rewritten when the tables are created
            // again.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `filter_preset`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tracker_group`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `map_tool_settings`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `alert`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `maintenance_reminder`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `primary_industry`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `secondary_industry`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `selected_industry_option`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `geofence_driver`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `geofence_notification`");
                // mCallbacks may be null, so every loop over it is guarded; callbacks run in list
                // order and the size is read once before the loop.
                if (LinxupDatabase_Impl.this.mCallbacks != null) {
                    int size = LinxupDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LinxupDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Runs after createAllTables on a new file, so callbacks can seed data into tables
            // that already exist.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (LinxupDatabase_Impl.this.mCallbacks != null) {
                    int size = LinxupDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LinxupDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // Order matters: mDatabase is set and the invalidation tracker is hooked up before
            // user onOpen callbacks run, so a callback that writes already gets change tracking.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                LinxupDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                LinxupDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (LinxupDatabase_Impl.this.mCallbacks != null) {
                    int size = LinxupDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LinxupDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Before any migration runs, DBUtil removes FTS content-sync triggers; none of the
            // tables created here is an FTS table.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Nothing has to be rebuilt after a migration, since the tracker below lists no shadow
            // tables and no views.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Checks the ten tables in a fixed order and returns at the first mismatch; a false
            // result makes RoomOpenHelper throw with its message, so a migration that leaves a
            // column's type, nullability or key position different stops the open.
            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Initial capacity equals the column count, 14 here. Each Column is name, type
                // affinity, notNull, primary key position, default value and created-from, so id
                // with true and 1 is a NOT NULL first key column, and title with false and 0 is
                // nullable and not a key.
                HashMap map = new HashMap(14);
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                map.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                map.put("group_filter", new TableInfo.Column("group_filter", "TEXT", false, 0, null, 1));
                map.put("tracker_type_filter", new TableInfo.Column("tracker_type_filter", "TEXT", false, 0, null, 1));
                map.put("tracker_status_filter", new TableInfo.Column("tracker_status_filter", "TEXT", false, 0, null, 1));
                map.put("date_filter", new TableInfo.Column("date_filter", "TEXT", false, 0, null, 1));
                map.put("alert_type_filter", new TableInfo.Column("alert_type_filter", "TEXT", false, 0, null, 1));
                map.put("tracker_filter_all_trackers", new TableInfo.Column("tracker_filter_all_trackers", "TEXT", false, 0, null, 1));
                map.put("tracker_filter_selected_trackers", new TableInfo.Column("tracker_filter_selected_trackers", "TEXT", false, 0, null, 1));
                map.put("driver_filter_all_drivers", new TableInfo.Column("driver_filter_all_drivers", "TEXT", false, 0, null, 1));
                map.put("driver_filter_selected_drivers", new TableInfo.Column("driver_filter_selected_drivers", "TEXT", false, 0, null, 1));
                map.put("service_type_filter_all_options", new TableInfo.Column("service_type_filter_all_options", "TEXT", false, 0, null, 1));
                map.put("service_type_filter_selected_options", new TableInfo.Column("service_type_filter_selected_options", "TEXT", false, 0, null, 1));
                // The two empty sets are the expected foreign keys and indices, so the live table
                // must have neither.
                TableInfo tableInfo = new TableInfo("filter_preset", map, new HashSet(0), new HashSet(0));
                // read inspects the open file's actual columns, foreign keys and indices for the
                // named table; equals then compares that against the expected shape built above.
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "filter_preset");
                if (!tableInfo.equals(tableInfoRead)) {
                    // The message names the table and its entity class and prints both shapes,
                    // which shows which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "filter_preset(jalsania.database.entities.global_filter_preset.GlobalFilterPreset).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                HashMap map2 = new HashMap(2);
                // Key position 1 with notNull false mirrors the CREATE statement's bare `id`
                // INTEGER; if the CREATE gained NOT NULL and this entry stayed false, every open
                // would fail validation.
                map2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                map2.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("tracker_group", map2, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead2 = TableInfo.read(supportSQLiteDatabase, "tracker_group");
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new RoomOpenHelper.ValidationResult(false, "tracker_group(jalsania.database.entities.tracker_group.TrackerGroup).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
                }
                // Worked check: if the file's current_zoom_level column were nullable, read would
                // report notNull false, equals would fail against the true below, and the message
                // would name map_tool_settings.
                HashMap map3 = new HashMap(6);
                map3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map3.put("map_type", new TableInfo.Column("map_type", "TEXT", false, 0, null, 1));
                map3.put("current_zoom_level", new TableInfo.Column("current_zoom_level", "REAL", true, 0, null, 1));
                map3.put("show_traffic", new TableInfo.Column("show_traffic", "INTEGER", false, 0, null, 1));
                map3.put("show_clustering", new TableInfo.Column("show_clustering", "INTEGER", false, 0, null, 1));
                map3.put("tracker_label", new TableInfo.Column("tracker_label", "TEXT", false, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("map_tool_settings", map3, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead3 = TableInfo.read(supportSQLiteDatabase, "map_tool_settings");
                if (!tableInfo3.equals(tableInfoRead3)) {
                    return new RoomOpenHelper.ValidationResult(false, "map_tool_settings(jalsania.database.entities.map_tool_settings.MapToolSettings).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
                }
                // Fifteen alert columns; only id carries a key position and none is NOT NULL, so
                // any field of a stored alert may be missing.
                HashMap map4 = new HashMap(15);
                map4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                map4.put("vehicle_driver_id", new TableInfo.Column("vehicle_driver_id", "INTEGER", false, 0, null, 1));
                map4.put("app_driver_id", new TableInfo.Column("app_driver_id", "INTEGER", false, 0, null, 1));
                map4.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0, null, 1));
                map4.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                map4.put("alert_code", new TableInfo.Column("alert_code", "TEXT", false, 0, null, 1));
                map4.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                map4.put("long_description", new TableInfo.Column("long_description", "TEXT", false, 0, null, 1));
                map4.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0, null, 1));
                map4.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, 1));
                map4.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                map4.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                map4.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, 1));
                map4.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0, null, 1));
                map4.put("media_id", new TableInfo.Column("media_id", "TEXT", false, 0, null, 1));
                TableInfo tableInfo4 = new TableInfo("alert", map4, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead4 = TableInfo.read(supportSQLiteDatabase, "alert");
                if (!tableInfo4.equals(tableInfoRead4)) {
                    return new RoomOpenHelper.ValidationResult(false, "alert(jalsania.database.entities.alerts.Alert).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
                }
                // has_been_viewed, entered with true below, is the only required column of the
                // eighteen.
                HashMap map5 = new HashMap(18);
                map5.put("reminderId", new TableInfo.Column("reminderId", "INTEGER", false, 1, null, 1));
                map5.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                map5.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", false, 0, null, 1));
                map5.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0, null, 1));
                map5.put("estimated_mileage", new TableInfo.Column("estimated_mileage", "INTEGER", false, 0, null, 1));
                map5.put("next_service_due", new TableInfo.Column("next_service_due", "INTEGER", false, 0, null, 1));
                map5.put("service_interval", new TableInfo.Column("service_interval", "INTEGER", false, 0, null, 1));
                map5.put("service_name", new TableInfo.Column("service_name", "TEXT", false, 0, null, 1));
                map5.put("service_units", new TableInfo.Column("service_units", "TEXT", false, 0, null, 1));
                map5.put("service_type_id", new TableInfo.Column("service_type_id", "INTEGER", false, 0, null, 1));
                map5.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0, null, 1));
                map5.put("has_been_viewed", new TableInfo.Column("has_been_viewed", "INTEGER", true, 0, null, 1));
                map5.put("service_usage_hours", new TableInfo.Column("service_usage_hours", "INTEGER", false, 0, null, 1));
                map5.put("estimated_usage_hours", new TableInfo.Column("estimated_usage_hours", "INTEGER", false, 0, null, 1));
                map5.put("service_engine_hours", new TableInfo.Column("service_engine_hours", "INTEGER", false, 0, null, 1));
                map5.put("estimated_engine_hours", new TableInfo.Column("estimated_engine_hours", "INTEGER", false, 0, null, 1));
                map5.put("service_days", new TableInfo.Column("service_days", "INTEGER", false, 0, null, 1));
                map5.put("service_miles", new TableInfo.Column("service_miles", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo5 = new TableInfo("maintenance_reminder", map5, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead5 = TableInfo.read(supportSQLiteDatabase, "maintenance_reminder");
                if (!tableInfo5.equals(tableInfoRead5)) {
                    return new RoomOpenHelper.ValidationResult(false, "maintenance_reminder(jalsania.database.entities.maintenance_reminders.MaintenanceReminder).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
                }
                // primary_industry and secondary_industry are checked as separate tables, each
                // with its own entity class in the failure message.
                HashMap map6 = new HashMap(3);
                map6.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                map6.put("optionName", new TableInfo.Column("optionName", "TEXT", false, 0, null, 1));
                map6.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo6 = new TableInfo("primary_industry", map6, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead6 = TableInfo.read(supportSQLiteDatabase, "primary_industry");
                if (!tableInfo6.equals(tableInfoRead6)) {
                    return new RoomOpenHelper.ValidationResult(false, "primary_industry(jalsania.database.entities.industry.options.PrimaryIndustry).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
                }
                HashMap map7 = new HashMap(4);
                map7.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                map7.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", false, 0, null, 1));
                map7.put("optionName", new TableInfo.Column("optionName", "TEXT", false, 0, null, 1));
                map7.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo7 = new TableInfo("secondary_industry", map7, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead7 = TableInfo.read(supportSQLiteDatabase, "secondary_industry");
                if (!tableInfo7.equals(tableInfoRead7)) {
                    return new RoomOpenHelper.ValidationResult(false, "secondary_industry(jalsania.database.entities.industry.options.SecondaryIndustry).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead7);
                }
                // The id column is expected to be nullable here, matching the CREATE statement's
                // AUTOINCREMENT id without NOT NULL.
                HashMap map8 = new HashMap(5);
                map8.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                map8.put("primaryOptionName", new TableInfo.Column("primaryOptionName", "TEXT", false, 0, null, 1));
                map8.put("secondaryOptionName", new TableInfo.Column("secondaryOptionName", "TEXT", false, 0, null, 1));
                map8.put("trackerPurpose", new TableInfo.Column("trackerPurpose", "TEXT", false, 0, null, 1));
                map8.put("fleetSizeOptionName", new TableInfo.Column("fleetSizeOptionName", "TEXT", false, 0, null, 1));
                TableInfo tableInfo8 = new TableInfo("selected_industry_option", map8, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead8 = TableInfo.read(supportSQLiteDatabase, "selected_industry_option");
                if (!tableInfo8.equals(tableInfoRead8)) {
                    return new RoomOpenHelper.ValidationResult(false, "selected_industry_option(jalsania.database.entities.industry.selected_industry_option.SelectedIndustryOption).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoRead8);
                }
                // geofence_driver is keyed by userId at position 1; its other seven columns are
                // nullable.
                HashMap map9 = new HashMap(8);
                map9.put("userId", new TableInfo.Column("userId", "INTEGER", false, 1, null, 1));
                map9.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                map9.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                map9.put("assignedVehicle", new TableInfo.Column("assignedVehicle", "INTEGER", false, 0, null, 1));
                map9.put("driverId", new TableInfo.Column("driverId", "INTEGER", false, 0, null, 1));
                map9.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, 1));
                map9.put("assignedGroup", new TableInfo.Column("assignedGroup", "INTEGER", false, 0, null, 1));
                map9.put("visibleGroups", new TableInfo.Column("visibleGroups", "TEXT", false, 0, null, 1));
                TableInfo tableInfo9 = new TableInfo("geofence_driver", map9, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead9 = TableInfo.read(supportSQLiteDatabase, "geofence_driver");
                if (!tableInfo9.equals(tableInfoRead9)) {
                    return new RoomOpenHelper.ValidationResult(false, "geofence_driver(jalsania.database.entities.geofences.GeofenceDriver).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfoRead9);
                }
                // Sixteen geofence_notification columns, keyed by notificationId at position 1 and
                // all nullable.
                HashMap map10 = new HashMap(16);
                map10.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", false, 1, null, 1));
                map10.put("notificationName", new TableInfo.Column("notificationName", "TEXT", false, 0, null, 1));
                map10.put("geofenceUUID", new TableInfo.Column("geofenceUUID", "TEXT", false, 0, null, 1));
                map10.put("geofenceName", new TableInfo.Column("geofenceName", "TEXT", false, 0, null, 1));
                map10.put("geofenceType", new TableInfo.Column("geofenceType", "TEXT", false, 0, null, 1));
                map10.put("geofenceId", new TableInfo.Column("geofenceId", "INTEGER", false, 0, null, 1));
                map10.put("trackers", new TableInfo.Column("trackers", "TEXT", false, 0, null, 1));
                map10.put("drivers", new TableInfo.Column("drivers", "TEXT", false, 0, null, 1));
                map10.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, 1));
                map10.put("monitorAll", new TableInfo.Column("monitorAll", "INTEGER", false, 0, null, 1));
                map10.put("emailAlerts", new TableInfo.Column("emailAlerts", "TEXT", false, 0, null, 1));
                map10.put("appAlerts", new TableInfo.Column("appAlerts", "TEXT", false, 0, null, 1));
                map10.put("textAlerts", new TableInfo.Column("textAlerts", "TEXT", false, 0, null, 1));
                map10.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, 1));
                map10.put("entityType", new TableInfo.Column("entityType", "TEXT", false, 0, null, 1));
                map10.put("editDate", new TableInfo.Column("editDate", "TEXT", false, 0, null, 1));
                TableInfo tableInfo10 = new TableInfo("geofence_notification", map10, new HashSet(0), new HashSet(0));
                TableInfo tableInfoRead10 = TableInfo.read(supportSQLiteDatabase, "geofence_notification");
                if (!tableInfo10.equals(tableInfoRead10)) {
                    return new RoomOpenHelper.ValidationResult(false, "geofence_notification(jalsania.database.entities.geofences.GeofenceNotification).\n Expected:\n" + tableInfo10 + "\n Found:\n" + tableInfoRead10);
                }
                // Reached only when all ten tables matched; the message is null because success
                // needs none.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8abf2443a723cf63d1358433dc4a193a", "6ce4281b57922ff8e0a59763d135fded")).build());
    }

    /**
     * Lists the tables whose writes notify observers; the two empty maps mean there are no shadow
     * tables and no views to map.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "filter_preset", "tracker_group", "map_tool_settings", "alert", "maintenance_reminder", "primary_industry", "secondary_industry", "selected_industry_option", "geofence_driver", "geofence_notification");
    }

    /**
     * Deletes every row from the ten tables in one transaction, then checkpoints and compacts the
     * file; the schema and room_master_table remain, so the next open does not need to create
     * anything.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes and VACUUM can block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // RoomDatabase's beginTransaction also syncs the invalidation tracker's triggers, so
            // observers hear of the deletions once the transaction ends.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `filter_preset`");
            writableDatabase.execSQL("DELETE FROM `tracker_group`");
            writableDatabase.execSQL("DELETE FROM `map_tool_settings`");
            writableDatabase.execSQL("DELETE FROM `alert`");
            writableDatabase.execSQL("DELETE FROM `maintenance_reminder`");
            writableDatabase.execSQL("DELETE FROM `primary_industry`");
            writableDatabase.execSQL("DELETE FROM `secondary_industry`");
            writableDatabase.execSQL("DELETE FROM `selected_industry_option`");
            writableDatabase.execSQL("DELETE FROM `geofence_driver`");
            writableDatabase.execSQL("DELETE FROM `geofence_notification`");
            // Reached only if all ten DELETEs succeeded; an exception skips it, and endTransaction
            // then rolls every table back.
            super.setTransactionSuccessful();
        } finally {
            // Runs on failure as well as on success, and the checkpoint and VACUUM after it run in
            // both cases too.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log pages into the main file; the cursor is
            // closed at once because only the side effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open; otherwise it rebuilds the file to release the freed
            // pages.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each of the nine DAO interfaces to the converter classes its implementation reports
     * needing, so RoomDatabase can check during initialisation that the builder supplied them.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(AlertDao.class, AlertDao_Impl.getRequiredConverters());
        map.put(GlobalFilterPresetDAO.class, GlobalFilterPresetDAO_Impl.getRequiredConverters());
        map.put(TrackerGroupDao.class, TrackerGroupDao_Impl.getRequiredConverters());
        map.put(MapToolSettingsDao.class, MapToolSettingsDao_Impl.getRequiredConverters());
        map.put(MaintenanceReminderDao.class, MaintenanceReminderDao_Impl.getRequiredConverters());
        map.put(IndustryDao.class, IndustryDao_Impl.getRequiredConverters());
        map.put(SelectedIndustryDao.class, SelectedIndustryDao_Impl.getRequiredConverters());
        map.put(GeofenceDriverDao.class, GeofenceDriverDao_Impl.getRequiredConverters());
        map.put(GeofenceNotificationDao.class, GeofenceNotificationDao_Impl.getRequiredConverters());
        return map;
    }

    /**
     * Double-checked lazy creation: the unlocked read returns an existing DAO cheaply, and the
     * lock on this database ensures that only one AlertDao_Impl is built even when threads race
     * here.
     */
    @Override // jalsania.database.LinxupDatabase
    public AlertDao alertDao() {
        AlertDao alertDao;
        if (this._alertDao != null) {
            return this._alertDao;
        }
        // The check is repeated under the lock because another thread may have set the field
        // between the first read and entering synchronized.
        synchronized (this) {
            if (this._alertDao == null) {
                this._alertDao = new AlertDao_Impl(this);
            }
            // The value is copied to a local inside the lock and returned after it, so the return
            // does not read the volatile field again.
            alertDao = this._alertDao;
        }
        return alertDao;
    }

    /**
     * The accessor's name differs from its type, but it returns the single cached
     * GlobalFilterPresetDAO_Impl with the same locking as alertDao.
     */
    @Override // jalsania.database.LinxupDatabase
    public GlobalFilterPresetDAO filterDao() {
        GlobalFilterPresetDAO globalFilterPresetDAO;
        if (this._globalFilterPresetDAO != null) {
            return this._globalFilterPresetDAO;
        }
        synchronized (this) {
            if (this._globalFilterPresetDAO == null) {
                this._globalFilterPresetDAO = new GlobalFilterPresetDAO_Impl(this);
            }
            globalFilterPresetDAO = this._globalFilterPresetDAO;
        }
        return globalFilterPresetDAO;
    }

    /**
     * TrackerGroupDao_Impl is constructed with this database the first time it is asked for, then
     * reused for every later call.
     */
    @Override // jalsania.database.LinxupDatabase
    public TrackerGroupDao trackerGroupDao() {
        TrackerGroupDao trackerGroupDao;
        if (this._trackerGroupDao != null) {
            return this._trackerGroupDao;
        }
        synchronized (this) {
            if (this._trackerGroupDao == null) {
                this._trackerGroupDao = new TrackerGroupDao_Impl(this);
            }
            trackerGroupDao = this._trackerGroupDao;
        }
        return trackerGroupDao;
    }

    /**
     * After the first call, mapToolSettingsDao returns without locking once the field is non-null.
     */
    @Override // jalsania.database.LinxupDatabase
    public MapToolSettingsDao mapToolSettingsDao() {
        MapToolSettingsDao mapToolSettingsDao;
        if (this._mapToolSettingsDao != null) {
            return this._mapToolSettingsDao;
        }
        synchronized (this) {
            if (this._mapToolSettingsDao == null) {
                this._mapToolSettingsDao = new MapToolSettingsDao_Impl(this);
            }
            mapToolSettingsDao = this._mapToolSettingsDao;
        }
        return mapToolSettingsDao;
    }

    /**
     * A single MaintenanceReminderDao_Impl per database instance; creating two database instances
     * gives each its own.
     */
    @Override // jalsania.database.LinxupDatabase
    public MaintenanceReminderDao maintenanceReminderDao() {
        MaintenanceReminderDao maintenanceReminderDao;
        if (this._maintenanceReminderDao != null) {
            return this._maintenanceReminderDao;
        }
        synchronized (this) {
            if (this._maintenanceReminderDao == null) {
                this._maintenanceReminderDao = new MaintenanceReminderDao_Impl(this);
            }
            maintenanceReminderDao = this._maintenanceReminderDao;
        }
        return maintenanceReminderDao;
    }

    /**
     * The null test inside synchronized guarantees one IndustryDao_Impl even if several threads
     * pass the outer check together.
     */
    @Override // jalsania.database.LinxupDatabase
    public IndustryDao industryDao() {
        IndustryDao industryDao;
        if (this._industryDao != null) {
            return this._industryDao;
        }
        synchronized (this) {
            if (this._industryDao == null) {
                this._industryDao = new IndustryDao_Impl(this);
            }
            industryDao = this._industryDao;
        }
        return industryDao;
    }

    /**
     * The method is named selectedIndustryOption but returns the cached SelectedIndustryDao,
     * created once under this database's lock.
     */
    @Override // jalsania.database.LinxupDatabase
    public SelectedIndustryDao selectedIndustryOption() {
        SelectedIndustryDao selectedIndustryDao;
        if (this._selectedIndustryDao != null) {
            return this._selectedIndustryDao;
        }
        synchronized (this) {
            if (this._selectedIndustryDao == null) {
                this._selectedIndustryDao = new SelectedIndustryDao_Impl(this);
            }
            selectedIndustryDao = this._selectedIndustryDao;
        }
        return selectedIndustryDao;
    }

    /**
     * Uses the same fast path and locked re-check as the other accessors, caching a
     * GeofenceDriverDao_Impl bound to this database.
     */
    @Override // jalsania.database.LinxupDatabase
    public GeofenceDriverDao geofenceDriverDao() {
        GeofenceDriverDao geofenceDriverDao;
        if (this._geofenceDriverDao != null) {
            return this._geofenceDriverDao;
        }
        synchronized (this) {
            if (this._geofenceDriverDao == null) {
                this._geofenceDriverDao = new GeofenceDriverDao_Impl(this);
            }
            geofenceDriverDao = this._geofenceDriverDao;
        }
        return geofenceDriverDao;
    }

    /**
     * The last of the nine cached DAOs; the lock it takes on this object is the same monitor the
     * other accessors use.
     */
    @Override // jalsania.database.LinxupDatabase
    public GeofenceNotificationDao geofenceNotificationDao() {
        GeofenceNotificationDao geofenceNotificationDao;
        if (this._geofenceNotificationDao != null) {
            return this._geofenceNotificationDao;
        }
        synchronized (this) {
            if (this._geofenceNotificationDao == null) {
                this._geofenceNotificationDao = new GeofenceNotificationDao_Impl(this);
            }
            geofenceNotificationDao = this._geofenceNotificationDao;
        }
        return geofenceNotificationDao;
    }
}
