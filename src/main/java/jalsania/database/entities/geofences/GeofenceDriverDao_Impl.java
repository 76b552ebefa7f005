/*
 * Implements GeofenceDriverDao against a RoomDatabase, mapping GeofenceDriver objects to and from
 * the eight columns of geofence_driver. The constructor builds one insertion adapter whose SQL and
 * bind order serve both insert methods, and each insert wraps its write in its own transaction.
 * getAllDrivers hands Room's invalidation tracker a query callable, so the list is rebuilt on
 * Room's query executor each time the table changes while observed. A shared Converters instance
 * turns the visibleGroups id list into one text column and back.
 */
package jalsania.database.entities.geofences;

import jalsania.database.Converters;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDriverDao_Impl implements GeofenceDriverDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeofenceDriver> __insertionAdapterOfGeofenceDriver;

  // Used both when binding visibleGroups for inserts and when rebuilding it from a row; it is
  // built here directly, which matches getRequiredConverters returning an empty list.
  private final Converters __converters = new Converters();

  public GeofenceDriverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofenceDriver = new EntityInsertionAdapter<GeofenceDriver>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are numbered 1 to 8 in column order, and bind below must fill them in that
        // same order; OR REPLACE deletes a clashing row and writes the new one in its place.
        return "INSERT OR REPLACE INTO `geofence_driver` (`userId`,`email`,`userName`,`assignedVehicle`,`driverId`,`userType`,`assignedGroup`,`visibleGroups`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceDriver value) {
        // Each nullable field is checked first because bindLong and bindString take values, not
        // nulls; a null field becomes SQL NULL, e.g. a driver with no email stores NULL in column
        // 2 and reads back with email null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUserId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getAssignedVehicle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAssignedVehicle());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDriverId());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserType());
        }
        if (value.getAssignedGroup() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAssignedGroup());
        }
        // visibleGroups is not stored as a list; Converters turns it into one string, and if that
        // yields null the column gets NULL.
        final String _tmp;
        _tmp = __converters.idListToString(value.getVisibleGroups());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final GeofenceDriver driver) {
    // Throws if called inside a suspending transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeofenceDriver.insert(driver);
      // Must come after the insert: if insert throws, this is skipped and endTransaction rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<GeofenceDriver> driver) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item in the list is written inside this one transaction, so a failure part way rolls
      // back the whole batch, not just the failing row.
      __insertionAdapterOfGeofenceDriver.insert(driver);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GeofenceDriver>> getAllDrivers() {
    final String _sql = "select * from geofence_driver";
    // Statement comes from Room's shared pool with zero arguments; it is handed back only in
    // finalize below, so it lives as long as the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only geofence_driver is watched, so changes to other tables do not rerun the query; false
    // means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"geofence_driver"}, false, new Callable<List<GeofenceDriver>>() {
      @Override
      public List<GeofenceDriver> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, and a missing column throws, so the table
          // must keep these column names.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAssignedVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedVehicle");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfAssignedGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedGroup");
          final int _cursorIndexOfVisibleGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleGroups");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<GeofenceDriver> _result = new ArrayList<GeofenceDriver>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceDriver _item;
            _item = new GeofenceDriver();
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final Long _tmpAssignedVehicle;
            if (_cursor.isNull(_cursorIndexOfAssignedVehicle)) {
              _tmpAssignedVehicle = null;
            } else {
              _tmpAssignedVehicle = _cursor.getLong(_cursorIndexOfAssignedVehicle);
            }
            _item.setAssignedVehicle(_tmpAssignedVehicle);
            final Long _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            _item.setDriverId(_tmpDriverId);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            _item.setUserType(_tmpUserType);
            final Long _tmpAssignedGroup;
            if (_cursor.isNull(_cursorIndexOfAssignedGroup)) {
              _tmpAssignedGroup = null;
            } else {
              _tmpAssignedGroup = _cursor.getLong(_cursorIndexOfAssignedGroup);
            }
            _item.setAssignedGroup(_tmpAssignedGroup);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVisibleGroups)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVisibleGroups);
            }
            final List<Long> _tmpVisibleGroups;
            // A NULL column is passed through as null; the resulting list is whatever Converters
            // returns for it.
            _tmpVisibleGroups = __converters.stringToIdList(_tmp);
            _item.setVisibleGroups(_tmpVisibleGroups);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if a column read or conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty list: no converter instance has to be provided from outside, since __converters is built
  // by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
