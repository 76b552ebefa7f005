/*
 * Implements AlertDao on the Room runtime with explicit SQL strings, statement binding and cursor
 * reading. Both inserts share one EntityInsertionAdapter, which binds the fifteen Alert columns in
 * a fixed order inside a transaction. Each filtered read builds its SQL with one placeholder per
 * list element and binds the dates and list items in that order. It then hands a Callable to the
 * invalidation tracker, whose LiveData reruns the query when the alert table changes and turns
 * every row back into a new Alert through setters. The pooled statement serves every rerun and is
 * released only in the Callable's finalize.
 */
package jalsania.database.entities.alerts;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlertDao_Impl implements AlertDao {
  // The database that every statement, transaction and LiveData here runs against. It is set once
  // in the constructor.
  private final RoomDatabase __db;

  // Built once per DAO and used by both insert methods, so they share one compiled INSERT
  // statement.
  private final EntityInsertionAdapter<Alert> __insertionAdapterOfAlert;

  // Creates the insertion adapter eagerly. No SQL runs until a method is called.
  public AlertDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlert = new EntityInsertionAdapter<Alert>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE matches the REPLACE strategy in AlertDao: a row with an existing id is
        // deleted and the new row inserted, so every column takes the new values, nulls included.
        // This column order fixes the 1-based indexes used in bind.
        return "INSERT OR REPLACE INTO `alert` (`id`,`vehicle_driver_id`,`app_driver_id`,`group_id`,`address`,`alert_code`,`date`,`long_description`,`short_description`,`heading`,`latitude`,`longitude`,`speed`,`driver_name`,`media_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alert value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getVehicleDriverId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVehicleDriverId());
        }
        if (value.getAppDriverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAppDriverId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGroupId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getAlertCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlertCode());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDate());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortDescription());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeading());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          // Latitude and longitude are bound as doubles, and the read side restores them with
          // getDouble.
          stmt.bindDouble(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitude());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(13);
        } else {
          // The Integer speed is widened to long for binding. Reading uses getInt, which gives
          // back the same value because it came from an int.
          stmt.bindLong(13, value.getSpeed());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDriverName());
        }
        if (value.getMediaId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediaId());
        }
      }
    };
  }

  @Override
  public void insert(final Alert alert) {
    // Room's check that this blocking insert is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after the adapter returns. If the insert throws, the
    // finally block ends the transaction unmarked and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlert.insert(alert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction, so if any element fails, none is kept. An empty list
  // begins and commits a transaction that writes nothing.
  @Override
  public void insert(final List<Alert> alerts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the shared statement once per element, in list order. When
      // two elements share an id, the later one is the row that remains.
      __insertionAdapterOfAlert.insert(alerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds and binds the six-filter query, then returns LiveData that reruns it whenever the alert
  // table is invalidated. The lists are read only here, so changing them after the call does not
  // change the query.
  @Override
  public LiveData<List<Alert>> getFilteredTrackers(final Long startDateMillis, final Long endDateMillis,
      final List<String> alertTypeCodes, final List<Long> groupIds, final List<Long> vehicleDriverIds, final List<Long> appDriverIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM alert WHERE date BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND alert_code IN(");
    // A null list throws here at size(). An empty list makes this IN() match nothing, which
    // empties the whole result because the conditions are ANDed.
    final int _inputSize_0 = alertTypeCodes.size();
    // Writes one '?' per element separated by commas: a size of 3 gives "?,?,?" and a size of 0
    // writes nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_0);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND group_id IN(");
    final int _inputSize_1 = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND vehicle_driver_id IN(");
    final int _inputSize_2 = vehicleDriverIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND app_driver_id IN(");
    final int _inputSize_3 = appDriverIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY date DESC");
    final String _sql = _stringBuilder.toString();
    // Two date bounds plus one slot per list element. For 2 codes, 3 groups, 1 vehicle driver and
    // 1 app driver: 2+2+3+1+1 = 9.
    final int _argCount = 2 + _inputSize_0 + _inputSize_1 + _inputSize_2 + _inputSize_3;
    // Takes a statement from Room's shared pool sized for _argCount. It stays bound for the
    // LiveData's lifetime because every rerun of the Callable reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null bound is bound as NULL, and BETWEEN with a NULL bound is never true, so the query
    // then returns an empty list.
    if (startDateMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startDateMillis);
    }
    _argIndex = 2;
    if (endDateMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endDateMillis);
    }
    // Each group's start index is recomputed from the list sizes and equals where the previous
    // loop ended. In the 9-argument example, codes take 3 and 4, groups 5 to 7, the vehicle driver
    // 8 and the app driver 9.
    _argIndex = 3;
    for (String _item_0 : alertTypeCodes) {
      // A null element is bound as NULL, which never equals a column value in IN, so it matches no
      // row.
      if (_item_0 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_0);
      }
      _argIndex++;
    }
    _argIndex = 3 + _inputSize_0;
    for (Long _item_1 : groupIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 3 + _inputSize_0 + _inputSize_1;
    for (Long _item_2 : vehicleDriverIds) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 3 + _inputSize_0 + _inputSize_1 + _inputSize_2;
    for (Long _item_3 : appDriverIds) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_3);
      }
      _argIndex++;
    }
    // Observes only the alert table; false means the Callable runs outside a transaction. The
    // query runs on Room's executor when the LiveData becomes active and again after each write to
    // alert, such as an insert through this DAO, so observers receive a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alert"}, false, new Callable<List<Alert>>() {
      @Override
      public List<Alert> call() throws Exception {
        // Runs the bound statement; false requests no cursor copy, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on every run. getColumnIndexOrThrow throws when a column
          // is absent, so a table missing any of the fifteen columns fails here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVehicleDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_driver_id");
          final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_code");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          // Sized to the row count. No matching rows yield an empty list, never null.
          final List<Alert> _result = new ArrayList<Alert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alert _item;
            // Each row becomes a fresh Alert, so isBackgroundDark is false on every loaded item.
            _item = new Alert();
            final Long _tmpId;
            // isNull is tested before getLong because getLong does not return null for a NULL
            // column. The same pattern keeps every nullable field null when its column is NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpVehicleDriverId;
            if (_cursor.isNull(_cursorIndexOfVehicleDriverId)) {
              _tmpVehicleDriverId = null;
            } else {
              _tmpVehicleDriverId = _cursor.getLong(_cursorIndexOfVehicleDriverId);
            }
            _item.setVehicleDriverId(_tmpVehicleDriverId);
            final Long _tmpAppDriverId;
            if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
              _tmpAppDriverId = null;
            } else {
              _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
            }
            _item.setAppDriverId(_tmpAppDriverId);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpAlertCode;
            if (_cursor.isNull(_cursorIndexOfAlertCode)) {
              _tmpAlertCode = null;
            } else {
              _tmpAlertCode = _cursor.getString(_cursorIndexOfAlertCode);
            }
            _item.setAlertCode(_tmpAlertCode);
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            _item.setLongDescription(_tmpLongDescription);
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            _item.setShortDescription(_tmpShortDescription);
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            _item.setHeading(_tmpHeading);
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
            final Integer _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              // getInt matches the Integer field type; values are in int range because they were
              // written from an Integer.
              _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
            }
            _item.setSpeed(_tmpSpeed);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            _item.setDriverName(_tmpDriverName);
            final String _tmpMediaId;
            if (_cursor.isNull(_cursorIndexOfMediaId)) {
              _tmpMediaId = null;
            } else {
              _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
            }
            _item.setMediaId(_tmpMediaId);
            _result.add(_item);
          }
          // The returned list is what the LiveData delivers to its observers for this run.
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws. The statement is kept for
          // the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when the Callable is garbage collected, after the
        // LiveData holding it is unreachable. Releasing it earlier would let another query take it
        // from the pool and rebind it while reruns still need it.
        _statement.release();
      }
    });
  }

  // Same as the six-list overload but without the app_driver_id condition, so rows are filtered by
  // date, code, group and vehicle driver only.
  @Override
  public LiveData<List<Alert>> getFilteredTrackers(final Long startDateMillis, final Long endDateMillis,
      final List<String> alertTypeCodes, final List<Long> groupIds, final List<Long> vehicleDriverIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM alert WHERE date BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND alert_code IN(");
    final int _inputSize_0 = alertTypeCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_0);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND group_id IN(");
    final int _inputSize_1 = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND vehicle_driver_id IN(");
    final int _inputSize_2 = vehicleDriverIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY date DESC");
    final String _sql = _stringBuilder.toString();
    // For 2 codes, 3 groups and 1 vehicle driver: 2+2+3+1 = 8 arguments, with codes at 3 and 4,
    // groups at 5 to 7 and the vehicle driver at 8.
    final int _argCount = 2 + _inputSize_0 + _inputSize_1 + _inputSize_2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (startDateMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startDateMillis);
    }
    _argIndex = 2;
    if (endDateMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endDateMillis);
    }
    // The bound dates, null elements and empty lists behave as in the six-list overload.
    _argIndex = 3;
    for (String _item_0 : alertTypeCodes) {
      if (_item_0 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_0);
      }
      _argIndex++;
    }
    _argIndex = 3 + _inputSize_0;
    for (Long _item_1 : groupIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 3 + _inputSize_0 + _inputSize_1;
    for (Long _item_2 : vehicleDriverIds) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_2);
      }
      _argIndex++;
    }
    // Uses the same LiveData setup as the six-list overload, rerunning on any change to the alert
    // table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alert"}, false, new Callable<List<Alert>>() {
      @Override
      public List<Alert> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVehicleDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_driver_id");
          final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_driver_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAlertCode = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_code");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          // Empty results give an empty list. Each row is mapped exactly as in the six-list
          // overload.
          final List<Alert> _result = new ArrayList<Alert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alert _item;
            _item = new Alert();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpVehicleDriverId;
            if (_cursor.isNull(_cursorIndexOfVehicleDriverId)) {
              _tmpVehicleDriverId = null;
            } else {
              _tmpVehicleDriverId = _cursor.getLong(_cursorIndexOfVehicleDriverId);
            }
            _item.setVehicleDriverId(_tmpVehicleDriverId);
            final Long _tmpAppDriverId;
            if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
              _tmpAppDriverId = null;
            } else {
              _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
            }
            _item.setAppDriverId(_tmpAppDriverId);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpAlertCode;
            if (_cursor.isNull(_cursorIndexOfAlertCode)) {
              _tmpAlertCode = null;
            } else {
              _tmpAlertCode = _cursor.getString(_cursorIndexOfAlertCode);
            }
            _item.setAlertCode(_tmpAlertCode);
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpLongDescription;
            if (_cursor.isNull(_cursorIndexOfLongDescription)) {
              _tmpLongDescription = null;
            } else {
              _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            }
            _item.setLongDescription(_tmpLongDescription);
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            _item.setShortDescription(_tmpShortDescription);
            final String _tmpHeading;
            if (_cursor.isNull(_cursorIndexOfHeading)) {
              _tmpHeading = null;
            } else {
              _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            }
            _item.setHeading(_tmpHeading);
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
            final Integer _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
            }
            _item.setSpeed(_tmpSpeed);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            _item.setDriverName(_tmpDriverName);
            final String _tmpMediaId;
            if (_cursor.isNull(_cursorIndexOfMediaId)) {
              _tmpMediaId = null;
            } else {
              _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
            }
            _item.setMediaId(_tmpMediaId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as the other overload: the statement goes back to the pool only
        // when this Callable is collected.
        _statement.release();
      }
    });
  }

  // Returns no converter classes because every Alert column maps directly to a SQLite integer,
  // real or text value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
