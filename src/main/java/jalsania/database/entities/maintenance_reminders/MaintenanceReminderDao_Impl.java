/*
 * Reads and writes maintenance reminders in the maintenance_reminder table, and reads and updates
 * the selected row of filter_preset, through a Room database. Writes go through adapters built
 * once in the constructor, and each write runs in its own transaction that commits only if the
 * statement returns without throwing. Reminder reads come back either once as a list or as
 * LiveData filtered by group, driver and service type, and every reminder query sorts by
 * next_service_due. Objects are mapped field by field to and from columns: nullable fields are
 * bound as SQL NULL, booleans are stored as 1 or 0, and the reminder type and preset filter fields
 * pass through converter objects.
 */
package jalsania.database.entities.maintenance_reminders;

import jalsania.database.entities.global_filter_preset.GlobalFilterFieldConverters;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.DriverFilter;
import jalsania.database.entities.global_filter_preset.fields.TrackerFilter;
import jalsania.database.entities.global_filter_preset.fields.service_type_filter.ServiceTypeFilter;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete subclass of MaintenanceReminderDao that keeps one adapter per write statement and
 * reuses it for every call. The annotation only silences unchecked and deprecation warnings for
 * the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MaintenanceReminderDao_Impl extends MaintenanceReminderDao {
  // Database that every adapter, transaction and query here runs against. Android SQLite
  // transactions can nest, so a transaction opened here joins any transaction the calling thread
  // already holds, and only the outer one commits.
  private final RoomDatabase __db;

  // Writes whole reminders with INSERT OR REPLACE, so a row that clashes with an existing one on
  // its primary key or a unique column deletes and replaces that row instead of failing.
  private final EntityInsertionAdapter<MaintenanceReminder> __insertionAdapterOfMaintenanceReminder;

  // Deletes by reminderId alone and ignores every other field of the reminder it is given.
  private final EntityDeletionOrUpdateAdapter<MaintenanceReminder> __deletionAdapterOfMaintenanceReminder;

  // Rewrites every column of the row matched by the reminder's current reminderId.
  private final EntityDeletionOrUpdateAdapter<MaintenanceReminder> __updateAdapterOfMaintenanceReminder;

  // Rewrites a row of filter_preset rather than maintenance_reminder, matched by the preset's id.
  private final EntityDeletionOrUpdateAdapter<GlobalFilterPreset> __updateAdapterOfGlobalFilterPreset;

  // Reused DELETE statement for deleteAll. Each use borrows it with acquire and must return it
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns a reminder's type into the text stored in the type column. Reads use the class's static
  // stringToReminderType instead of this instance.
  private final MaintenanceConverter __maintenanceConverter = new MaintenanceConverter();

  // Instance used only on the read side, to rebuild preset filter fields from their stored
  // strings. The write side calls the class's static methods.
  private final GlobalFilterFieldConverters __globalFilterFieldConverters = new GlobalFilterFieldConverters();

  // Only builds the adapters and the shared statement, each tied to __db. Nothing touches the
  // database until a DAO method runs.
  public MaintenanceReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaintenanceReminder = new EntityInsertionAdapter<MaintenanceReminder>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns with one placeholder each. bind below must fill positions 1 through 18
        // in exactly this column order, so adding or reordering a column means changing both
        // places together.
        return "INSERT OR REPLACE INTO `maintenance_reminder` (`reminderId`,`type`,`driver_id`,`driver_name`,`estimated_mileage`,`next_service_due`,`service_interval`,`service_name`,`service_units`,`service_type_id`,`group_id`,`has_been_viewed`,`service_usage_hours`,`estimated_usage_hours`,`service_engine_hours`,`estimated_engine_hours`,`service_days`,`service_miles`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceReminder value) {
        // Boxed fields may be absent, so each one is bound as SQL NULL when null and otherwise as
        // an integer or text value at its fixed position.
        if (value.getReminderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReminderId());
        }
        final String _tmp;
        // The type goes through the converter first. If the converter returns null for a type, the
        // column stores NULL.
        _tmp = __maintenanceConverter.reminderTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDriverId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDriverName());
        }
        // Integer fields are widened to long when bound and read back with getInt, so they
        // round-trip exactly while they hold int values.
        if (value.getEstimatedMileage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEstimatedMileage());
        }
        if (value.getNextServiceDue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNextServiceDue());
        }
        if (value.getServiceInterval() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getServiceInterval());
        }
        if (value.getServiceName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServiceName());
        }
        if (value.getServiceUnits() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServiceUnits());
        }
        if (value.getServiceTypeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getServiceTypeId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGroupId());
        }
        final int _tmp_1;
        // Stored as 1 for true and 0 for false, with no NULL case. This matches the non-zero test
        // the read loops use to decode it.
        _tmp_1 = value.getHasBeenViewed() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getServiceUsageHours() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getServiceUsageHours());
        }
        if (value.getEstimatedUsageHours() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getEstimatedUsageHours());
        }
        if (value.getServiceEngineHours() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getServiceEngineHours());
        }
        if (value.getEstimatedEngineHours() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEstimatedEngineHours());
        }
        if (value.getServiceDays() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getServiceDays());
        }
        if (value.getServiceMiles() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getServiceMiles());
        }
      }
    };
    // Binds only the key. A reminder with a null reminderId binds NULL, and because reminderId =
    // NULL is never true in SQL, that delete removes no row.
    this.__deletionAdapterOfMaintenanceReminder = new EntityDeletionOrUpdateAdapter<MaintenanceReminder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `maintenance_reminder` WHERE `reminderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceReminder value) {
        if (value.getReminderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReminderId());
        }
      }
    };
    this.__updateAdapterOfMaintenanceReminder = new EntityDeletionOrUpdateAdapter<MaintenanceReminder>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation stops the statement and throws, so
        // updateReminder's transaction ends without being marked successful and rolls back. The
        // key appears twice, once in SET and once in WHERE.
        return "UPDATE OR ABORT `maintenance_reminder` SET `reminderId` = ?,`type` = ?,`driver_id` = ?,`driver_name` = ?,`estimated_mileage` = ?,`next_service_due` = ?,`service_interval` = ?,`service_name` = ?,`service_units` = ?,`service_type_id` = ?,`group_id` = ?,`has_been_viewed` = ?,`service_usage_hours` = ?,`estimated_usage_hours` = ?,`service_engine_hours` = ?,`estimated_engine_hours` = ?,`service_days` = ?,`service_miles` = ? WHERE `reminderId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceReminder value) {
        // Positions 1 to 18 mirror the insert binding, and position 19 feeds the WHERE clause.
        if (value.getReminderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getReminderId());
        }
        final String _tmp;
        _tmp = __maintenanceConverter.reminderTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDriverId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDriverName());
        }
        if (value.getEstimatedMileage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEstimatedMileage());
        }
        if (value.getNextServiceDue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNextServiceDue());
        }
        if (value.getServiceInterval() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getServiceInterval());
        }
        if (value.getServiceName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServiceName());
        }
        if (value.getServiceUnits() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServiceUnits());
        }
        if (value.getServiceTypeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getServiceTypeId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGroupId());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasBeenViewed() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getServiceUsageHours() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getServiceUsageHours());
        }
        if (value.getEstimatedUsageHours() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getEstimatedUsageHours());
        }
        if (value.getServiceEngineHours() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getServiceEngineHours());
        }
        if (value.getEstimatedEngineHours() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getEstimatedEngineHours());
        }
        if (value.getServiceDays() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getServiceDays());
        }
        if (value.getServiceMiles() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getServiceMiles());
        }
        // Bound from the same getter as position 1, so the row keeps its id. With a null
        // reminderId the WHERE clause matches nothing, and no row changes without any error.
        if (value.getReminderId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getReminderId());
        }
      }
    };
    this.__updateAdapterOfGlobalFilterPreset = new EntityDeletionOrUpdateAdapter<GlobalFilterPreset>(__db) {
      @Override
      public String createQuery() {
        // Fourteen SET columns plus the key in WHERE. The last six columns hold the three filter
        // objects, each flattened into an all-options column and a selected-options column.
        return "UPDATE OR ABORT `filter_preset` SET `id` = ?,`title` = ?,`selected` = ?,`group_filter` = ?,`tracker_type_filter` = ?,`tracker_status_filter` = ?,`date_filter` = ?,`alert_type_filter` = ?,`tracker_filter_all_trackers` = ?,`tracker_filter_selected_trackers` = ?,`driver_filter_all_drivers` = ?,`driver_filter_selected_drivers` = ?,`service_type_filter_all_options` = ?,`service_type_filter_selected_options` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalFilterPreset value) {
        // id is bound directly with no null check, both as the first SET value and later as the
        // WHERE key.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final int _tmp;
        _tmp = value.isSelected ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1;
        // Each single filter field is turned into text by a static converter, and a null result is
        // stored as NULL.
        _tmp_1 = GlobalFilterFieldConverters.fromGroupFilterToString(value.groupFilter);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = GlobalFilterFieldConverters.fromDeviceTypeFilterToString(value.deviceTypeFilter);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = GlobalFilterFieldConverters.fromTrackerStatusFilterToString(value.trackerStatusFilter);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = GlobalFilterFieldConverters.fromDateFilterToString(value.dateFilter);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = GlobalFilterFieldConverters.fromAlertTypeFilterToString(value.alertTypeFilter);
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        // A missing trackerFilter writes NULL to both of its columns. The read side turns two NULL
        // columns back into a null filter, so a filter whose two lists both convert to null is
        // also read back as null, not as an empty filter object.
        if (value.trackerFilter != null) {
          final String _tmp_6;
          _tmp_6 = GlobalFilterFieldConverters.fromTrackerGroupToString(value.trackerFilter.getAllTrackerOptions());
          if (_tmp_6 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_6);
          }
          final String _tmp_7;
          _tmp_7 = GlobalFilterFieldConverters.fromTrackerGroupToString(value.trackerFilter.getSelectedTrackerOptions());
          if (_tmp_7 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_7);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // Driver lists are written with the same tracker-group converter as the tracker columns
        // and read back with fromStringToTrackerGroup, so both directions use the matching pair.
        if (value.driverFilter != null) {
          final String _tmp_8;
          _tmp_8 = GlobalFilterFieldConverters.fromTrackerGroupToString(value.driverFilter.getAllDrivers());
          if (_tmp_8 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_8);
          }
          final String _tmp_9;
          _tmp_9 = GlobalFilterFieldConverters.fromTrackerGroupToString(value.driverFilter.getSelectedDrivers());
          if (_tmp_9 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_9);
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Service-type lists use their own converter. As with the other two filters, a null filter
        // object clears both columns.
        if (value.serviceTypeFilter != null) {
          final String _tmp_10;
          _tmp_10 = GlobalFilterFieldConverters.fromServiceTypeToString(value.serviceTypeFilter.getAllServiceTypeOptions());
          if (_tmp_10 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_10);
          }
          final String _tmp_11;
          _tmp_11 = GlobalFilterFieldConverters.fromServiceTypeToString(value.serviceTypeFilter.getSelectedServiceTypeOptions());
          if (_tmp_11 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_11);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Same id as position 1, so the update never moves the row to another id.
        stmt.bindLong(15, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every reminder row is removed. Running it on an empty table is not
        // an error.
        final String _query = "DELETE FROM maintenance_reminder";
        return _query;
      }
    };
  }

  @Override
  long[] insertHelper(final List<MaintenanceReminder> reminders) {
    // Fails fast when a suspending transaction is running that this thread is not part of, because
    // a blocking transaction started here would run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMaintenanceReminder.insertAndReturnIdsArray(reminders);
      // Marking success before endTransaction is what makes endTransaction commit. If the insert
      // throws, this step is skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MaintenanceReminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMaintenanceReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReminder(final MaintenanceReminder reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMaintenanceReminder.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GlobalFilterPreset filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGlobalFilterPreset.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean insert(final Application app, final List<MaintenanceReminder> newReminders) {
    __db.beginTransaction();
    try {
      // Qualifying super with this class name reaches MaintenanceReminderDao's own implementation
      // rather than this override, so the call does not recurse.
      boolean _result = MaintenanceReminderDao_Impl.super.insert(app, newReminders);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block after it ends, so
    // the statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  List<MaintenanceReminder> getAllReminders() {
    final String _sql = "SELECT * FROM maintenance_reminder ORDER BY next_service_due";
    // The query has no arguments, so the pooled statement is acquired with zero bind slots and
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly instead of being copied first, and it is closed in the finally
    // block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query selects every column. A renamed or missing
      // column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
      final int _cursorIndexOfEstimatedMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_mileage");
      final int _cursorIndexOfNextServiceDue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_service_due");
      final int _cursorIndexOfServiceInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "service_interval");
      final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
      final int _cursorIndexOfServiceUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "service_units");
      final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfHasBeenViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_been_viewed");
      final int _cursorIndexOfServiceUsageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "service_usage_hours");
      final int _cursorIndexOfEstimatedUsageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_usage_hours");
      final int _cursorIndexOfServiceEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "service_engine_hours");
      final int _cursorIndexOfEstimatedEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_engine_hours");
      final int _cursorIndexOfServiceDays = CursorUtil.getColumnIndexOrThrow(_cursor, "service_days");
      final int _cursorIndexOfServiceMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "service_miles");
      // Sized to the row count so the list does not have to grow while it fills.
      final List<MaintenanceReminder> _result = new ArrayList<MaintenanceReminder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceReminder _item;
        _item = new MaintenanceReminder();
        final Long _tmpReminderId;
        // Each boxed field checks isNull first, since getLong and getInt cannot report a NULL
        // column as null.
        if (_cursor.isNull(_cursorIndexOfReminderId)) {
          _tmpReminderId = null;
        } else {
          _tmpReminderId = _cursor.getLong(_cursorIndexOfReminderId);
        }
        _item.setReminderId(_tmpReminderId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // The stored text, or null, is handed to the converter. What a null or unrecognised string
        // becomes is decided by stringToReminderType.
        _item.setType(MaintenanceConverter.stringToReminderType(_tmp));
        final Long _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        }
        _item.setDriverId(_tmpDriverId);
        final String _tmpDriverName;
        if (_cursor.isNull(_cursorIndexOfDriverName)) {
          _tmpDriverName = null;
        } else {
          _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
        }
        _item.setDriverName(_tmpDriverName);
        final Integer _tmpEstimatedMileage;
        if (_cursor.isNull(_cursorIndexOfEstimatedMileage)) {
          _tmpEstimatedMileage = null;
        } else {
          _tmpEstimatedMileage = _cursor.getInt(_cursorIndexOfEstimatedMileage);
        }
        _item.setEstimatedMileage(_tmpEstimatedMileage);
        final Integer _tmpNextServiceDue;
        if (_cursor.isNull(_cursorIndexOfNextServiceDue)) {
          _tmpNextServiceDue = null;
        } else {
          _tmpNextServiceDue = _cursor.getInt(_cursorIndexOfNextServiceDue);
        }
        _item.setNextServiceDue(_tmpNextServiceDue);
        final Integer _tmpServiceInterval;
        if (_cursor.isNull(_cursorIndexOfServiceInterval)) {
          _tmpServiceInterval = null;
        } else {
          _tmpServiceInterval = _cursor.getInt(_cursorIndexOfServiceInterval);
        }
        _item.setServiceInterval(_tmpServiceInterval);
        final String _tmpServiceName;
        if (_cursor.isNull(_cursorIndexOfServiceName)) {
          _tmpServiceName = null;
        } else {
          _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
        }
        _item.setServiceName(_tmpServiceName);
        final String _tmpServiceUnits;
        if (_cursor.isNull(_cursorIndexOfServiceUnits)) {
          _tmpServiceUnits = null;
        } else {
          _tmpServiceUnits = _cursor.getString(_cursorIndexOfServiceUnits);
        }
        _item.setServiceUnits(_tmpServiceUnits);
        final Long _tmpServiceTypeId;
        if (_cursor.isNull(_cursorIndexOfServiceTypeId)) {
          _tmpServiceTypeId = null;
        } else {
          _tmpServiceTypeId = _cursor.getLong(_cursorIndexOfServiceTypeId);
        }
        _item.setServiceTypeId(_tmpServiceTypeId);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final boolean _tmpHasBeenViewed;
        final int _tmp_1;
        // has_been_viewed has no NULL check. Any non-zero value reads as true, so 1 and 2 are both
        // true and only 0 is false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenViewed);
        _tmpHasBeenViewed = _tmp_1 != 0;
        _item.setHasBeenViewed(_tmpHasBeenViewed);
        final Integer _tmpServiceUsageHours;
        if (_cursor.isNull(_cursorIndexOfServiceUsageHours)) {
          _tmpServiceUsageHours = null;
        } else {
          _tmpServiceUsageHours = _cursor.getInt(_cursorIndexOfServiceUsageHours);
        }
        _item.setServiceUsageHours(_tmpServiceUsageHours);
        final Integer _tmpEstimatedUsageHours;
        if (_cursor.isNull(_cursorIndexOfEstimatedUsageHours)) {
          _tmpEstimatedUsageHours = null;
        } else {
          _tmpEstimatedUsageHours = _cursor.getInt(_cursorIndexOfEstimatedUsageHours);
        }
        _item.setEstimatedUsageHours(_tmpEstimatedUsageHours);
        final Integer _tmpServiceEngineHours;
        if (_cursor.isNull(_cursorIndexOfServiceEngineHours)) {
          _tmpServiceEngineHours = null;
        } else {
          _tmpServiceEngineHours = _cursor.getInt(_cursorIndexOfServiceEngineHours);
        }
        _item.setServiceEngineHours(_tmpServiceEngineHours);
        final Integer _tmpEstimatedEngineHours;
        if (_cursor.isNull(_cursorIndexOfEstimatedEngineHours)) {
          _tmpEstimatedEngineHours = null;
        } else {
          _tmpEstimatedEngineHours = _cursor.getInt(_cursorIndexOfEstimatedEngineHours);
        }
        _item.setEstimatedEngineHours(_tmpEstimatedEngineHours);
        final Integer _tmpServiceDays;
        if (_cursor.isNull(_cursorIndexOfServiceDays)) {
          _tmpServiceDays = null;
        } else {
          _tmpServiceDays = _cursor.getInt(_cursorIndexOfServiceDays);
        }
        _item.setServiceDays(_tmpServiceDays);
        final Integer _tmpServiceMiles;
        if (_cursor.isNull(_cursorIndexOfServiceMiles)) {
          _tmpServiceMiles = null;
        } else {
          _tmpServiceMiles = _cursor.getInt(_cursorIndexOfServiceMiles);
        }
        _item.setServiceMiles(_tmpServiceMiles);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the query text to fit the three list sizes and returns LiveData that runs the query
  // again whenever maintenance_reminder changes while the LiveData has active observers. A row is
  // returned only when its group_id, driver_id and service_type_id each appear in their list. An
  // empty list produces IN(), which matches no rows, and a row with NULL in any of those columns
  // never matches. Each list must be non-null, because size() is called on it directly.
  @Override
  public LiveData<List<MaintenanceReminder>> getFilteredMaintenanceReminders(
      final List<Long> groupIds, final List<Long> vehicleDriverIds, final List<Long> serviceTypeIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM maintenance_reminder WHERE group_id IN(");
    final int _inputSize = groupIds.size();
    // Example: groupIds [10, 11], vehicleDriverIds [5] and serviceTypeIds [7, 8, 9] produce
    // IN(?,?), IN(?) and IN(?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND driver_id IN(");
    final int _inputSize_1 = vehicleDriverIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND service_type_id IN(");
    final int _inputSize_2 = serviceTypeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")  ORDER BY next_service_due");
    final String _sql = _stringBuilder.toString();
    // The sum of the three sizes, 2 + 1 + 3 = 6 in the example, is the number of bound parameters,
    // and it must stay within SQLite's limit on host parameters in one statement.
    final int _argCount = 0 + _inputSize + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Groups take positions 1 up to their size, and the driver and service-type lists follow. In
    // the example, groups bind at 1 and 2, the driver at 3 and the service types at 4, 5 and 6.
    int _argIndex = 1;
    for (Long _item : groupIds) {
      // A null element is bound as NULL. Since group_id IN (NULL) is never true, a null id in a
      // list matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Set explicitly to the first driver slot, which is where the group loop stopped: 1 + 2 = 3 in
    // the example.
    _argIndex = 1 + _inputSize;
    for (Long _item_1 : vehicleDriverIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // First service-type slot, 1 + 2 + 1 = 4 in the example.
    _argIndex = 1 + _inputSize + _inputSize_1;
    for (Long _item_2 : serviceTypeIds) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2);
      }
      _argIndex++;
    }
    // The arguments are bound once, here, so the LiveData keeps the values the lists held at this
    // call; changing the lists afterwards does not change what it returns. The false argument
    // means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"maintenance_reminder"}, false, new Callable<List<MaintenanceReminder>>() {
      @Override
      public List<MaintenanceReminder> call() throws Exception {
        // Runs on a background thread each time the LiveData recomputes, reusing the same bound
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
          final int _cursorIndexOfEstimatedMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_mileage");
          final int _cursorIndexOfNextServiceDue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_service_due");
          final int _cursorIndexOfServiceInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "service_interval");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
          final int _cursorIndexOfServiceUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "service_units");
          final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfHasBeenViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_been_viewed");
          final int _cursorIndexOfServiceUsageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "service_usage_hours");
          final int _cursorIndexOfEstimatedUsageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_usage_hours");
          final int _cursorIndexOfServiceEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "service_engine_hours");
          final int _cursorIndexOfEstimatedEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_engine_hours");
          final int _cursorIndexOfServiceDays = CursorUtil.getColumnIndexOrThrow(_cursor, "service_days");
          final int _cursorIndexOfServiceMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "service_miles");
          // A fresh list is built on every run, so observers receive a new list object after each
          // change.
          final List<MaintenanceReminder> _result = new ArrayList<MaintenanceReminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MaintenanceReminder _item_3;
            _item_3 = new MaintenanceReminder();
            final Long _tmpReminderId;
            if (_cursor.isNull(_cursorIndexOfReminderId)) {
              _tmpReminderId = null;
            } else {
              _tmpReminderId = _cursor.getLong(_cursorIndexOfReminderId);
            }
            _item_3.setReminderId(_tmpReminderId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _item_3.setType(MaintenanceConverter.stringToReminderType(_tmp));
            final Long _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            _item_3.setDriverId(_tmpDriverId);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            _item_3.setDriverName(_tmpDriverName);
            final Integer _tmpEstimatedMileage;
            if (_cursor.isNull(_cursorIndexOfEstimatedMileage)) {
              _tmpEstimatedMileage = null;
            } else {
              _tmpEstimatedMileage = _cursor.getInt(_cursorIndexOfEstimatedMileage);
            }
            _item_3.setEstimatedMileage(_tmpEstimatedMileage);
            final Integer _tmpNextServiceDue;
            if (_cursor.isNull(_cursorIndexOfNextServiceDue)) {
              _tmpNextServiceDue = null;
            } else {
              _tmpNextServiceDue = _cursor.getInt(_cursorIndexOfNextServiceDue);
            }
            _item_3.setNextServiceDue(_tmpNextServiceDue);
            final Integer _tmpServiceInterval;
            if (_cursor.isNull(_cursorIndexOfServiceInterval)) {
              _tmpServiceInterval = null;
            } else {
              _tmpServiceInterval = _cursor.getInt(_cursorIndexOfServiceInterval);
            }
            _item_3.setServiceInterval(_tmpServiceInterval);
            final String _tmpServiceName;
            if (_cursor.isNull(_cursorIndexOfServiceName)) {
              _tmpServiceName = null;
            } else {
              _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
            }
            _item_3.setServiceName(_tmpServiceName);
            final String _tmpServiceUnits;
            if (_cursor.isNull(_cursorIndexOfServiceUnits)) {
              _tmpServiceUnits = null;
            } else {
              _tmpServiceUnits = _cursor.getString(_cursorIndexOfServiceUnits);
            }
            _item_3.setServiceUnits(_tmpServiceUnits);
            final Long _tmpServiceTypeId;
            if (_cursor.isNull(_cursorIndexOfServiceTypeId)) {
              _tmpServiceTypeId = null;
            } else {
              _tmpServiceTypeId = _cursor.getLong(_cursorIndexOfServiceTypeId);
            }
            _item_3.setServiceTypeId(_tmpServiceTypeId);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item_3.setGroupId(_tmpGroupId);
            final boolean _tmpHasBeenViewed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenViewed);
            _tmpHasBeenViewed = _tmp_1 != 0;
            _item_3.setHasBeenViewed(_tmpHasBeenViewed);
            final Integer _tmpServiceUsageHours;
            if (_cursor.isNull(_cursorIndexOfServiceUsageHours)) {
              _tmpServiceUsageHours = null;
            } else {
              _tmpServiceUsageHours = _cursor.getInt(_cursorIndexOfServiceUsageHours);
            }
            _item_3.setServiceUsageHours(_tmpServiceUsageHours);
            final Integer _tmpEstimatedUsageHours;
            if (_cursor.isNull(_cursorIndexOfEstimatedUsageHours)) {
              _tmpEstimatedUsageHours = null;
            } else {
              _tmpEstimatedUsageHours = _cursor.getInt(_cursorIndexOfEstimatedUsageHours);
            }
            _item_3.setEstimatedUsageHours(_tmpEstimatedUsageHours);
            final Integer _tmpServiceEngineHours;
            if (_cursor.isNull(_cursorIndexOfServiceEngineHours)) {
              _tmpServiceEngineHours = null;
            } else {
              _tmpServiceEngineHours = _cursor.getInt(_cursorIndexOfServiceEngineHours);
            }
            _item_3.setServiceEngineHours(_tmpServiceEngineHours);
            final Integer _tmpEstimatedEngineHours;
            if (_cursor.isNull(_cursorIndexOfEstimatedEngineHours)) {
              _tmpEstimatedEngineHours = null;
            } else {
              _tmpEstimatedEngineHours = _cursor.getInt(_cursorIndexOfEstimatedEngineHours);
            }
            _item_3.setEstimatedEngineHours(_tmpEstimatedEngineHours);
            final Integer _tmpServiceDays;
            if (_cursor.isNull(_cursorIndexOfServiceDays)) {
              _tmpServiceDays = null;
            } else {
              _tmpServiceDays = _cursor.getInt(_cursorIndexOfServiceDays);
            }
            _item_3.setServiceDays(_tmpServiceDays);
            final Integer _tmpServiceMiles;
            if (_cursor.isNull(_cursorIndexOfServiceMiles)) {
              _tmpServiceMiles = null;
            } else {
              _tmpServiceMiles = _cursor.getInt(_cursorIndexOfServiceMiles);
            }
            _item_3.setServiceMiles(_tmpServiceMiles);
            _result.add(_item_3);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement is needed again for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as getFilteredMaintenanceReminders but without the group condition. Rows match on driver
  // and service type whatever their group_id, including NULL, while an empty list or a NULL
  // driver_id or service_type_id still matches nothing.
  @Override
  public LiveData<List<MaintenanceReminder>> getFilteredMaintenanceRemindersWithNoGroups(
      final List<Long> vehicleDriverIds, final List<Long> serviceTypeIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM maintenance_reminder WHERE driver_id IN(");
    final int _inputSize = vehicleDriverIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND service_type_id IN(");
    final int _inputSize_1 = serviceTypeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")  ORDER BY next_service_due");
    final String _sql = _stringBuilder.toString();
    // Example: vehicleDriverIds [5, 6] and serviceTypeIds [7] give driver_id IN(?,?) AND
    // service_type_id IN(?) with 3 arguments. The drivers bind at 1 and 2, and the service type at
    // 1 + 2 = 3.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : vehicleDriverIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Starts the service-type slots right after the last driver slot.
    _argIndex = 1 + _inputSize;
    for (Long _item_1 : serviceTypeIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Observes only maintenance_reminder, the one table the query reads, so writes to other tables
    // do not trigger a new run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"maintenance_reminder"}, false, new Callable<List<MaintenanceReminder>>() {
      @Override
      public List<MaintenanceReminder> call() throws Exception {
        // Each recomputation opens a new cursor on the shared bound statement and closes it before
        // returning.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
          final int _cursorIndexOfEstimatedMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_mileage");
          final int _cursorIndexOfNextServiceDue = CursorUtil.getColumnIndexOrThrow(_cursor, "next_service_due");
          final int _cursorIndexOfServiceInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "service_interval");
          final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
          final int _cursorIndexOfServiceUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "service_units");
          final int _cursorIndexOfServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfHasBeenViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_been_viewed");
          final int _cursorIndexOfServiceUsageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "service_usage_hours");
          final int _cursorIndexOfEstimatedUsageHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_usage_hours");
          final int _cursorIndexOfServiceEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "service_engine_hours");
          final int _cursorIndexOfEstimatedEngineHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_engine_hours");
          final int _cursorIndexOfServiceDays = CursorUtil.getColumnIndexOrThrow(_cursor, "service_days");
          final int _cursorIndexOfServiceMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "service_miles");
          final List<MaintenanceReminder> _result = new ArrayList<MaintenanceReminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MaintenanceReminder _item_2;
            _item_2 = new MaintenanceReminder();
            final Long _tmpReminderId;
            if (_cursor.isNull(_cursorIndexOfReminderId)) {
              _tmpReminderId = null;
            } else {
              _tmpReminderId = _cursor.getLong(_cursorIndexOfReminderId);
            }
            _item_2.setReminderId(_tmpReminderId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _item_2.setType(MaintenanceConverter.stringToReminderType(_tmp));
            final Long _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            _item_2.setDriverId(_tmpDriverId);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            _item_2.setDriverName(_tmpDriverName);
            final Integer _tmpEstimatedMileage;
            if (_cursor.isNull(_cursorIndexOfEstimatedMileage)) {
              _tmpEstimatedMileage = null;
            } else {
              _tmpEstimatedMileage = _cursor.getInt(_cursorIndexOfEstimatedMileage);
            }
            _item_2.setEstimatedMileage(_tmpEstimatedMileage);
            final Integer _tmpNextServiceDue;
            if (_cursor.isNull(_cursorIndexOfNextServiceDue)) {
              _tmpNextServiceDue = null;
            } else {
              _tmpNextServiceDue = _cursor.getInt(_cursorIndexOfNextServiceDue);
            }
            _item_2.setNextServiceDue(_tmpNextServiceDue);
            final Integer _tmpServiceInterval;
            if (_cursor.isNull(_cursorIndexOfServiceInterval)) {
              _tmpServiceInterval = null;
            } else {
              _tmpServiceInterval = _cursor.getInt(_cursorIndexOfServiceInterval);
            }
            _item_2.setServiceInterval(_tmpServiceInterval);
            final String _tmpServiceName;
            if (_cursor.isNull(_cursorIndexOfServiceName)) {
              _tmpServiceName = null;
            } else {
              _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
            }
            _item_2.setServiceName(_tmpServiceName);
            final String _tmpServiceUnits;
            if (_cursor.isNull(_cursorIndexOfServiceUnits)) {
              _tmpServiceUnits = null;
            } else {
              _tmpServiceUnits = _cursor.getString(_cursorIndexOfServiceUnits);
            }
            _item_2.setServiceUnits(_tmpServiceUnits);
            final Long _tmpServiceTypeId;
            if (_cursor.isNull(_cursorIndexOfServiceTypeId)) {
              _tmpServiceTypeId = null;
            } else {
              _tmpServiceTypeId = _cursor.getLong(_cursorIndexOfServiceTypeId);
            }
            _item_2.setServiceTypeId(_tmpServiceTypeId);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item_2.setGroupId(_tmpGroupId);
            final boolean _tmpHasBeenViewed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasBeenViewed);
            _tmpHasBeenViewed = _tmp_1 != 0;
            _item_2.setHasBeenViewed(_tmpHasBeenViewed);
            final Integer _tmpServiceUsageHours;
            if (_cursor.isNull(_cursorIndexOfServiceUsageHours)) {
              _tmpServiceUsageHours = null;
            } else {
              _tmpServiceUsageHours = _cursor.getInt(_cursorIndexOfServiceUsageHours);
            }
            _item_2.setServiceUsageHours(_tmpServiceUsageHours);
            final Integer _tmpEstimatedUsageHours;
            if (_cursor.isNull(_cursorIndexOfEstimatedUsageHours)) {
              _tmpEstimatedUsageHours = null;
            } else {
              _tmpEstimatedUsageHours = _cursor.getInt(_cursorIndexOfEstimatedUsageHours);
            }
            _item_2.setEstimatedUsageHours(_tmpEstimatedUsageHours);
            final Integer _tmpServiceEngineHours;
            if (_cursor.isNull(_cursorIndexOfServiceEngineHours)) {
              _tmpServiceEngineHours = null;
            } else {
              _tmpServiceEngineHours = _cursor.getInt(_cursorIndexOfServiceEngineHours);
            }
            _item_2.setServiceEngineHours(_tmpServiceEngineHours);
            final Integer _tmpEstimatedEngineHours;
            if (_cursor.isNull(_cursorIndexOfEstimatedEngineHours)) {
              _tmpEstimatedEngineHours = null;
            } else {
              _tmpEstimatedEngineHours = _cursor.getInt(_cursorIndexOfEstimatedEngineHours);
            }
            _item_2.setEstimatedEngineHours(_tmpEstimatedEngineHours);
            final Integer _tmpServiceDays;
            if (_cursor.isNull(_cursorIndexOfServiceDays)) {
              _tmpServiceDays = null;
            } else {
              _tmpServiceDays = _cursor.getInt(_cursorIndexOfServiceDays);
            }
            _item_2.setServiceDays(_tmpServiceDays);
            final Integer _tmpServiceMiles;
            if (_cursor.isNull(_cursorIndexOfServiceMiles)) {
              _tmpServiceMiles = null;
            } else {
              _tmpServiceMiles = _cursor.getInt(_cursorIndexOfServiceMiles);
            }
            _item_2.setServiceMiles(_tmpServiceMiles);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the three-list query, release waits for finalization because recomputations keep
        // using the statement.
        _statement.release();
      }
    });
  }

  @Override
  public GlobalFilterPreset getSelectedPresetNoLiveData() {
    // selected = 1 matches only the value the update binder writes for true. A row holding another
    // non-zero value would read back as selected but is not found by this query.
    final String _sql = "SELECT * FROM filter_preset WHERE selected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfGroupFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "group_filter");
      final int _cursorIndexOfDeviceTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type_filter");
      final int _cursorIndexOfTrackerStatusFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_status_filter");
      final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "date_filter");
      final int _cursorIndexOfAlertTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type_filter");
      final int _cursorIndexOfTrackerFilterAllTrackers = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_all_trackers");
      final int _cursorIndexOfTrackerFilterSelectedTrackers = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_selected_trackers");
      final int _cursorIndexOfDriverFilterAllDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_all_drivers");
      final int _cursorIndexOfDriverFilterSelectedDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_selected_drivers");
      final int _cursorIndexOfServiceTypeFilterAllServiceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_all_options");
      final int _cursorIndexOfServiceTypeFilterSelectedServiceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_selected_options");
      final GlobalFilterPreset _result;
      // moveToFirst returns false for an empty result, and that is the path that returns null.
      if(_cursor.moveToFirst()) {
        final TrackerFilter _tmpTrackerFilter;
        // An embedded filter is rebuilt only if at least one of its two columns holds a value.
        // When both are NULL the preset gets a null filter, matching how the update binder stores
        // a null filter. When only one column is NULL, that half is passed to the converter as
        // null.
        if (_cursor.isNull(_cursorIndexOfTrackerFilterAllTrackers) && _cursor.isNull(_cursorIndexOfTrackerFilterSelectedTrackers)) {
          _tmpTrackerFilter = null;
        } else {
          _tmpTrackerFilter = new TrackerFilter();
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTrackerFilterAllTrackers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTrackerFilterAllTrackers);
          }
          // Tracker strings are parsed by the instance converter. What a null string becomes is
          // decided by fromStringToTrackerGroup.
          _tmpTrackerFilter.setAllTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTrackerFilterSelectedTrackers)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTrackerFilterSelectedTrackers);
          }
          _tmpTrackerFilter.setSelectedTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_1));
        }
        final DriverFilter _tmpDriverFilter;
        if (_cursor.isNull(_cursorIndexOfDriverFilterAllDrivers) && _cursor.isNull(_cursorIndexOfDriverFilterSelectedDrivers)) {
          _tmpDriverFilter = null;
        } else {
          _tmpDriverFilter = new DriverFilter();
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDriverFilterAllDrivers)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDriverFilterAllDrivers);
          }
          // Driver columns also use the tracker-group parser, matching the converter used when
          // they are written.
          _tmpDriverFilter.setAllDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_2));
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDriverFilterSelectedDrivers)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfDriverFilterSelectedDrivers);
          }
          _tmpDriverFilter.setSelectedDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_3));
        }
        final ServiceTypeFilter _tmpServiceTypeFilter;
        if (_cursor.isNull(_cursorIndexOfServiceTypeFilterAllServiceTypes) && _cursor.isNull(_cursorIndexOfServiceTypeFilterSelectedServiceTypes)) {
          _tmpServiceTypeFilter = null;
        } else {
          _tmpServiceTypeFilter = new ServiceTypeFilter();
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfServiceTypeFilterAllServiceTypes)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfServiceTypeFilterAllServiceTypes);
          }
          // Service-type columns have their own list parser, paired with fromServiceTypeToString
          // on the write side.
          _tmpServiceTypeFilter.setAllServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfServiceTypeFilterSelectedServiceTypes)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfServiceTypeFilterSelectedServiceTypes);
          }
          _tmpServiceTypeFilter.setSelectedServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_5));
        }
        // The preset object is created only after all three embedded filters are built, and is
        // then filled field by field.
        _result = new GlobalFilterPreset();
        // id is read with getInt and no NULL check, because it is always bound as a plain value
        // when written.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsSelected;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSelected);
        // Any non-zero value counts as selected.
        _tmpIsSelected = _tmp_6 != 0;
        _result.isSelected = _tmpIsSelected;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfGroupFilter)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfGroupFilter);
        }
        // Each single filter column goes through its own parser, with NULL passed on as null.
        _result.groupFilter = __globalFilterFieldConverters.fromStringToGroupFilter(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeFilter)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDeviceTypeFilter);
        }
        _result.deviceTypeFilter = __globalFilterFieldConverters.fromStringToDeviceTypeFilter(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTrackerStatusFilter)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTrackerStatusFilter);
        }
        _result.trackerStatusFilter = __globalFilterFieldConverters.fromStringToTrackerStatusFilter(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDateFilter)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDateFilter);
        }
        _result.dateFilter = __globalFilterFieldConverters.fromStringToDateFilter(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAlertTypeFilter)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAlertTypeFilter);
        }
        _result.alertTypeFilter = __globalFilterFieldConverters.fromStringToAlertTypeFilter(_tmp_11);
        // The filters built earlier are attached last, and any of them may be null under the
        // both-columns-NULL rule above.
        _result.trackerFilter = _tmpTrackerFilter;
        _result.driverFilter = _tmpDriverFilter;
        _result.serviceTypeFilter = _tmpServiceTypeFilter;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both given back whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters have to be supplied from outside, because the two converter instances this class
  // needs are created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
