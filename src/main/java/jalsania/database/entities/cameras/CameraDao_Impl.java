/*
 * Stores Camera objects in the SQLite table `cameras` and reads them back, using Room. Writes go
 * through one insertion adapter that is built once and reused. It binds five Camera getters to
 * placeholders and binds SQL NULL for any null value. Reads look up each column index by name once
 * per query, then copy each row into a new Camera through its setters, and null columns stay null.
 * Each synchronous method checks that it is not being called inside a suspending transaction
 * before touching the database. The LiveData lookup runs its query again whenever the invalidation
 * tracker reports that `cameras` has changed.
 */
package jalsania.database.entities.cameras;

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

public final class CameraDao_Impl implements CameraDao {
  /**
   * Every statement, transaction and invalidation subscription in this class runs against this
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used by every insertCameras call, so the INSERT statement
   * text is not rebuilt for each call.
   */
  private final EntityInsertionAdapter<Camera> __insertionAdapterOfCamera;

  public CameraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCamera = new EntityInsertionAdapter<Camera>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row conflicting with an existing row on a unique or primary key
        // replaces that row instead of failing. Re-inserting a camera with the same key therefore
        // overwrites it.
        return "INSERT OR REPLACE INTO `cameras` (`accessoryId`,`driverId`,`trackerName`,`serialNumber`,`deviceNumber`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Camera value) {
        if (value.getAccessoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAccessoryId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDriverId());
        }
        if (value.getTrackerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackerName());
        }
        if (value.getCameraSerialNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCameraSerialNumber());
        }
        if (value.getCameraId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCameraId());
        }
      }
    };
  }

  @Override
  public void insertCameras(final List<Camera> cameras) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful and the whole batch is rolled back, so no partial list is stored.
    // An empty list commits a transaction that wrote nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCamera.insert(cameras);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Camera> getAllCameras() {
    final String _sql = "select * from cameras";
    // The statement is taken from a shared pool with zero bind arguments, and the finally block
    // must give it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the column is absent, so a schema that no longer matches fails at once instead
      // of reading the wrong column.
      final int _cursorIndexOfAccessoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessoryId");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfTrackerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerName");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNumber");
      // The row count only sets the initial capacity. An empty table yields an empty list, not
      // null.
      final List<Camera> _result = new ArrayList<Camera>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Camera _item;
        _item = new Camera();
        final Long _tmpAccessoryId;
        // Checked first because getLong returns 0 for a NULL column. Without the check, a camera
        // with no driver would come back with driverId 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfAccessoryId)) {
          _tmpAccessoryId = null;
        } else {
          _tmpAccessoryId = _cursor.getLong(_cursorIndexOfAccessoryId);
        }
        _item.setAccessoryId(_tmpAccessoryId);
        final Long _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        }
        _item.setDriverId(_tmpDriverId);
        final String _tmpTrackerName;
        if (_cursor.isNull(_cursorIndexOfTrackerName)) {
          _tmpTrackerName = null;
        } else {
          _tmpTrackerName = _cursor.getString(_cursorIndexOfTrackerName);
        }
        _item.setTrackerName(_tmpTrackerName);
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _item.setCameraSerialNumber(_tmpSerialNumber);
        final String _tmpDeviceNumber;
        if (_cursor.isNull(_cursorIndexOfDeviceNumber)) {
          _tmpDeviceNumber = null;
        } else {
          _tmpDeviceNumber = _cursor.getString(_cursorIndexOfDeviceNumber);
        }
        // The deviceNumber column fills the cameraId property, which mirrors how bind writes it.
        _item.setCameraId(_tmpDeviceNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. After release, _statement
      // must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Camera getCameraAssignedToDriver(final Long driverId) {
    // "is ?" is used instead of "= ?" because IS treats NULL as equal to NULL. Passing null
    // therefore finds a camera with no driver, where "= NULL" would match nothing. With no ORDER
    // BY, which row is chosen when several cameras share a driver is left to SQLite.
    final String _sql = "select * from cameras where driverId is ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null driverId is bound as SQL NULL, which, together with IS, selects unassigned cameras.
    if (driverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, driverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccessoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessoryId");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfTrackerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerName");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNumber");
      final Camera _result;
      // moveToFirst is false when no row matches, and the method then returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = new Camera();
        final Long _tmpAccessoryId;
        if (_cursor.isNull(_cursorIndexOfAccessoryId)) {
          _tmpAccessoryId = null;
        } else {
          _tmpAccessoryId = _cursor.getLong(_cursorIndexOfAccessoryId);
        }
        _result.setAccessoryId(_tmpAccessoryId);
        final Long _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        }
        _result.setDriverId(_tmpDriverId);
        final String _tmpTrackerName;
        if (_cursor.isNull(_cursorIndexOfTrackerName)) {
          _tmpTrackerName = null;
        } else {
          _tmpTrackerName = _cursor.getString(_cursorIndexOfTrackerName);
        }
        _result.setTrackerName(_tmpTrackerName);
        final String _tmpSerialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null;
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
        }
        _result.setCameraSerialNumber(_tmpSerialNumber);
        final String _tmpDeviceNumber;
        if (_cursor.isNull(_cursorIndexOfDeviceNumber)) {
          _tmpDeviceNumber = null;
        } else {
          _tmpDeviceNumber = _cursor.getString(_cursorIndexOfDeviceNumber);
        }
        _result.setCameraId(_tmpDeviceNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Camera> getCameraAssignedToDriverAsync(final Long driverId) {
    final String _sql = "select * from cameras where driverId is ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once, here, and every later run of the query reuses this binding. The
    // LiveData stays tied to the driverId given at creation.
    int _argIndex = 1;
    if (driverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, driverId);
    }
    // Watching `cameras` means any write to that table, such as insertCameras, makes observers get
    // a freshly queried Camera. The false argument tells Room this query does not need to run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cameras"}, false, new Callable<Camera>() {
      @Override
      public Camera call() throws Exception {
        // This runs once per invalidation, so it may run many times against the same bound
        // statement. Only the cursor is closed after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccessoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessoryId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfTrackerName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerName");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfDeviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceNumber");
          final Camera _result;
          if (_cursor.moveToFirst()) {
            _result = new Camera();
            final Long _tmpAccessoryId;
            if (_cursor.isNull(_cursorIndexOfAccessoryId)) {
              _tmpAccessoryId = null;
            } else {
              _tmpAccessoryId = _cursor.getLong(_cursorIndexOfAccessoryId);
            }
            _result.setAccessoryId(_tmpAccessoryId);
            final Long _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            _result.setDriverId(_tmpDriverId);
            final String _tmpTrackerName;
            if (_cursor.isNull(_cursorIndexOfTrackerName)) {
              _tmpTrackerName = null;
            } else {
              _tmpTrackerName = _cursor.getString(_cursorIndexOfTrackerName);
            }
            _result.setTrackerName(_tmpTrackerName);
            final String _tmpSerialNumber;
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null;
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            }
            _result.setCameraSerialNumber(_tmpSerialNumber);
            final String _tmpDeviceNumber;
            if (_cursor.isNull(_cursorIndexOfDeviceNumber)) {
              _tmpDeviceNumber = null;
            } else {
              _tmpDeviceNumber = _cursor.getString(_cursorIndexOfDeviceNumber);
            }
            _result.setCameraId(_tmpDeviceNumber);
          } else {
            _result = null;
          }
          // Observers receive null when no camera matches the driver, including after a matching
          // row has been replaced by one for another driver.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement has to outlive every run of the query, so it is released only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Every column maps to a Long or a String, which SQLite stores directly, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
