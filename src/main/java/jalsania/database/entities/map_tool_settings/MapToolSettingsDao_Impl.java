/*
 * Implements MapToolSettingsDao over a RoomDatabase. Writes bind a MapToolSettings into a prepared
 * INSERT OR REPLACE or a DELETE and run it inside a transaction. Reads turn the first row of the
 * table into a new MapToolSettings, or into null when the table is empty. The observable read
 * registers with the invalidation tracker on map_tool_settings, so its query runs again after
 * writes to that table; the direct read runs once on the calling thread. Booleans are stored as 1,
 * 0 or NULL.
 */
package jalsania.database.entities.map_tool_settings;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MapToolSettingsDao_Impl implements MapToolSettingsDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for one entity; every call of updateMapToolSettings uses
   * it.
   */
  private final EntityInsertionAdapter<MapToolSettings> __insertionAdapterOfMapToolSettings;

  /**
   * Reusable DELETE statement; it must be acquired before use and released afterwards, as
   * clearMapToolsSettings does.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearMapToolsSettings;

  public MapToolSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMapToolSettings = new EntityInsertionAdapter<MapToolSettings>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the int field's default, into NULL so SQLite assigns a
        // new key, while any other id replaces the row with that key. For example, a settings
        // object made with new MapToolSettings() has id 0 and gets a fresh row, but one read back
        // with id 3 overwrites row 3.
        return "INSERT OR REPLACE INTO `map_tool_settings` (`id`,`map_type`,`current_zoom_level`,`show_traffic`,`show_clustering`,`tracker_label`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapToolSettings value) {
        // Parameters are numbered from 1 in the column order of the query above, so the query and
        // these binds must change together.
        stmt.bindLong(1, value.id);
        if (value.mapType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mapType);
        }
        stmt.bindDouble(3, value.currentZoomLevel);
        final Integer _tmp;
        // A null Boolean stays NULL in the column; true is stored as 1 and false as 0.
        _tmp = value.showTraffic == null ? null : (value.showTraffic ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.showClustering == null ? null : (value.showClustering ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.trackerLabelOption == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.trackerLabelOption);
        }
      }
    };
    this.__preparedStmtOfClearMapToolsSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM map_tool_settings";
        return _query;
      }
    };
  }

  @Override
  public void updateMapToolSettings(final MapToolSettings mapToolSettings) {
    // Throws if called from inside a suspending transaction; otherwise the insert is wrapped so it
    // either commits in full or is rolled back when it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapToolSettings.insert(mapToolSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearMapToolsSettings() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in finally, after the
    // transaction ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMapToolsSettings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMapToolsSettings.release(_stmt);
    }
  }

  @Override
  public LiveData<MapToolSettings> getMapToolSettings() {
    final String _sql = "SELECT * FROM map_tool_settings LIMIT 1";
    // The query has no parameters, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Returns at once; the callable runs later while the LiveData is active and again after
    // changes to map_tool_settings, and the false flag means it is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"map_tool_settings"}, false, new Callable<MapToolSettings>() {
      @Override
      public MapToolSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, and a missing column throws instead of reading
          // a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "map_type");
          final int _cursorIndexOfCurrentZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_zoom_level");
          final int _cursorIndexOfShowTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "show_traffic");
          final int _cursorIndexOfShowClustering = CursorUtil.getColumnIndexOrThrow(_cursor, "show_clustering");
          final int _cursorIndexOfTrackerLabelOption = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_label");
          final MapToolSettings _result;
          // Only the first row is read, matching LIMIT 1; an empty table yields null, so observers
          // must handle a null value.
          if(_cursor.moveToFirst()) {
            _result = new MapToolSettings();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfMapType)) {
              _result.mapType = null;
            } else {
              _result.mapType = _cursor.getString(_cursorIndexOfMapType);
            }
            _result.currentZoomLevel = _cursor.getFloat(_cursorIndexOfCurrentZoomLevel);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfShowTraffic)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShowTraffic);
            }
            // Any non-zero stored value reads as true, so the 1 and 0 written by bind come back as
            // true and false, and NULL stays null.
            _result.showTraffic = _tmp == null ? null : _tmp != 0;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShowClustering)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShowClustering);
            }
            _result.showClustering = _tmp_1 == null ? null : _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfTrackerLabelOption)) {
              _result.trackerLabelOption = null;
            } else {
              _result.trackerLabelOption = _cursor.getString(_cursorIndexOfTrackerLabelOption);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is reused on every rerun, so it is released only when this callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public MapToolSettings getMapToolSettingsNoLiveData() {
    final String _sql = "SELECT * FROM map_tool_settings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the caller's thread and returns null when the table is empty.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "map_type");
      final int _cursorIndexOfCurrentZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "current_zoom_level");
      final int _cursorIndexOfShowTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "show_traffic");
      final int _cursorIndexOfShowClustering = CursorUtil.getColumnIndexOrThrow(_cursor, "show_clustering");
      final int _cursorIndexOfTrackerLabelOption = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_label");
      final MapToolSettings _result;
      if(_cursor.moveToFirst()) {
        _result = new MapToolSettings();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfMapType)) {
          _result.mapType = null;
        } else {
          _result.mapType = _cursor.getString(_cursorIndexOfMapType);
        }
        _result.currentZoomLevel = _cursor.getFloat(_cursorIndexOfCurrentZoomLevel);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTraffic)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTraffic);
        }
        _result.showTraffic = _tmp == null ? null : _tmp != 0;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShowClustering)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowClustering);
        }
        _result.showClustering = _tmp_1 == null ? null : _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfTrackerLabelOption)) {
          _result.trackerLabelOption = null;
        } else {
          _result.trackerLabelOption = _cursor.getString(_cursorIndexOfTrackerLabelOption);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the observable read, this query is released right after its single use, together
      // with closing the cursor.
      _statement.release();
    }
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
