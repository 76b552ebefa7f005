/*
 * Stores and loads Tracker rows in the SQLite table tracker, using Room's support classes on a
 * shared RoomDatabase. The constructor builds four reusable writers: an insert-or-replace adapter,
 * a delete adapter keyed on driver_id, an update adapter keyed on driver_id, and a shared
 * statement that empties the table. Each write method wraps its writer in a transaction on the
 * same database. Each read builds its SQL, binds arguments into a pooled RoomSQLiteQuery and
 * copies every cursor row, column by column, into a new Tracker, with sub_type passing through the
 * Converters instance. Three reads return LiveData that reruns when the tracker table changes; two
 * run at once on the calling thread.
 */
package jalsania.database.entities.trackers;

import jalsania.database.Converters;

import android.annotation.SuppressLint;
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
 * Class-level suppressions silence unchecked-cast warnings and the lint check that would flag
 * calls into Room's restricted helpers, such as DBUtil, CursorUtil and StringUtil, which the read
 * methods rely on for querying, column lookup and placeholder building.
 */
@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public final class TrackerDao_Impl extends TrackerDao {

  /**
   * Database every method in this class goes through. It supplies the transactions around the
   * writes, the connection the cursors are read from, and the invalidation tracker that drives the
   * LiveData reads. All adapters and the clear statement are bound to this same instance in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writer used by insert and _insert. Its SQL uses INSERT OR REPLACE, so a Tracker that clashes
   * with an existing row on a uniqueness constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<Tracker> __insertionAdapterOfTracker;

  /**
   * Writer used by deletes. It binds only driver_id, so every other field of the Tracker passed in
   * is ignored when choosing the row to remove.
   */
  private final EntityDeletionOrUpdateAdapter<Tracker> __deletionAdapterOfTracker;

  /**
   * Writer used by update. It rewrites all 32 columns of the row whose driver_id equals the
   * Tracker's own driver id.
   */
  private final EntityDeletionOrUpdateAdapter<Tracker> __updateAdapterOfTracker;

  /**
   * Shared, reusable DELETE statement used by clearTrackerTable. It is acquired before use and
   * must be released afterwards, so that a later call can take the same compiled statement again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTrackerTable;

  /**
   * Single Converters instance shared by all writers and readers in this class. It turns the
   * sub-type value into the string stored in sub_type and turns that string back into a sub-type
   * when rows are read, so both directions must stay inverse for a round trip to return the same
   * value.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds every adapter and the clear statement once, each bound to the given database. Later
   * calls reuse them rather than rebuilding SQL text.
   */
  public TrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery supplies the SQL and bind fills its 32 placeholders from one
    // Tracker, in the same order as the column list.
    this.__insertionAdapterOfTracker = new EntityInsertionAdapter<Tracker>(__db) {
      @Override
      public String createQuery() {
        // Column order in this list fixes the meaning of each placeholder index: driver_id is 1,
        // sub_type is 3, latitude is 13, speed is 24, app_driver_name is 32. Adding, removing or
        // reordering a column here requires the same change to the bind indexes below and to the
        // update SQL, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `tracker` (`driver_id`,`type`,`sub_type`,`group_id`,`app_driver_id`,`device_id`,`driver_first_name`,`driver_last_name`,`vehicle_name`,`status_icon_key`,`status_description`,`alert_type`,`latitude`,`longitude`,`status`,`timer_label`,`temperature`,`temperature_max`,`temperature_min`,`battery_charge_level`,`fuel_percentage`,`estimated_odometer`,`heading`,`speed`,`notes`,`vin_number`,`vehicle_make`,`vehicle_model`,`vehicle_year`,`last_ping_time`,`device_number`,`app_driver_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Tracker into the statement. Every getter returns a boxed value or a String, so
      // each one is checked for null first. A null becomes SQL NULL; anything else is unboxed into
      // the typed bind call, which would throw if handed a null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Tracker value) {
        // Index 1, driver_id. This is also the value the delete and update adapters match on, so a
        // Tracker inserted with a null id cannot later be reached by those two.
        if (value.getDriverId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDriverId());
        }
        // Index 2, type. getVehicleTrackers compares this exact string against its argument, and
        // getFilteredTrackers matches it against its list with IN, so values must be stored with
        // the same spelling and case that callers later filter by.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // sub_type is the one column that passes through a converter. The converter's result, not
        // the raw getter value, decides between NULL and a string, so a converter that returns
        // null for some input also stores NULL.
        final String _tmp = __converters.subTypeToString(value.getSubType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Index 4, group_id, bound as a long. All three group-filtered reads match this column
        // with IN, so a row stored with a null group never appears in those results.
        if (value.getGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGroupId());
        }
        if (value.getAppDriverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAppDriverId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeviceId());
        }
        if (value.getDriverFirstName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDriverFirstName());
        }
        if (value.getDriverLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDriverLastName());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVehicleName());
        }
        if (value.getStatusIconKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatusIconKey());
        }
        if (value.getStatusDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatusDescription());
        }
        if (value.getAlertType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAlertType());
        }
        // Latitude and longitude, indexes 13 and 14, are bound as doubles. A missing coordinate is
        // stored as NULL, not 0.0, so readers can tell "no position" apart from a real zero.
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLongitude());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getTimerLabel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimerLabel());
        }
        // The three temperature values at indexes 17 to 19 are doubles and are each nullable on
        // their own; a Tracker may carry a current temperature with no max or min.
        if (value.getTemperature() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getTemperature());
        }
        if (value.getTemperatureMax() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getTemperatureMax());
        }
        if (value.getTemperatureMin() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getTemperatureMin());
        }
        // Indexes 20 to 23 (battery charge level, fuel percentage, estimated odometer, heading)
        // are all bound with bindString, so their values go in as text exactly as the getters
        // return them.
        if (value.getBatteryChargeLevel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBatteryChargeLevel());
        }
        if (value.getFuelPercentage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFuelPercentage());
        }
        if (value.getEstimatedOdometer() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEstimatedOdometer());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHeading());
        }
        // Index 24, speed, is bound as a long. This differs from the string-bound values just
        // above it, so a change to its getter's type must also change this bind and the matching
        // getLong in every reader.
        if (value.getSpeed() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getSpeed());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNotes());
        }
        // Index 26 takes the getVIN value but writes the column named vin_number. The update SQL
        // and every reader use that same column name.
        if (value.getVIN() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVIN());
        }
        if (value.getVehicleMake() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehicleMake());
        }
        if (value.getVehicleModel() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVehicleModel());
        }
        if (value.getVehicleYear() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVehicleYear());
        }
        // Index 30, last_ping_time, is bound as a long. Readers rebuild it with getLong after a
        // NULL check, so an unset ping time stays null through a round trip.
        if (value.getLastPingTime() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getLastPingTime());
        }
        if (value.getDeviceNumber() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDeviceNumber());
        }
        // Index 32 is the last placeholder. The insert SQL has exactly 32 question marks, and a
        // bind index beyond that count would fail when the statement is bound.
        if (value.getAppDriverName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAppDriverName());
        }
      }
    };
    // Delete adapter. Each Tracker handed to it removes at most the rows whose driver_id equals
    // that Tracker's id.
    this.__deletionAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause compares with equals. In SQL, driver_id = NULL is never true, so a
        // Tracker whose id is null deletes nothing.
        return "DELETE FROM `tracker` WHERE `driver_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tracker value) {
        // Only the key is bound here. Every other field of the Tracker is irrelevant to the
        // delete.
        if (value.getDriverId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDriverId());
        }
      }
    };
    // Update adapter. Its statement has 33 placeholders: the first 32 set every column in the same
    // order as the insert, and the 33rd selects the row by driver_id.
    this.__updateAdapterOfTracker = new EntityDeletionOrUpdateAdapter<Tracker>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort the statement and surface as an
        // exception. That exception propagates out of update before setTransactionSuccessful runs,
        // so the surrounding transaction rolls back.
        return "UPDATE OR ABORT `tracker` SET `driver_id` = ?,`type` = ?,`sub_type` = ?,`group_id` = ?,`app_driver_id` = ?,`device_id` = ?,`driver_first_name` = ?,`driver_last_name` = ?,`vehicle_name` = ?,`status_icon_key` = ?,`status_description` = ?,`alert_type` = ?,`latitude` = ?,`longitude` = ?,`status` = ?,`timer_label` = ?,`temperature` = ?,`temperature_max` = ?,`temperature_min` = ?,`battery_charge_level` = ?,`fuel_percentage` = ?,`estimated_odometer` = ?,`heading` = ?,`speed` = ?,`notes` = ?,`vin_number` = ?,`vehicle_make` = ?,`vehicle_model` = ?,`vehicle_year` = ?,`last_ping_time` = ?,`device_number` = ?,`app_driver_name` = ? WHERE `driver_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tracker value) {
        // Indexes 1 to 32 mirror the insert adapter's bind exactly, so the two must be changed
        // together whenever the column list changes.
        if (value.getDriverId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDriverId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Same sub_type conversion as on insert. Both writers call the shared converter, so both
        // store the same text for the same sub-type.
        final String _tmp = __converters.subTypeToString(value.getSubType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGroupId());
        }
        if (value.getAppDriverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAppDriverId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeviceId());
        }
        if (value.getDriverFirstName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDriverFirstName());
        }
        if (value.getDriverLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDriverLastName());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVehicleName());
        }
        if (value.getStatusIconKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatusIconKey());
        }
        if (value.getStatusDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatusDescription());
        }
        if (value.getAlertType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAlertType());
        }
        // Coordinates bound as doubles, with NULL for a missing value. Stored coordinates can
        // therefore change from present to absent through an update, not only through an insert.
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLongitude());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getTimerLabel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimerLabel());
        }
        if (value.getTemperature() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getTemperature());
        }
        if (value.getTemperatureMax() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getTemperatureMax());
        }
        if (value.getTemperatureMin() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getTemperatureMin());
        }
        if (value.getBatteryChargeLevel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBatteryChargeLevel());
        }
        if (value.getFuelPercentage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFuelPercentage());
        }
        if (value.getEstimatedOdometer() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEstimatedOdometer());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHeading());
        }
        // Speed is again a long at index 24, matching the insert adapter's binding.
        if (value.getSpeed() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getSpeed());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNotes());
        }
        if (value.getVIN() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVIN());
        }
        if (value.getVehicleMake() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehicleMake());
        }
        if (value.getVehicleModel() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVehicleModel());
        }
        if (value.getVehicleYear() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVehicleYear());
        }
        // last_ping_time at index 30 is rewritten on every update. A Tracker loaded, changed in
        // some other field and saved back keeps its time only because the reader copied it into
        // the object first.
        if (value.getLastPingTime() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getLastPingTime());
        }
        if (value.getDeviceNumber() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDeviceNumber());
        }
        if (value.getAppDriverName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAppDriverName());
        }
        // Index 33 is the WHERE key and is read from the same getter as index 1. The row is found
        // by the Tracker's current id, and SET writes that same id back, so this path locates a
        // row by its id and leaves that id unchanged.
        if (value.getDriverId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getDriverId());
        }
      }
    };
    // Clear statement. It is compiled once on first acquire and reused on later calls, because
    // clearTrackerTable releases it back after each use.
    this.__preparedStmtOfClearTrackerTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in tracker is removed.
        final String _query = "DELETE FROM tracker";
        return _query;
      }
    };
  }

  /**
   * Saves one Tracker, replacing any row it clashes with. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
   * back.
   */
  @Override
  public void insert(final Tracker tracker) {
    // Throws when this blocking method is entered from inside a suspending Room transaction. It
    // runs before beginTransaction, so no transaction is left open on failure.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTracker.insert(tracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<Tracker> trackers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its single compiled statement once per element, in list order. With OR
      // REPLACE, a later element that clashes with an earlier one from the same list replaces it.
      __insertionAdapterOfTracker.insert(trackers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deletes(final List<Tracker> trackers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and returns the total number of rows
      // removed. Here that count is dropped, so callers cannot tell whether any row matched.
      __deletionAdapterOfTracker.handleMultiple(trackers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Tracker tracker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is discarded here.
      __updateAdapterOfTracker.handle(tracker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTrackerTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, in
    // the finally block. It is therefore returned to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTrackerTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the deleted-row count. It is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTrackerTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Tracker>> getFilteredTrackers(final List<String> trackerTypes,
      final List<Long> groupIds, final List<String> trackerStatuses) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built at call time because the number of placeholders in each IN list depends on
    // the list sizes. It therefore cannot be a fixed string like the one in getVehicleTrackers.
    _stringBuilder.append("SELECT * FROM tracker WHERE type IN(");
    final int _inputSize = trackerTypes.size();
    // appendPlaceholders writes one ? per element, joined by commas. With trackerTypes = ["car",
    // "van"] this adds "?,?", giving "type IN(?,?)". With an empty list it adds nothing, leaving
    // "IN()", which SQLite evaluates as false, so the whole AND then yields no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND group_id IN(");
    final int _inputSize_1 = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND status IN(");
    final int _inputSize_2 = trackerStatuses.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    // A space is appended before ORDER BY so the clause does not run into the closing parenthesis.
    // Rows with equal driver_first_name are then ordered by vehicle_name.
    _stringBuilder.append("ORDER BY driver_first_name, vehicle_name");
    final String _sql = _stringBuilder.toString();
    // The total placeholder count sizes the pooled query's argument slots. For example, 2 types, 3
    // group ids and 1 status give 6 arguments, bound at indexes 1–2, 3–5 and 6.
    final int _argCount = 0 + _inputSize + _inputSize_1 + _inputSize_2;
    // acquire takes a RoomSQLiteQuery from Room's shared pool, sized for this SQL and argument
    // count. Here it is handed back to the pool by the finalize method further down, not in a
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Types fill indexes 1 through _inputSize. A null element is bound as NULL, and type IN (NULL)
    // is never true, so a null entry matches no row rather than rows with a null type.
    for (String _item : trackerTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Resets the index to the first group slot, 1 + number of types. After the loop above it
    // already has this value, but setting it from the sizes keeps each list's slots correct on
    // their own.
    _argIndex = 1 + _inputSize;
    for (Long _item_1 : groupIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Group ids are bound as longs, the same type the writers use for group_id.
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // Statuses start after the types and groups. With 2 types and 3 groups, the first status goes
    // to index 6.
    _argIndex = 1 + _inputSize + _inputSize_1;
    for (String _item_2 : trackerStatuses) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    // createLiveData watches the tracker table. The Callable runs when the LiveData becomes active
    // and again after each commit that changes tracker, so inserts, updates, deletes and clears
    // made through this class push fresh lists to observers. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tracker"}, false, new Callable<List<Tracker>>() {
      @Override
      public List<Tracker> call() throws Exception {
        // Each run opens a new cursor on the same bound statement. The bound arguments stay fixed
        // for the life of this LiveData, so new filter values need a new call to this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow throws if a column is missing from SELECT *, so renaming a
          // column in the table without updating these names fails at read time.
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_first_name");
          final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_last_name");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
          final int _cursorIndexOfStatusIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "status_icon_key");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
          final int _cursorIndexOfAlertType = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimerLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_label");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfTemperatureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_max");
          final int _cursorIndexOfTemperatureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_min");
          final int _cursorIndexOfBatteryChargeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charge_level");
          final int _cursorIndexOfFuelPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_percentage");
          final int _cursorIndexOfEstimatedOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_odometer");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // The vin_number column feeds setVIN, matching the name the writers bind into.
          final int _cursorIndexOfVIN = CursorUtil.getColumnIndexOrThrow(_cursor, "vin_number");
          final int _cursorIndexOfVehicleMake = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_model");
          final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_year");
          final int _cursorIndexOfLastPingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_ping_time");
          final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_number");
          final int _cursorIndexOfAppDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_name");
          // The list is presized to the cursor's row count, so adding rows never grows the backing
          // array. When nothing matches, the list is empty, never null.
          final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
          // One new Tracker per row, filled only through setters. Any field of Tracker without a
          // matching column here keeps whatever value the Tracker constructor gives it.
          while (_cursor.moveToNext()) {
            final Tracker _item_3;
            _item_3 = new Tracker();
            final Long _tmpDriverId;
            // Each nullable column is checked with isNull first, because getLong and getDouble
            // return a primitive and cannot report SQL NULL. A NULL driver_id therefore becomes a
            // null Long, not 0.
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            _item_3.setDriverId(_tmpDriverId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_3.setType(_tmpType);
            final String _tmp;
            // sub_type is read as raw text, NULL becoming null, and only then passed to
            // stringToSubType. The converter is called even for null, so the value it returns for
            // null is what the Tracker receives.
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubType);
            }
            _item_3.setSubType(__converters.stringToSubType(_tmp));
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item_3.setGroupId(_tmpGroupId);
            final Long _tmpAppDriverId;
            if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
              _tmpAppDriverId = null;
            } else {
              _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
            }
            _item_3.setAppDriverId(_tmpAppDriverId);
            final Long _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            }
            _item_3.setDeviceId(_tmpDeviceId);
            final String _tmpDriverFirstName;
            if (_cursor.isNull(_cursorIndexOfDriverFirstName)) {
              _tmpDriverFirstName = null;
            } else {
              _tmpDriverFirstName = _cursor.getString(_cursorIndexOfDriverFirstName);
            }
            _item_3.setDriverFirstName(_tmpDriverFirstName);
            final String _tmpDriverLastName;
            if (_cursor.isNull(_cursorIndexOfDriverLastName)) {
              _tmpDriverLastName = null;
            } else {
              _tmpDriverLastName = _cursor.getString(_cursorIndexOfDriverLastName);
            }
            _item_3.setDriverLastName(_tmpDriverLastName);
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            _item_3.setVehicleName(_tmpVehicleName);
            final String _tmpStatusIconKey;
            if (_cursor.isNull(_cursorIndexOfStatusIconKey)) {
              _tmpStatusIconKey = null;
            } else {
              _tmpStatusIconKey = _cursor.getString(_cursorIndexOfStatusIconKey);
            }
            _item_3.setStatusIconKey(_tmpStatusIconKey);
            final String _tmpStatusDescription;
            if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
              _tmpStatusDescription = null;
            } else {
              _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
            }
            _item_3.setStatusDescription(_tmpStatusDescription);
            final String _tmpAlertType;
            if (_cursor.isNull(_cursorIndexOfAlertType)) {
              _tmpAlertType = null;
            } else {
              _tmpAlertType = _cursor.getString(_cursorIndexOfAlertType);
            }
            _item_3.setAlertType(_tmpAlertType);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // getDouble restores the coordinate bound earlier with bindDouble. A NULL coordinate
              // becomes a null Double, so code using the Tracker must check latitude and longitude
              // for null before unboxing.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item_3.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item_3.setLongitude(_tmpLongitude);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item_3.setStatus(_tmpStatus);
            final String _tmpTimerLabel;
            if (_cursor.isNull(_cursorIndexOfTimerLabel)) {
              _tmpTimerLabel = null;
            } else {
              _tmpTimerLabel = _cursor.getString(_cursorIndexOfTimerLabel);
            }
            _item_3.setTimerLabel(_tmpTimerLabel);
            final Double _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            }
            _item_3.setTemperature(_tmpTemperature);
            final Double _tmpTemperatureMax;
            if (_cursor.isNull(_cursorIndexOfTemperatureMax)) {
              _tmpTemperatureMax = null;
            } else {
              _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax);
            }
            _item_3.setTemperatureMax(_tmpTemperatureMax);
            final Double _tmpTemperatureMin;
            if (_cursor.isNull(_cursorIndexOfTemperatureMin)) {
              _tmpTemperatureMin = null;
            } else {
              _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin);
            }
            _item_3.setTemperatureMin(_tmpTemperatureMin);
            final String _tmpBatteryChargeLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryChargeLevel)) {
              _tmpBatteryChargeLevel = null;
            } else {
              _tmpBatteryChargeLevel = _cursor.getString(_cursorIndexOfBatteryChargeLevel);
            }
            _item_3.setBatteryChargeLevel(_tmpBatteryChargeLevel);
            final String _tmpFuelPercentage;
            if (_cursor.isNull(_cursorIndexOfFuelPercentage)) {
              _tmpFuelPercentage = null;
            } else {
              _tmpFuelPercentage = _cursor.getString(_cursorIndexOfFuelPercentage);
            }
            _item_3.setFuelPercentage(_tmpFuelPercentage);
            final String _tmpEstimatedOdometer;
            if (_cursor.isNull(_cursorIndexOfEstimatedOdometer)) {
              _tmpEstimatedOdometer = null;
            } else {
              _tmpEstimatedOdometer = _cursor.getString(_cursorIndexOfEstimatedOdometer);
            }
            _item_3.setEstimatedOdometer(_tmpEstimatedOdometer);
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            _item_3.setHeading(_tmpHeading);
            // Speed comes back through getLong, matching the bindLong used by both writers.
            final Long _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
            }
            _item_3.setSpeed(_tmpSpeed);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item_3.setNotes(_tmpNotes);
            final String _tmpVIN;
            if (_cursor.isNull(_cursorIndexOfVIN)) {
              _tmpVIN = null;
            } else {
              _tmpVIN = _cursor.getString(_cursorIndexOfVIN);
            }
            _item_3.setVIN(_tmpVIN);
            final String _tmpVehicleMake;
            if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
              _tmpVehicleMake = null;
            } else {
              _tmpVehicleMake = _cursor.getString(_cursorIndexOfVehicleMake);
            }
            _item_3.setVehicleMake(_tmpVehicleMake);
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            _item_3.setVehicleModel(_tmpVehicleModel);
            final String _tmpVehicleYear;
            if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
              _tmpVehicleYear = null;
            } else {
              _tmpVehicleYear = _cursor.getString(_cursorIndexOfVehicleYear);
            }
            _item_3.setVehicleYear(_tmpVehicleYear);
            // last_ping_time is restored as a Long. Null means the column held NULL, so a ping
            // time of 0 and a missing one remain distinct.
            final Long _tmpLastPingTime;
            if (_cursor.isNull(_cursorIndexOfLastPingTime)) {
              _tmpLastPingTime = null;
            } else {
              _tmpLastPingTime = _cursor.getLong(_cursorIndexOfLastPingTime);
            }
            _item_3.setLastPingTime(_tmpLastPingTime);
            final String _tmpDeviceNumber;
            if (_cursor.isNull(_cursorIndexOfDeviceNumber)) {
              _tmpDeviceNumber = null;
            } else {
              _tmpDeviceNumber = _cursor.getString(_cursorIndexOfDeviceNumber);
            }
            _item_3.setDeviceNumber(_tmpDeviceNumber);
            final String _tmpAppDriverName;
            if (_cursor.isNull(_cursorIndexOfAppDriverName)) {
              _tmpAppDriverName = null;
            } else {
              _tmpAppDriverName = _cursor.getString(_cursorIndexOfAppDriverName);
            }
            _item_3.setAppDriverName(_tmpAppDriverName);
            // Rows are added in cursor order, which follows the ORDER BY clause.
            _result.add(_item_3);
          }
          // A fresh list is built on every run, so observers receive a new list object each time
          // instead of a mutation of the previous one.
          return _result;
        } finally {
          // The cursor is closed after every run, including one that throws while mapping. The
          // statement itself stays open so that later runs can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable object is finalized. The statement stays
        // bound and reusable for as long as the LiveData holds this Callable.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Tracker>> getFilteredTrackersByGroups(final List<Long> groupIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tracker WHERE group_id IN(");
    final int _inputSize = groupIds.size();
    // With groupIds = [4, 9, 12], the placeholder run is "?,?,?" and the query needs 3 arguments,
    // bound at indexes 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    _stringBuilder.append("ORDER BY driver_first_name, vehicle_name");
    final String _sql = _stringBuilder.toString();
    // The zero is the count of fixed placeholders before the IN list; this SQL has none, so the
    // count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Each id is unboxed into a long, and a null id is bound as NULL, which matches no row.
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Observes only the tracker table, so changes made through any of this class's writers rerun
    // this query with its original group ids.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tracker"}, false, new Callable<List<Tracker>>() {
      @Override
      public List<Tracker> call() throws Exception {
        // Each rerun reads through a fresh cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This mapping is the same 32-column copy as in getFilteredTrackers. A new column on
          // Tracker must be added to every reader in this class, or it stays unset on loaded
          // objects.
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_first_name");
          final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_last_name");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
          final int _cursorIndexOfStatusIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "status_icon_key");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
          final int _cursorIndexOfAlertType = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimerLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_label");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfTemperatureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_max");
          final int _cursorIndexOfTemperatureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_min");
          final int _cursorIndexOfBatteryChargeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charge_level");
          final int _cursorIndexOfFuelPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_percentage");
          final int _cursorIndexOfEstimatedOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_odometer");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfVIN = CursorUtil.getColumnIndexOrThrow(_cursor, "vin_number");
          final int _cursorIndexOfVehicleMake = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_model");
          final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_year");
          final int _cursorIndexOfLastPingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_ping_time");
          final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_number");
          final int _cursorIndexOfAppDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_name");
          // Starts with the cursor's row count as capacity. An unmatched filter yields an empty
          // list.
          final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tracker _item_1;
            _item_1 = new Tracker();
            final Long _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            _item_1.setDriverId(_tmpDriverId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item_1.setType(_tmpType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubType);
            }
            // sub_type is turned back from text through the shared converter, just as in the other
            // readers.
            _item_1.setSubType(__converters.stringToSubType(_tmp));
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item_1.setGroupId(_tmpGroupId);
            final Long _tmpAppDriverId;
            if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
              _tmpAppDriverId = null;
            } else {
              _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
            }
            _item_1.setAppDriverId(_tmpAppDriverId);
            final Long _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            }
            _item_1.setDeviceId(_tmpDeviceId);
            final String _tmpDriverFirstName;
            if (_cursor.isNull(_cursorIndexOfDriverFirstName)) {
              _tmpDriverFirstName = null;
            } else {
              _tmpDriverFirstName = _cursor.getString(_cursorIndexOfDriverFirstName);
            }
            _item_1.setDriverFirstName(_tmpDriverFirstName);
            final String _tmpDriverLastName;
            if (_cursor.isNull(_cursorIndexOfDriverLastName)) {
              _tmpDriverLastName = null;
            } else {
              _tmpDriverLastName = _cursor.getString(_cursorIndexOfDriverLastName);
            }
            _item_1.setDriverLastName(_tmpDriverLastName);
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            _item_1.setVehicleName(_tmpVehicleName);
            final String _tmpStatusIconKey;
            if (_cursor.isNull(_cursorIndexOfStatusIconKey)) {
              _tmpStatusIconKey = null;
            } else {
              _tmpStatusIconKey = _cursor.getString(_cursorIndexOfStatusIconKey);
            }
            _item_1.setStatusIconKey(_tmpStatusIconKey);
            final String _tmpStatusDescription;
            if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
              _tmpStatusDescription = null;
            } else {
              _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
            }
            _item_1.setStatusDescription(_tmpStatusDescription);
            final String _tmpAlertType;
            if (_cursor.isNull(_cursorIndexOfAlertType)) {
              _tmpAlertType = null;
            } else {
              _tmpAlertType = _cursor.getString(_cursorIndexOfAlertType);
            }
            _item_1.setAlertType(_tmpAlertType);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item_1.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item_1.setLongitude(_tmpLongitude);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item_1.setStatus(_tmpStatus);
            final String _tmpTimerLabel;
            if (_cursor.isNull(_cursorIndexOfTimerLabel)) {
              _tmpTimerLabel = null;
            } else {
              _tmpTimerLabel = _cursor.getString(_cursorIndexOfTimerLabel);
            }
            _item_1.setTimerLabel(_tmpTimerLabel);
            final Double _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            }
            _item_1.setTemperature(_tmpTemperature);
            final Double _tmpTemperatureMax;
            if (_cursor.isNull(_cursorIndexOfTemperatureMax)) {
              _tmpTemperatureMax = null;
            } else {
              _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax);
            }
            _item_1.setTemperatureMax(_tmpTemperatureMax);
            final Double _tmpTemperatureMin;
            if (_cursor.isNull(_cursorIndexOfTemperatureMin)) {
              _tmpTemperatureMin = null;
            } else {
              _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin);
            }
            _item_1.setTemperatureMin(_tmpTemperatureMin);
            final String _tmpBatteryChargeLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryChargeLevel)) {
              _tmpBatteryChargeLevel = null;
            } else {
              _tmpBatteryChargeLevel = _cursor.getString(_cursorIndexOfBatteryChargeLevel);
            }
            _item_1.setBatteryChargeLevel(_tmpBatteryChargeLevel);
            final String _tmpFuelPercentage;
            if (_cursor.isNull(_cursorIndexOfFuelPercentage)) {
              _tmpFuelPercentage = null;
            } else {
              _tmpFuelPercentage = _cursor.getString(_cursorIndexOfFuelPercentage);
            }
            _item_1.setFuelPercentage(_tmpFuelPercentage);
            final String _tmpEstimatedOdometer;
            if (_cursor.isNull(_cursorIndexOfEstimatedOdometer)) {
              _tmpEstimatedOdometer = null;
            } else {
              _tmpEstimatedOdometer = _cursor.getString(_cursorIndexOfEstimatedOdometer);
            }
            _item_1.setEstimatedOdometer(_tmpEstimatedOdometer);
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            _item_1.setHeading(_tmpHeading);
            final Long _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
            }
            _item_1.setSpeed(_tmpSpeed);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item_1.setNotes(_tmpNotes);
            final String _tmpVIN;
            if (_cursor.isNull(_cursorIndexOfVIN)) {
              _tmpVIN = null;
            } else {
              _tmpVIN = _cursor.getString(_cursorIndexOfVIN);
            }
            _item_1.setVIN(_tmpVIN);
            final String _tmpVehicleMake;
            if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
              _tmpVehicleMake = null;
            } else {
              _tmpVehicleMake = _cursor.getString(_cursorIndexOfVehicleMake);
            }
            _item_1.setVehicleMake(_tmpVehicleMake);
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            _item_1.setVehicleModel(_tmpVehicleModel);
            final String _tmpVehicleYear;
            if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
              _tmpVehicleYear = null;
            } else {
              _tmpVehicleYear = _cursor.getString(_cursorIndexOfVehicleYear);
            }
            _item_1.setVehicleYear(_tmpVehicleYear);
            final Long _tmpLastPingTime;
            if (_cursor.isNull(_cursorIndexOfLastPingTime)) {
              _tmpLastPingTime = null;
            } else {
              _tmpLastPingTime = _cursor.getLong(_cursorIndexOfLastPingTime);
            }
            _item_1.setLastPingTime(_tmpLastPingTime);
            final String _tmpDeviceNumber;
            if (_cursor.isNull(_cursorIndexOfDeviceNumber)) {
              _tmpDeviceNumber = null;
            } else {
              _tmpDeviceNumber = _cursor.getString(_cursorIndexOfDeviceNumber);
            }
            _item_1.setDeviceNumber(_tmpDeviceNumber);
            final String _tmpAppDriverName;
            if (_cursor.isNull(_cursorIndexOfAppDriverName)) {
              _tmpAppDriverName = null;
            } else {
              _tmpAppDriverName = _cursor.getString(_cursorIndexOfAppDriverName);
            }
            _item_1.setAppDriverName(_tmpAppDriverName);
            _result.add(_item_1);
          }
          // Each run returns a newly built list in ORDER BY order.
          return _result;
        } finally {
          // The cursor closes after each run; the query statement lives on until finalize releases
          // it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room's pool when this Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<Tracker> getFilteredTrackersByGroupsNoLiveData(final List<Long> groupIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tracker WHERE group_id IN(");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ");
    _stringBuilder.append("ORDER BY driver_first_name, vehicle_name");
    final String _sql = _stringBuilder.toString();
    // With 2 group ids the query gets 2 argument slots; with 0 it gets none, and the "IN()" clause
    // returns no rows.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This check runs only after the arguments are bound but before the query executes, and it
    // throws if the call is made from inside a suspending transaction. Unlike the finally-block
    // cleanup below, nothing releases the statement when this check throws.
    __db.assertNotSuspendingTransaction();
    // The query executes on the calling thread, so a call from the main thread blocks it for the
    // whole read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_first_name");
      final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_last_name");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
      final int _cursorIndexOfStatusIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "status_icon_key");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
      final int _cursorIndexOfAlertType = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimerLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_label");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfTemperatureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_max");
      final int _cursorIndexOfTemperatureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_min");
      final int _cursorIndexOfBatteryChargeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charge_level");
      final int _cursorIndexOfFuelPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_percentage");
      final int _cursorIndexOfEstimatedOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_odometer");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfVIN = CursorUtil.getColumnIndexOrThrow(_cursor, "vin_number");
      final int _cursorIndexOfVehicleMake = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_model");
      final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_year");
      final int _cursorIndexOfLastPingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_ping_time");
      final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_number");
      final int _cursorIndexOfAppDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_name");
      // Presized to the row count so the mapping loop below never reallocates.
      final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tracker _item_1;
        _item_1 = new Tracker();
        final Long _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        }
        _item_1.setDriverId(_tmpDriverId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubType);
        }
        // The sub-type goes through the same converter as in the LiveData readers, so both paths
        // produce equal Tracker values for equal rows.
        _item_1.setSubType(__converters.stringToSubType(_tmp));
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item_1.setGroupId(_tmpGroupId);
        final Long _tmpAppDriverId;
        if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
          _tmpAppDriverId = null;
        } else {
          _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
        }
        _item_1.setAppDriverId(_tmpAppDriverId);
        final Long _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        }
        _item_1.setDeviceId(_tmpDeviceId);
        final String _tmpDriverFirstName;
        if (_cursor.isNull(_cursorIndexOfDriverFirstName)) {
          _tmpDriverFirstName = null;
        } else {
          _tmpDriverFirstName = _cursor.getString(_cursorIndexOfDriverFirstName);
        }
        _item_1.setDriverFirstName(_tmpDriverFirstName);
        final String _tmpDriverLastName;
        if (_cursor.isNull(_cursorIndexOfDriverLastName)) {
          _tmpDriverLastName = null;
        } else {
          _tmpDriverLastName = _cursor.getString(_cursorIndexOfDriverLastName);
        }
        _item_1.setDriverLastName(_tmpDriverLastName);
        final String _tmpVehicleName;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _item_1.setVehicleName(_tmpVehicleName);
        final String _tmpStatusIconKey;
        if (_cursor.isNull(_cursorIndexOfStatusIconKey)) {
          _tmpStatusIconKey = null;
        } else {
          _tmpStatusIconKey = _cursor.getString(_cursorIndexOfStatusIconKey);
        }
        _item_1.setStatusIconKey(_tmpStatusIconKey);
        final String _tmpStatusDescription;
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _tmpStatusDescription = null;
        } else {
          _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
        }
        _item_1.setStatusDescription(_tmpStatusDescription);
        final String _tmpAlertType;
        if (_cursor.isNull(_cursorIndexOfAlertType)) {
          _tmpAlertType = null;
        } else {
          _tmpAlertType = _cursor.getString(_cursorIndexOfAlertType);
        }
        _item_1.setAlertType(_tmpAlertType);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item_1.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final String _tmpTimerLabel;
        if (_cursor.isNull(_cursorIndexOfTimerLabel)) {
          _tmpTimerLabel = null;
        } else {
          _tmpTimerLabel = _cursor.getString(_cursorIndexOfTimerLabel);
        }
        _item_1.setTimerLabel(_tmpTimerLabel);
        final Double _tmpTemperature;
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _tmpTemperature = null;
        } else {
          _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        }
        _item_1.setTemperature(_tmpTemperature);
        final Double _tmpTemperatureMax;
        if (_cursor.isNull(_cursorIndexOfTemperatureMax)) {
          _tmpTemperatureMax = null;
        } else {
          _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax);
        }
        _item_1.setTemperatureMax(_tmpTemperatureMax);
        final Double _tmpTemperatureMin;
        if (_cursor.isNull(_cursorIndexOfTemperatureMin)) {
          _tmpTemperatureMin = null;
        } else {
          _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin);
        }
        _item_1.setTemperatureMin(_tmpTemperatureMin);
        final String _tmpBatteryChargeLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryChargeLevel)) {
          _tmpBatteryChargeLevel = null;
        } else {
          _tmpBatteryChargeLevel = _cursor.getString(_cursorIndexOfBatteryChargeLevel);
        }
        _item_1.setBatteryChargeLevel(_tmpBatteryChargeLevel);
        final String _tmpFuelPercentage;
        if (_cursor.isNull(_cursorIndexOfFuelPercentage)) {
          _tmpFuelPercentage = null;
        } else {
          _tmpFuelPercentage = _cursor.getString(_cursorIndexOfFuelPercentage);
        }
        _item_1.setFuelPercentage(_tmpFuelPercentage);
        final String _tmpEstimatedOdometer;
        if (_cursor.isNull(_cursorIndexOfEstimatedOdometer)) {
          _tmpEstimatedOdometer = null;
        } else {
          _tmpEstimatedOdometer = _cursor.getString(_cursorIndexOfEstimatedOdometer);
        }
        _item_1.setEstimatedOdometer(_tmpEstimatedOdometer);
        final String _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        }
        _item_1.setHeading(_tmpHeading);
        final Long _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        }
        _item_1.setSpeed(_tmpSpeed);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item_1.setNotes(_tmpNotes);
        final String _tmpVIN;
        if (_cursor.isNull(_cursorIndexOfVIN)) {
          _tmpVIN = null;
        } else {
          _tmpVIN = _cursor.getString(_cursorIndexOfVIN);
        }
        _item_1.setVIN(_tmpVIN);
        final String _tmpVehicleMake;
        if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
          _tmpVehicleMake = null;
        } else {
          _tmpVehicleMake = _cursor.getString(_cursorIndexOfVehicleMake);
        }
        _item_1.setVehicleMake(_tmpVehicleMake);
        final String _tmpVehicleModel;
        if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
          _tmpVehicleModel = null;
        } else {
          _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
        }
        _item_1.setVehicleModel(_tmpVehicleModel);
        final String _tmpVehicleYear;
        if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
          _tmpVehicleYear = null;
        } else {
          _tmpVehicleYear = _cursor.getString(_cursorIndexOfVehicleYear);
        }
        _item_1.setVehicleYear(_tmpVehicleYear);
        final Long _tmpLastPingTime;
        if (_cursor.isNull(_cursorIndexOfLastPingTime)) {
          _tmpLastPingTime = null;
        } else {
          _tmpLastPingTime = _cursor.getLong(_cursorIndexOfLastPingTime);
        }
        _item_1.setLastPingTime(_tmpLastPingTime);
        final String _tmpDeviceNumber;
        if (_cursor.isNull(_cursorIndexOfDeviceNumber)) {
          _tmpDeviceNumber = null;
        } else {
          _tmpDeviceNumber = _cursor.getString(_cursorIndexOfDeviceNumber);
        }
        _item_1.setDeviceNumber(_tmpDeviceNumber);
        final String _tmpAppDriverName;
        if (_cursor.isNull(_cursorIndexOfAppDriverName)) {
          _tmpAppDriverName = null;
        } else {
          _tmpAppDriverName = _cursor.getString(_cursorIndexOfAppDriverName);
        }
        _item_1.setAppDriverName(_tmpAppDriverName);
        _result.add(_item_1);
      }
      // The list returned here is a one-time snapshot, not a view that updates with later writes.
      return _result;
    } finally {
      // The cursor closes first, then the statement returns to the pool. Both happen even if
      // mapping throws, because this query does not outlive the call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Tracker>> getVehicleTrackers(final String vehicleType) {
    final String _sql = "SELECT * FROM tracker WHERE type = ? ORDER BY driver_first_name, vehicle_name";
    // The SQL is a fixed string with one placeholder, so the pooled query is acquired with exactly
    // one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleType);
    }
    // Reruns on every change to tracker, always with the single type bound above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tracker"}, false, new Callable<List<Tracker>>() {
      @Override
      public List<Tracker> call() throws Exception {
        // Reading uses the same query each run; only the cursor is new.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_first_name");
          final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_last_name");
          final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
          final int _cursorIndexOfStatusIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "status_icon_key");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
          final int _cursorIndexOfAlertType = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTimerLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_label");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfTemperatureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_max");
          final int _cursorIndexOfTemperatureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_min");
          final int _cursorIndexOfBatteryChargeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charge_level");
          final int _cursorIndexOfFuelPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_percentage");
          final int _cursorIndexOfEstimatedOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_odometer");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfVIN = CursorUtil.getColumnIndexOrThrow(_cursor, "vin_number");
          final int _cursorIndexOfVehicleMake = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_model");
          final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_year");
          final int _cursorIndexOfLastPingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_ping_time");
          final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_number");
          final int _cursorIndexOfAppDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_name");
          // When no row has this type, the loop below never runs and an empty list is emitted.
          final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tracker _item;
            _item = new Tracker();
            final Long _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            _item.setDriverId(_tmpDriverId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubType);
            }
            // sub_type text is converted back to a sub-type, as in every reader.
            _item.setSubType(__converters.stringToSubType(_tmp));
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpAppDriverId;
            if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
              _tmpAppDriverId = null;
            } else {
              _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
            }
            _item.setAppDriverId(_tmpAppDriverId);
            final Long _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            }
            _item.setDeviceId(_tmpDeviceId);
            final String _tmpDriverFirstName;
            if (_cursor.isNull(_cursorIndexOfDriverFirstName)) {
              _tmpDriverFirstName = null;
            } else {
              _tmpDriverFirstName = _cursor.getString(_cursorIndexOfDriverFirstName);
            }
            _item.setDriverFirstName(_tmpDriverFirstName);
            final String _tmpDriverLastName;
            if (_cursor.isNull(_cursorIndexOfDriverLastName)) {
              _tmpDriverLastName = null;
            } else {
              _tmpDriverLastName = _cursor.getString(_cursorIndexOfDriverLastName);
            }
            _item.setDriverLastName(_tmpDriverLastName);
            final String _tmpVehicleName;
            if (_cursor.isNull(_cursorIndexOfVehicleName)) {
              _tmpVehicleName = null;
            } else {
              _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
            }
            _item.setVehicleName(_tmpVehicleName);
            final String _tmpStatusIconKey;
            if (_cursor.isNull(_cursorIndexOfStatusIconKey)) {
              _tmpStatusIconKey = null;
            } else {
              _tmpStatusIconKey = _cursor.getString(_cursorIndexOfStatusIconKey);
            }
            _item.setStatusIconKey(_tmpStatusIconKey);
            final String _tmpStatusDescription;
            if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
              _tmpStatusDescription = null;
            } else {
              _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
            }
            _item.setStatusDescription(_tmpStatusDescription);
            final String _tmpAlertType;
            if (_cursor.isNull(_cursorIndexOfAlertType)) {
              _tmpAlertType = null;
            } else {
              _tmpAlertType = _cursor.getString(_cursorIndexOfAlertType);
            }
            _item.setAlertType(_tmpAlertType);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpTimerLabel;
            if (_cursor.isNull(_cursorIndexOfTimerLabel)) {
              _tmpTimerLabel = null;
            } else {
              _tmpTimerLabel = _cursor.getString(_cursorIndexOfTimerLabel);
            }
            _item.setTimerLabel(_tmpTimerLabel);
            final Double _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            }
            _item.setTemperature(_tmpTemperature);
            final Double _tmpTemperatureMax;
            if (_cursor.isNull(_cursorIndexOfTemperatureMax)) {
              _tmpTemperatureMax = null;
            } else {
              _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax);
            }
            _item.setTemperatureMax(_tmpTemperatureMax);
            final Double _tmpTemperatureMin;
            if (_cursor.isNull(_cursorIndexOfTemperatureMin)) {
              _tmpTemperatureMin = null;
            } else {
              _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin);
            }
            _item.setTemperatureMin(_tmpTemperatureMin);
            final String _tmpBatteryChargeLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryChargeLevel)) {
              _tmpBatteryChargeLevel = null;
            } else {
              _tmpBatteryChargeLevel = _cursor.getString(_cursorIndexOfBatteryChargeLevel);
            }
            _item.setBatteryChargeLevel(_tmpBatteryChargeLevel);
            final String _tmpFuelPercentage;
            if (_cursor.isNull(_cursorIndexOfFuelPercentage)) {
              _tmpFuelPercentage = null;
            } else {
              _tmpFuelPercentage = _cursor.getString(_cursorIndexOfFuelPercentage);
            }
            _item.setFuelPercentage(_tmpFuelPercentage);
            final String _tmpEstimatedOdometer;
            if (_cursor.isNull(_cursorIndexOfEstimatedOdometer)) {
              _tmpEstimatedOdometer = null;
            } else {
              _tmpEstimatedOdometer = _cursor.getString(_cursorIndexOfEstimatedOdometer);
            }
            _item.setEstimatedOdometer(_tmpEstimatedOdometer);
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            _item.setHeading(_tmpHeading);
            final Long _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
            }
            _item.setSpeed(_tmpSpeed);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            final String _tmpVIN;
            if (_cursor.isNull(_cursorIndexOfVIN)) {
              _tmpVIN = null;
            } else {
              _tmpVIN = _cursor.getString(_cursorIndexOfVIN);
            }
            _item.setVIN(_tmpVIN);
            final String _tmpVehicleMake;
            if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
              _tmpVehicleMake = null;
            } else {
              _tmpVehicleMake = _cursor.getString(_cursorIndexOfVehicleMake);
            }
            _item.setVehicleMake(_tmpVehicleMake);
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            _item.setVehicleModel(_tmpVehicleModel);
            final String _tmpVehicleYear;
            if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
              _tmpVehicleYear = null;
            } else {
              _tmpVehicleYear = _cursor.getString(_cursorIndexOfVehicleYear);
            }
            _item.setVehicleYear(_tmpVehicleYear);
            final Long _tmpLastPingTime;
            if (_cursor.isNull(_cursorIndexOfLastPingTime)) {
              _tmpLastPingTime = null;
            } else {
              _tmpLastPingTime = _cursor.getLong(_cursorIndexOfLastPingTime);
            }
            _item.setLastPingTime(_tmpLastPingTime);
            final String _tmpDeviceNumber;
            if (_cursor.isNull(_cursorIndexOfDeviceNumber)) {
              _tmpDeviceNumber = null;
            } else {
              _tmpDeviceNumber = _cursor.getString(_cursorIndexOfDeviceNumber);
            }
            _item.setDeviceNumber(_tmpDeviceNumber);
            final String _tmpAppDriverName;
            if (_cursor.isNull(_cursorIndexOfAppDriverName)) {
              _tmpAppDriverName = null;
            } else {
              _tmpAppDriverName = _cursor.getString(_cursorIndexOfAppDriverName);
            }
            _item.setAppDriverName(_tmpAppDriverName);
            _result.add(_item);
          }
          // Emits rows in the order set by the ORDER BY clause.
          return _result;
        } finally {
          // Cursor closed per run; the statement is kept for reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement returns to the pool only when this Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<Tracker> getAllTrackers() {
    final String _sql = "SELECT * FROM tracker";
    // Zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws before the query runs if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_first_name");
      final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_last_name");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_name");
      final int _cursorIndexOfStatusIconKey = CursorUtil.getColumnIndexOrThrow(_cursor, "status_icon_key");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
      final int _cursorIndexOfAlertType = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimerLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "timer_label");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfTemperatureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_max");
      final int _cursorIndexOfTemperatureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_min");
      final int _cursorIndexOfBatteryChargeLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_charge_level");
      final int _cursorIndexOfFuelPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_percentage");
      final int _cursorIndexOfEstimatedOdometer = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_odometer");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfVIN = CursorUtil.getColumnIndexOrThrow(_cursor, "vin_number");
      final int _cursorIndexOfVehicleMake = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_model");
      final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_year");
      final int _cursorIndexOfLastPingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_ping_time");
      final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "device_number");
      final int _cursorIndexOfAppDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_name");
      // Capacity equals the row count, which here is the whole table.
      final List<Tracker> _result = new ArrayList<Tracker>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tracker _item_1;
        _item_1 = new Tracker();
        final Long _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        }
        _item_1.setDriverId(_tmpDriverId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item_1.setType(_tmpType);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubType);
        }
        // Converts sub_type back through the shared converter.
        _item_1.setSubType(__converters.stringToSubType(_tmp));
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item_1.setGroupId(_tmpGroupId);
        final Long _tmpAppDriverId;
        if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
          _tmpAppDriverId = null;
        } else {
          _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
        }
        _item_1.setAppDriverId(_tmpAppDriverId);
        final Long _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        }
        _item_1.setDeviceId(_tmpDeviceId);
        final String _tmpDriverFirstName;
        if (_cursor.isNull(_cursorIndexOfDriverFirstName)) {
          _tmpDriverFirstName = null;
        } else {
          _tmpDriverFirstName = _cursor.getString(_cursorIndexOfDriverFirstName);
        }
        _item_1.setDriverFirstName(_tmpDriverFirstName);
        final String _tmpDriverLastName;
        if (_cursor.isNull(_cursorIndexOfDriverLastName)) {
          _tmpDriverLastName = null;
        } else {
          _tmpDriverLastName = _cursor.getString(_cursorIndexOfDriverLastName);
        }
        _item_1.setDriverLastName(_tmpDriverLastName);
        final String _tmpVehicleName;
        if (_cursor.isNull(_cursorIndexOfVehicleName)) {
          _tmpVehicleName = null;
        } else {
          _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        }
        _item_1.setVehicleName(_tmpVehicleName);
        final String _tmpStatusIconKey;
        if (_cursor.isNull(_cursorIndexOfStatusIconKey)) {
          _tmpStatusIconKey = null;
        } else {
          _tmpStatusIconKey = _cursor.getString(_cursorIndexOfStatusIconKey);
        }
        _item_1.setStatusIconKey(_tmpStatusIconKey);
        final String _tmpStatusDescription;
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _tmpStatusDescription = null;
        } else {
          _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
        }
        _item_1.setStatusDescription(_tmpStatusDescription);
        final String _tmpAlertType;
        if (_cursor.isNull(_cursorIndexOfAlertType)) {
          _tmpAlertType = null;
        } else {
          _tmpAlertType = _cursor.getString(_cursorIndexOfAlertType);
        }
        _item_1.setAlertType(_tmpAlertType);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item_1.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item_1.setStatus(_tmpStatus);
        final String _tmpTimerLabel;
        if (_cursor.isNull(_cursorIndexOfTimerLabel)) {
          _tmpTimerLabel = null;
        } else {
          _tmpTimerLabel = _cursor.getString(_cursorIndexOfTimerLabel);
        }
        _item_1.setTimerLabel(_tmpTimerLabel);
        final Double _tmpTemperature;
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _tmpTemperature = null;
        } else {
          _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        }
        _item_1.setTemperature(_tmpTemperature);
        final Double _tmpTemperatureMax;
        if (_cursor.isNull(_cursorIndexOfTemperatureMax)) {
          _tmpTemperatureMax = null;
        } else {
          _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax);
        }
        _item_1.setTemperatureMax(_tmpTemperatureMax);
        final Double _tmpTemperatureMin;
        if (_cursor.isNull(_cursorIndexOfTemperatureMin)) {
          _tmpTemperatureMin = null;
        } else {
          _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin);
        }
        _item_1.setTemperatureMin(_tmpTemperatureMin);
        final String _tmpBatteryChargeLevel;
        if (_cursor.isNull(_cursorIndexOfBatteryChargeLevel)) {
          _tmpBatteryChargeLevel = null;
        } else {
          _tmpBatteryChargeLevel = _cursor.getString(_cursorIndexOfBatteryChargeLevel);
        }
        _item_1.setBatteryChargeLevel(_tmpBatteryChargeLevel);
        final String _tmpFuelPercentage;
        if (_cursor.isNull(_cursorIndexOfFuelPercentage)) {
          _tmpFuelPercentage = null;
        } else {
          _tmpFuelPercentage = _cursor.getString(_cursorIndexOfFuelPercentage);
        }
        _item_1.setFuelPercentage(_tmpFuelPercentage);
        final String _tmpEstimatedOdometer;
        if (_cursor.isNull(_cursorIndexOfEstimatedOdometer)) {
          _tmpEstimatedOdometer = null;
        } else {
          _tmpEstimatedOdometer = _cursor.getString(_cursorIndexOfEstimatedOdometer);
        }
        _item_1.setEstimatedOdometer(_tmpEstimatedOdometer);
        final String _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        }
        _item_1.setHeading(_tmpHeading);
        final Long _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        }
        _item_1.setSpeed(_tmpSpeed);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item_1.setNotes(_tmpNotes);
        final String _tmpVIN;
        if (_cursor.isNull(_cursorIndexOfVIN)) {
          _tmpVIN = null;
        } else {
          _tmpVIN = _cursor.getString(_cursorIndexOfVIN);
        }
        _item_1.setVIN(_tmpVIN);
        final String _tmpVehicleMake;
        if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
          _tmpVehicleMake = null;
        } else {
          _tmpVehicleMake = _cursor.getString(_cursorIndexOfVehicleMake);
        }
        _item_1.setVehicleMake(_tmpVehicleMake);
        final String _tmpVehicleModel;
        if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
          _tmpVehicleModel = null;
        } else {
          _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
        }
        _item_1.setVehicleModel(_tmpVehicleModel);
        final String _tmpVehicleYear;
        if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
          _tmpVehicleYear = null;
        } else {
          _tmpVehicleYear = _cursor.getString(_cursorIndexOfVehicleYear);
        }
        _item_1.setVehicleYear(_tmpVehicleYear);
        final Long _tmpLastPingTime;
        if (_cursor.isNull(_cursorIndexOfLastPingTime)) {
          _tmpLastPingTime = null;
        } else {
          _tmpLastPingTime = _cursor.getLong(_cursorIndexOfLastPingTime);
        }
        _item_1.setLastPingTime(_tmpLastPingTime);
        final String _tmpDeviceNumber;
        if (_cursor.isNull(_cursorIndexOfDeviceNumber)) {
          _tmpDeviceNumber = null;
        } else {
          _tmpDeviceNumber = _cursor.getString(_cursorIndexOfDeviceNumber);
        }
        _item_1.setDeviceNumber(_tmpDeviceNumber);
        final String _tmpAppDriverName;
        if (_cursor.isNull(_cursorIndexOfAppDriverName)) {
          _tmpAppDriverName = null;
        } else {
          _tmpAppDriverName = _cursor.getString(_cursorIndexOfAppDriverName);
        }
        _item_1.setAppDriverName(_tmpAppDriverName);
        _result.add(_item_1);
      }
      // A one-time snapshot of the table at the moment of the read.
      return _result;
    } finally {
      // The cursor is closed and then the statement is released, both in finally, so the pooled
      // query is returned even when mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty immutable list, so no converter class is reported from here. The Converters
   * used above is created directly in this class's field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
