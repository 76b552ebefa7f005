/*
 * Implements GeofenceNotificationDao, mapping GeofenceNotification objects to the sixteen columns
 * of geofence_notification. The constructor builds two adapters: an insert that replaces clashing
 * rows and an update keyed on notificationId. Both write methods run their adapter inside a
 * transaction that rolls back if the write throws. getNotification binds the UUID once and gives
 * Room's invalidation tracker a callable that reads the first matching row, so observers get an
 * object, or null, each time the table changes. List fields and monitorAll are stored as text and
 * integer columns through a shared Converters and a 1/0 mapping.
 */
package jalsania.database.entities.geofences;

import jalsania.database.Converters;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceNotificationDao_Impl implements GeofenceNotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeofenceNotification> __insertionAdapterOfGeofenceNotification;

  // Reused by every update call; its bind fills 17 placeholders, the last being the key for the
  // WHERE clause.
  private final EntityDeletionOrUpdateAdapter<GeofenceNotification> __updateAdapterOfGeofenceNotification;

  // Shared by both adapters and the reader; trackers, drivers, groups and the three alert lists
  // all pass through it.
  private final Converters __converters = new Converters();

  public GeofenceNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: one prepared statement reused for each insert call, filled by bind from a
    // GeofenceNotification.
    this.__insertionAdapterOfGeofenceNotification = new EntityInsertionAdapter<GeofenceNotification>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders in column order; bind must fill positions 1 to 16 in the same
        // order, and OR REPLACE removes a row clashing on a key before writing this one.
        return "INSERT OR REPLACE INTO `geofence_notification` (`notificationId`,`notificationName`,`geofenceUUID`,`geofenceName`,`geofenceType`,`geofenceId`,`trackers`,`drivers`,`groups`,`monitorAll`,`emailAlerts`,`appAlerts`,`textAlerts`,`frequency`,`entityType`,`editDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceNotification value) {
        // Scalar fields are null-checked because bindLong and bindString take values, not nulls; a
        // null field is stored as SQL NULL.
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNotificationId());
        }
        if (value.getNotificationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationName());
        }
        if (value.getGeofenceUUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGeofenceUUID());
        }
        if (value.getGeofenceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGeofenceName());
        }
        if (value.getGeofenceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGeofenceType());
        }
        if (value.getGeofenceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGeofenceId());
        }
        // trackers, emailAlerts and textAlerts go through stringListToString, while drivers,
        // groups and appAlerts go through idListToString; each result fills one text column, or
        // NULL when the converter returns null.
        final String _tmp;
        _tmp = __converters.stringListToString(value.getTrackers());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.idListToString(value.getDrivers());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.idListToString(value.getGroups());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        // monitorAll keeps three states: true is stored as 1, false as 0 and null as SQL NULL, so
        // a missing flag is not read back as false.
        final Integer _tmp_3;
        if (value.getMonitorAll() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getMonitorAll() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.stringListToString(value.getEmailAlerts());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __converters.idListToString(value.getAppAlerts());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __converters.stringListToString(value.getTextAlerts());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFrequency());
        }
        if (value.getEntityType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEntityType());
        }
        if (value.getEditDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEditDate());
        }
      }
    };
    // Same column binding as the insert adapter, plus a seventeenth value for the WHERE clause.
    this.__updateAdapterOfGeofenceNotification = new EntityDeletionOrUpdateAdapter<GeofenceNotification>(__db) {
      @Override
      public String createQuery() {
        // Every column, notificationId included, is overwritten in the matched row; OR ABORT makes
        // a constraint clash throw instead of resolving it.
        return "UPDATE OR ABORT `geofence_notification` SET `notificationId` = ?,`notificationName` = ?,`geofenceUUID` = ?,`geofenceName` = ?,`geofenceType` = ?,`geofenceId` = ?,`trackers` = ?,`drivers` = ?,`groups` = ?,`monitorAll` = ?,`emailAlerts` = ?,`appAlerts` = ?,`textAlerts` = ?,`frequency` = ?,`entityType` = ?,`editDate` = ? WHERE `notificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceNotification value) {
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNotificationId());
        }
        if (value.getNotificationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationName());
        }
        if (value.getGeofenceUUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGeofenceUUID());
        }
        if (value.getGeofenceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGeofenceName());
        }
        if (value.getGeofenceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGeofenceType());
        }
        if (value.getGeofenceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGeofenceId());
        }
        final String _tmp;
        _tmp = __converters.stringListToString(value.getTrackers());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.idListToString(value.getDrivers());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.idListToString(value.getGroups());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getMonitorAll() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getMonitorAll() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.stringListToString(value.getEmailAlerts());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __converters.idListToString(value.getAppAlerts());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __converters.stringListToString(value.getTextAlerts());
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_6);
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFrequency());
        }
        if (value.getEntityType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEntityType());
        }
        if (value.getEditDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEditDate());
        }
        // Position 17 is the WHERE key, taken from the same object, so the row updated is the one
        // whose notificationId equals the object's; a null id matches no row, since = NULL is
        // never true, and nothing changes.
        if (value.getNotificationId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNotificationId());
        }
      }
    };
  }

  @Override
  public void insert(final GeofenceNotification notification) {
    // Throws if called inside a suspending transaction, since this method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeofenceNotification.insert(notification);
      // Reached only if the insert did not throw; otherwise endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GeofenceNotification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once; its row count is not passed back, so to the caller an update
      // that matched nothing looks the same as one that did.
      __updateAdapterOfGeofenceNotification.handle(notification);
      // Skipped when handle throws, for example on an OR ABORT clash, so endTransaction then rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<GeofenceNotification> getNotification(final String geofenceUUID) {
    final String _sql = "SELECT * FROM geofence_notification WHERE geofenceUUID is ? limit 1";
    // Pooled statement with one argument, bound here once; every rerun of the callable reuses this
    // binding, so the observed UUID stays fixed for the life of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null UUID is bound as NULL; with IS in the WHERE clause this matches rows whose
    // geofenceUUID is NULL, where = would match none.
    if (geofenceUUID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, geofenceUUID);
    }
    // Only geofence_notification invalidates this query; the callable reruns when that table
    // changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"geofence_notification"}, false, new Callable<GeofenceNotification>() {
      @Override
      public GeofenceNotification call() throws Exception {
        // Each run builds a new GeofenceNotification from the current row, so observers do not
        // receive an object mutated by a later run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run and throw if a column is missing, so
          // renaming a column breaks this reader.
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfNotificationName = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationName");
          final int _cursorIndexOfGeofenceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceUUID");
          final int _cursorIndexOfGeofenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceName");
          final int _cursorIndexOfGeofenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceType");
          final int _cursorIndexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceId");
          final int _cursorIndexOfTrackers = CursorUtil.getColumnIndexOrThrow(_cursor, "trackers");
          final int _cursorIndexOfDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "drivers");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfMonitorAll = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorAll");
          final int _cursorIndexOfEmailAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAlerts");
          final int _cursorIndexOfAppAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "appAlerts");
          final int _cursorIndexOfTextAlerts = CursorUtil.getColumnIndexOrThrow(_cursor, "textAlerts");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfEditDate = CursorUtil.getColumnIndexOrThrow(_cursor, "editDate");
          final GeofenceNotification _result;
          // LIMIT 1 leaves at most one row; only the first is read, and no match yields null.
          if(_cursor.moveToFirst()) {
            _result = new GeofenceNotification();
            final Long _tmpNotificationId;
            if (_cursor.isNull(_cursorIndexOfNotificationId)) {
              _tmpNotificationId = null;
            } else {
              _tmpNotificationId = _cursor.getLong(_cursorIndexOfNotificationId);
            }
            _result.setNotificationId(_tmpNotificationId);
            final String _tmpNotificationName;
            if (_cursor.isNull(_cursorIndexOfNotificationName)) {
              _tmpNotificationName = null;
            } else {
              _tmpNotificationName = _cursor.getString(_cursorIndexOfNotificationName);
            }
            _result.setNotificationName(_tmpNotificationName);
            final String _tmpGeofenceUUID;
            if (_cursor.isNull(_cursorIndexOfGeofenceUUID)) {
              _tmpGeofenceUUID = null;
            } else {
              _tmpGeofenceUUID = _cursor.getString(_cursorIndexOfGeofenceUUID);
            }
            _result.setGeofenceUUID(_tmpGeofenceUUID);
            final String _tmpGeofenceName;
            if (_cursor.isNull(_cursorIndexOfGeofenceName)) {
              _tmpGeofenceName = null;
            } else {
              _tmpGeofenceName = _cursor.getString(_cursorIndexOfGeofenceName);
            }
            _result.setGeofenceName(_tmpGeofenceName);
            final String _tmpGeofenceType;
            if (_cursor.isNull(_cursorIndexOfGeofenceType)) {
              _tmpGeofenceType = null;
            } else {
              _tmpGeofenceType = _cursor.getString(_cursorIndexOfGeofenceType);
            }
            _result.setGeofenceType(_tmpGeofenceType);
            final Long _tmpGeofenceId;
            if (_cursor.isNull(_cursorIndexOfGeofenceId)) {
              _tmpGeofenceId = null;
            } else {
              _tmpGeofenceId = _cursor.getLong(_cursorIndexOfGeofenceId);
            }
            _result.setGeofenceId(_tmpGeofenceId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTrackers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTrackers);
            }
            // trackers, emailAlerts and textAlerts are rebuilt with listToString; a NULL column
            // reaches it as null.
            final List<String> _tmpTrackers;
            _tmpTrackers = __converters.listToString(_tmp);
            _result.setTrackers(_tmpTrackers);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDrivers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDrivers);
            }
            // drivers, groups and appAlerts are rebuilt from text by stringToIdList.
            final List<Long> _tmpDrivers;
            _tmpDrivers = __converters.stringToIdList(_tmp_1);
            _result.setDrivers(_tmpDrivers);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGroups)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGroups);
            }
            final List<Long> _tmpGroups;
            _tmpGroups = __converters.stringToIdList(_tmp_2);
            _result.setGroups(_tmpGroups);
            final Integer _tmpMonitorAll;
            if (_cursor.isNull(_cursorIndexOfMonitorAll)) {
              _tmpMonitorAll = null;
            } else {
              _tmpMonitorAll = _cursor.getInt(_cursorIndexOfMonitorAll);
            }
            final Boolean _tmpMonitorAll_1;
            // Reverses the 1/0 mapping: NULL reads as null, 0 as false and any other value as
            // true, so a stored 2 also becomes true.
            _tmpMonitorAll_1 = _tmpMonitorAll == null ? null : _tmpMonitorAll != 0;
            _result.setMonitorAll(_tmpMonitorAll_1);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEmailAlerts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEmailAlerts);
            }
            final List<String> _tmpEmailAlerts;
            _tmpEmailAlerts = __converters.listToString(_tmp_3);
            _result.setEmailAlerts(_tmpEmailAlerts);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAppAlerts)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAppAlerts);
            }
            final List<Long> _tmpAppAlerts;
            _tmpAppAlerts = __converters.stringToIdList(_tmp_4);
            _result.setAppAlerts(_tmpAppAlerts);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTextAlerts)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTextAlerts);
            }
            final List<String> _tmpTextAlerts;
            _tmpTextAlerts = __converters.listToString(_tmp_5);
            _result.setTextAlerts(_tmpTextAlerts);
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            _result.setFrequency(_tmpFrequency);
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            _result.setEntityType(_tmpEntityType);
            final String _tmpEditDate;
            if (_cursor.isNull(_cursorIndexOfEditDate)) {
              _tmpEditDate = null;
            } else {
              _tmpEditDate = _cursor.getString(_cursorIndexOfEditDate);
            }
            _result.setEditDate(_tmpEditDate);
          } else {
            // No matching row: observers receive null, not an empty object, so callers must handle
            // null.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a failing read still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when the callable is collected; the statement stays
        // bound until then.
        _statement.release();
      }
    });
  }

  // Empty list: no converter has to be provided from outside, since __converters is built by this
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
