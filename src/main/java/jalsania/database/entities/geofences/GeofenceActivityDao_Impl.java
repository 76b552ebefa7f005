/*
 * Implements the geofence data-access interface on top of a Room database and maps rows of the
 * geofence_activity and geofence tables to and from entity objects. Writes go through one shared
 * insertion adapter, which binds twelve GeofenceActivity fields into an INSERT OR REPLACE
 * statement inside an explicit transaction. Each read builds a pooled RoomSQLiteQuery, binds its
 * arguments once, and hands a Callable to the invalidation tracker. The tracker reruns that
 * Callable to refresh the returned LiveData whenever the named table changes. The two
 * date-and-driver queries build their SQL at call time so that the IN list has one placeholder per
 * driver id.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceActivityDao_Impl implements GeofenceActivityDao {
  // Database that every statement, transaction and invalidation tracker call in this class goes
  // through; it is supplied once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for geofence_activity and reuses it across calls; both insert
  // overloads delegate to it, so the column order in its SQL and the bind indices must stay in
  // step.
  private final EntityInsertionAdapter<GeofenceActivity> __insertionAdapterOfGeofenceActivity;

  // Converts the text columns points, trackers, drivers and groups into lists; only getGeofences
  // uses it, and geofence_activity has no converted columns.
  private final Converters __converters = new Converters();

  // Wires up the insertion adapter against the given database; the adapter needs the database to
  // compile and run its statement, so __db must be non-null here.
  public GeofenceActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofenceActivity = new EntityInsertionAdapter<GeofenceActivity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key or unique constraint is removed and the
        // new one is written in its place, so re-inserting an activity with an existing id
        // overwrites it rather than failing. Placeholder n is the n-th column in this list, which
        // is the index each bind call below uses.
        return "INSERT OR REPLACE INTO `geofence_activity` (`id`,`driverId`,`driverName`,`appDriverId`,`appDriverName`,`fenceUUID`,`fenceId`,`fenceName`,`enterDateTime`,`exitDateTime`,`timeInFenceSelectedRange`,`totalTimeInFence`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceActivity value) {
        // Each field is a boxed value, so a null check comes first; passing a null Long to
        // bindLong would throw on unboxing. A null id binds SQL NULL, and whether the database
        // then assigns a key depends on the column definition in the entity.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDriverId());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(3);
        } else {
          // String columns use bindString; driverName is the value the ascending and descending
          // ORDER BY in the sorted date-and-driver query sorts on.
          stmt.bindString(3, value.getDriverName());
        }
        if (value.getAppDriverId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAppDriverId());
        }
        if (value.getAppDriverName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppDriverName());
        }
        // fenceUUID is text while fenceId is a number, so both identifiers are stored side by side
        // with their own bind type.
        if (value.getFenceUUID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFenceUUID());
        }
        if (value.getFenceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getFenceId());
        }
        if (value.getFenceName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFenceName());
        }
        // enterDateTime and exitDateTime are stored as integers; the date-range queries compare
        // them directly against the bound start and end values, and a null exitDateTime counts as
        // still open there.
        if (value.getEnterDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEnterDateTime());
        }
        if (value.getExitDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getExitDateTime());
        }
        // The two duration columns are stored as given; nothing in this class computes them, it
        // only persists and reads them back.
        if (value.getTimeInFenceSelectedRange() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTimeInFenceSelectedRange());
        }
        if (value.getTotalTimeInFence() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTotalTimeInFence());
        }
      }
    };
  }

  // Writes one activity in its own transaction, so the write is either fully applied or rolled
  // back if the adapter throws.
  @Override
  public void insert(final GeofenceActivity activity) {
    // Fails fast if called while a suspending Room transaction is active on this thread, where a
    // blocking transaction could not be joined correctly.
    __db.assertNotSuspendingTransaction();
    // The order begin, insert, mark successful, then end in finally is what commits; if insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeofenceActivity.insert(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every activity in the list inside a single transaction: one failing row rolls back all
  // rows written before it in this call. An empty list commits nothing; a null list is passed
  // straight to the adapter.
  @Override
  public void insert(final List<GeofenceActivity> activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the same compiled statement once per element in list order, so later
      // entries with a conflicting key replace earlier ones from the same list.
      __insertionAdapterOfGeofenceActivity.insert(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row of geofence_activity as observable data; the query is not run here but each
  // time the LiveData is active and geofence_activity has changed since the last run.
  @Override
  public LiveData<List<GeofenceActivity>> getGeofenceActivities() {
    final String _sql = "select * from geofence_activity";
    // Acquires a pooled query object with room for zero arguments; it stays in use for the life of
    // the LiveData and is handed back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which writes invalidate this result; false means the
    // Callable runs without wrapping itself in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"geofence_activity"}, false, new Callable<List<GeofenceActivity>>() {
      @Override
      public List<GeofenceActivity> call() throws Exception {
        // Runs the query without copying the cursor into memory first and with no cancellation
        // signal; the cursor must be closed by the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run rather than per row; a missing column
          // throws here before any row is read, which surfaces schema mismatches immediately.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "appDriverId");
          final int _cursorIndexOfAppDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "appDriverName");
          final int _cursorIndexOfFenceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceUUID");
          final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
          final int _cursorIndexOfFenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceName");
          final int _cursorIndexOfEnterDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "enterDateTime");
          final int _cursorIndexOfExitDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exitDateTime");
          final int _cursorIndexOfTimeInFenceSelectedRange = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInFenceSelectedRange");
          final int _cursorIndexOfTotalTimeInFence = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInFence");
          // Presizing with getCount avoids list growth while rows are added; zero rows yields an
          // empty list, never null.
          final List<GeofenceActivity> _result = new ArrayList<GeofenceActivity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceActivity _item;
            _item = new GeofenceActivity();
            final Long _tmpId;
            // The isNull check keeps SQL NULL as a Java null; getLong on a NULL cell would instead
            // produce a number and lose the distinction.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
            final Long _tmpAppDriverId;
            if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
              _tmpAppDriverId = null;
            } else {
              _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
            }
            _item.setAppDriverId(_tmpAppDriverId);
            final String _tmpAppDriverName;
            if (_cursor.isNull(_cursorIndexOfAppDriverName)) {
              _tmpAppDriverName = null;
            } else {
              _tmpAppDriverName = _cursor.getString(_cursorIndexOfAppDriverName);
            }
            _item.setAppDriverName(_tmpAppDriverName);
            final String _tmpFenceUUID;
            if (_cursor.isNull(_cursorIndexOfFenceUUID)) {
              _tmpFenceUUID = null;
            } else {
              _tmpFenceUUID = _cursor.getString(_cursorIndexOfFenceUUID);
            }
            _item.setFenceUUID(_tmpFenceUUID);
            final Long _tmpFenceId;
            if (_cursor.isNull(_cursorIndexOfFenceId)) {
              _tmpFenceId = null;
            } else {
              _tmpFenceId = _cursor.getLong(_cursorIndexOfFenceId);
            }
            _item.setFenceId(_tmpFenceId);
            final String _tmpFenceName;
            if (_cursor.isNull(_cursorIndexOfFenceName)) {
              _tmpFenceName = null;
            } else {
              _tmpFenceName = _cursor.getString(_cursorIndexOfFenceName);
            }
            _item.setFenceName(_tmpFenceName);
            final Long _tmpEnterDateTime;
            if (_cursor.isNull(_cursorIndexOfEnterDateTime)) {
              _tmpEnterDateTime = null;
            } else {
              _tmpEnterDateTime = _cursor.getLong(_cursorIndexOfEnterDateTime);
            }
            _item.setEnterDateTime(_tmpEnterDateTime);
            final Long _tmpExitDateTime;
            if (_cursor.isNull(_cursorIndexOfExitDateTime)) {
              _tmpExitDateTime = null;
            } else {
              _tmpExitDateTime = _cursor.getLong(_cursorIndexOfExitDateTime);
            }
            _item.setExitDateTime(_tmpExitDateTime);
            final Long _tmpTimeInFenceSelectedRange;
            if (_cursor.isNull(_cursorIndexOfTimeInFenceSelectedRange)) {
              _tmpTimeInFenceSelectedRange = null;
            } else {
              _tmpTimeInFenceSelectedRange = _cursor.getLong(_cursorIndexOfTimeInFenceSelectedRange);
            }
            _item.setTimeInFenceSelectedRange(_tmpTimeInFenceSelectedRange);
            final Long _tmpTotalTimeInFence;
            if (_cursor.isNull(_cursorIndexOfTotalTimeInFence)) {
              _tmpTotalTimeInFence = null;
            } else {
              _tmpTotalTimeInFence = _cursor.getLong(_cursorIndexOfTotalTimeInFence);
            }
            _item.setTotalTimeInFence(_tmpTotalTimeInFence);
            _result.add(_item);
          }
          // The caller receives a fresh list on each run, so a later invalidation replaces the
          // whole list rather than patching it.
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or setter throws
          // partway through.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room's pool only once this Callable is collected, because the
      // LiveData may rerun the same bound statement many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the geofence table, not geofence_activity, so this LiveData is refreshed only by writes
  // to geofence.
  @Override
  public LiveData<List<Geofence>> getGeofences() {
    final String _sql = "select * from geofence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"geofence"}, false, new Callable<List<Geofence>>() {
      @Override
      public List<Geofence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The geofence row has eleven columns; ten feed the constructor and id is applied
          // afterwards by a setter.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFenceGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceGroup");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfTrackers = CursorUtil.getColumnIndexOrThrow(_cursor, "trackers");
          final int _cursorIndexOfDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "drivers");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final List<Geofence> _result = new ArrayList<Geofence>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Geofence _item;
            // Constructor columns are read into locals first because Geofence has no default
            // constructor here; all ten values must exist before the object can be built.
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpFenceGroup;
            if (_cursor.isNull(_cursorIndexOfFenceGroup)) {
              _tmpFenceGroup = null;
            } else {
              _tmpFenceGroup = _cursor.getString(_cursorIndexOfFenceGroup);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // points is stored as text and turned into a list of Point by the converter; a NULL
            // column is passed on to the converter as null rather than skipped.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPoints);
            }
            final List<Point> _tmpPoints;
            _tmpPoints = __converters.stringToPoints(_tmp);
            final Float _tmpRadius;
            if (_cursor.isNull(_cursorIndexOfRadius)) {
              _tmpRadius = null;
            } else {
              // radius is read as a Float and stays null when the column is NULL, so geofences
              // without a radius can be told apart from a radius of zero.
              _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrackers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrackers);
            }
            final List<Long> _tmpTrackers;
            // trackers, drivers and groups share one text-to-id-list conversion, each fed from its
            // own column and its own temporary string.
            _tmpTrackers = __converters.stringToIdList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDrivers)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDrivers);
            }
            final List<Long> _tmpDrivers;
            _tmpDrivers = __converters.stringToIdList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGroups)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGroups);
            }
            final List<Long> _tmpGroups;
            _tmpGroups = __converters.stringToIdList(_tmp_3);
            // Argument order must match the Geofence constructor exactly; swapping two String
            // columns such as color and type would compile but put values in the wrong fields.
            _item = new Geofence(_tmpName,_tmpColor,_tmpType,_tmpFenceGroup,_tmpStatus,_tmpPoints,_tmpRadius,_tmpTrackers,_tmpDrivers,_tmpGroups);
            // The geofence id is text, unlike the numeric activity id, and is applied with setId
            // because the constructor does not take it.
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns activities for one driver; the query is bound once here, so later changes to the
  // caller's driverId have no effect on this LiveData.
  @Override
  public LiveData<List<GeofenceActivity>> getFilteredGeofenceActivityByDriver(final Long driverId) {
    // Using IS instead of = makes a null driverId match rows whose driverId is NULL; for example,
    // passing null binds NULL and returns the rows that have no driver, whereas = would return
    // none.
    final String _sql = "select * from geofence_activity where driverId is ?";
    // One argument slot is reserved for the single driverId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (driverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, driverId);
    }
    // Invalidation is keyed on geofence_activity, so any write to that table reruns this query
    // even if it touches other drivers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"geofence_activity"}, false, new Callable<List<GeofenceActivity>>() {
      @Override
      public List<GeofenceActivity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "appDriverId");
          final int _cursorIndexOfAppDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "appDriverName");
          final int _cursorIndexOfFenceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceUUID");
          final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
          final int _cursorIndexOfFenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceName");
          final int _cursorIndexOfEnterDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "enterDateTime");
          final int _cursorIndexOfExitDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exitDateTime");
          final int _cursorIndexOfTimeInFenceSelectedRange = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInFenceSelectedRange");
          final int _cursorIndexOfTotalTimeInFence = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInFence");
          final List<GeofenceActivity> _result = new ArrayList<GeofenceActivity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceActivity _item;
            _item = new GeofenceActivity();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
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
            final Long _tmpAppDriverId;
            if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
              _tmpAppDriverId = null;
            } else {
              _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
            }
            _item.setAppDriverId(_tmpAppDriverId);
            final String _tmpAppDriverName;
            if (_cursor.isNull(_cursorIndexOfAppDriverName)) {
              _tmpAppDriverName = null;
            } else {
              _tmpAppDriverName = _cursor.getString(_cursorIndexOfAppDriverName);
            }
            _item.setAppDriverName(_tmpAppDriverName);
            final String _tmpFenceUUID;
            if (_cursor.isNull(_cursorIndexOfFenceUUID)) {
              _tmpFenceUUID = null;
            } else {
              _tmpFenceUUID = _cursor.getString(_cursorIndexOfFenceUUID);
            }
            _item.setFenceUUID(_tmpFenceUUID);
            final Long _tmpFenceId;
            if (_cursor.isNull(_cursorIndexOfFenceId)) {
              _tmpFenceId = null;
            } else {
              _tmpFenceId = _cursor.getLong(_cursorIndexOfFenceId);
            }
            _item.setFenceId(_tmpFenceId);
            final String _tmpFenceName;
            if (_cursor.isNull(_cursorIndexOfFenceName)) {
              _tmpFenceName = null;
            } else {
              _tmpFenceName = _cursor.getString(_cursorIndexOfFenceName);
            }
            _item.setFenceName(_tmpFenceName);
            final Long _tmpEnterDateTime;
            if (_cursor.isNull(_cursorIndexOfEnterDateTime)) {
              _tmpEnterDateTime = null;
            } else {
              _tmpEnterDateTime = _cursor.getLong(_cursorIndexOfEnterDateTime);
            }
            _item.setEnterDateTime(_tmpEnterDateTime);
            final Long _tmpExitDateTime;
            if (_cursor.isNull(_cursorIndexOfExitDateTime)) {
              _tmpExitDateTime = null;
            } else {
              _tmpExitDateTime = _cursor.getLong(_cursorIndexOfExitDateTime);
            }
            _item.setExitDateTime(_tmpExitDateTime);
            final Long _tmpTimeInFenceSelectedRange;
            if (_cursor.isNull(_cursorIndexOfTimeInFenceSelectedRange)) {
              _tmpTimeInFenceSelectedRange = null;
            } else {
              _tmpTimeInFenceSelectedRange = _cursor.getLong(_cursorIndexOfTimeInFenceSelectedRange);
            }
            _item.setTimeInFenceSelectedRange(_tmpTimeInFenceSelectedRange);
            final Long _tmpTotalTimeInFence;
            if (_cursor.isNull(_cursorIndexOfTotalTimeInFence)) {
              _tmpTotalTimeInFence = null;
            } else {
              _tmpTotalTimeInFence = _cursor.getLong(_cursorIndexOfTotalTimeInFence);
            }
            _item.setTotalTimeInFence(_tmpTotalTimeInFence);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns activities from the listed drivers whose time span overlaps the given window, sorted
  // by driverName in the direction chosen by isAscending. The SQL text depends on the list size,
  // so it is assembled here instead of being a fixed string.
  @Override
  public LiveData<List<GeofenceActivity>> getFilteredGeofenceActivityByDateAndDriverIds(
      final Long startDateFilterMillis, final Long endDateFilterMillis,
      final List<Long> driverIds, final boolean isAscending) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The overlap test is enterDateTime at or before the end and exitDateTime null or at or after
    // the start. With start 100 and end 200: enter 150 with no exit is kept, enter 50 and exit 120
    // is kept, enter 50 and exit 90 is dropped, and enter 250 is dropped.
    _stringBuilder.append("select * from geofence_activity where (enterDateTime <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and (exitDateTime is null or exitDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and (driverId in (");
    // The list size fixes the number of IN placeholders and the argument count; a null list throws
    // here before any query is built.
    final int _inputSize = driverIds.size();
    // Appends one comma-separated placeholder per id, for example three ids give ?,?,? inside the
    // parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    // Sort direction is picked at run time with two CASE keys. Both flags carry the same value:
    // when it is 1 the first key is driverName and the second is NULL for every row, so it sorts
    // ascending; when it is 0 the first key is NULL everywhere and the second sorts descending.
    // Rows with equal driverName have no defined order.
    _stringBuilder.append("order by case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is 1 then driverName end asc,");
    _stringBuilder.append("case when ");
    _stringBuilder.append("?");
    _stringBuilder.append(" is 0 then driverName end desc");
    final String _sql = _stringBuilder.toString();
    // Four fixed placeholders plus one per driver id; for three ids this is 7, and every slot from
    // 1 to 7 is bound below.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The first placeholder in the SQL belongs to the enterDateTime comparison, so it takes
    // endDateFilterMillis even though startDateFilterMillis comes first in the parameter list.
    int _argIndex = 1;
    if (endDateFilterMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endDateFilterMillis);
    }
    // The second placeholder is the exitDateTime lower bound, so it takes startDateFilterMillis; a
    // null start binds NULL, which makes the comparison unknown so only rows with a null
    // exitDateTime pass that clause.
    _argIndex = 2;
    if (startDateFilterMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startDateFilterMillis);
    }
    // Driver ids fill slots 3 upward in list order; with three ids they land in 3, 4 and 5.
    _argIndex = 3;
    for (Long _item : driverIds) {
      // A null id binds NULL, which no IN comparison matches, so such an entry never selects rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is recomputed rather than taken from the loop counter; with three ids the two sort
    // flags go to slots 6 and 7.
    _argIndex = 3 + _inputSize;
    // The boolean is bound as the integer 1 or 0 because the ORDER BY compares the placeholder
    // with IS 1 and IS 0; both slots must get the same value or the two CASE keys would both be
    // active or both inactive.
    _statement.bindLong(_argIndex, isAscending ? 1l : 0l);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, isAscending ? 1l : 0l);
    // true asks the tracker to run the Callable inside a transaction, which the Callable then
    // opens itself.
    return __db.getInvalidationTracker().createLiveData(new String[]{"geofence_activity"}, true, new Callable<List<GeofenceActivity>>() {
      @Override
      public List<GeofenceActivity> call() throws Exception {
        // The read and the mapping of every row happen inside one transaction, so the result comes
        // from a single consistent state of the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
            final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "appDriverId");
            final int _cursorIndexOfAppDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "appDriverName");
            final int _cursorIndexOfFenceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceUUID");
            final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
            final int _cursorIndexOfFenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceName");
            final int _cursorIndexOfEnterDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "enterDateTime");
            final int _cursorIndexOfExitDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exitDateTime");
            final int _cursorIndexOfTimeInFenceSelectedRange = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInFenceSelectedRange");
            final int _cursorIndexOfTotalTimeInFence = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInFence");
            final List<GeofenceActivity> _result = new ArrayList<GeofenceActivity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GeofenceActivity _item_1;
              _item_1 = new GeofenceActivity();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _item_1.setId(_tmpId);
              final Long _tmpDriverId;
              if (_cursor.isNull(_cursorIndexOfDriverId)) {
                _tmpDriverId = null;
              } else {
                _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
              }
              _item_1.setDriverId(_tmpDriverId);
              final String _tmpDriverName;
              if (_cursor.isNull(_cursorIndexOfDriverName)) {
                _tmpDriverName = null;
              } else {
                _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
              }
              _item_1.setDriverName(_tmpDriverName);
              final Long _tmpAppDriverId;
              if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
                _tmpAppDriverId = null;
              } else {
                _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
              }
              _item_1.setAppDriverId(_tmpAppDriverId);
              final String _tmpAppDriverName;
              if (_cursor.isNull(_cursorIndexOfAppDriverName)) {
                _tmpAppDriverName = null;
              } else {
                _tmpAppDriverName = _cursor.getString(_cursorIndexOfAppDriverName);
              }
              _item_1.setAppDriverName(_tmpAppDriverName);
              final String _tmpFenceUUID;
              if (_cursor.isNull(_cursorIndexOfFenceUUID)) {
                _tmpFenceUUID = null;
              } else {
                _tmpFenceUUID = _cursor.getString(_cursorIndexOfFenceUUID);
              }
              _item_1.setFenceUUID(_tmpFenceUUID);
              final Long _tmpFenceId;
              if (_cursor.isNull(_cursorIndexOfFenceId)) {
                _tmpFenceId = null;
              } else {
                _tmpFenceId = _cursor.getLong(_cursorIndexOfFenceId);
              }
              _item_1.setFenceId(_tmpFenceId);
              final String _tmpFenceName;
              if (_cursor.isNull(_cursorIndexOfFenceName)) {
                _tmpFenceName = null;
              } else {
                _tmpFenceName = _cursor.getString(_cursorIndexOfFenceName);
              }
              _item_1.setFenceName(_tmpFenceName);
              final Long _tmpEnterDateTime;
              if (_cursor.isNull(_cursorIndexOfEnterDateTime)) {
                _tmpEnterDateTime = null;
              } else {
                _tmpEnterDateTime = _cursor.getLong(_cursorIndexOfEnterDateTime);
              }
              _item_1.setEnterDateTime(_tmpEnterDateTime);
              final Long _tmpExitDateTime;
              if (_cursor.isNull(_cursorIndexOfExitDateTime)) {
                _tmpExitDateTime = null;
              } else {
                _tmpExitDateTime = _cursor.getLong(_cursorIndexOfExitDateTime);
              }
              _item_1.setExitDateTime(_tmpExitDateTime);
              final Long _tmpTimeInFenceSelectedRange;
              if (_cursor.isNull(_cursorIndexOfTimeInFenceSelectedRange)) {
                _tmpTimeInFenceSelectedRange = null;
              } else {
                _tmpTimeInFenceSelectedRange = _cursor.getLong(_cursorIndexOfTimeInFenceSelectedRange);
              }
              _item_1.setTimeInFenceSelectedRange(_tmpTimeInFenceSelectedRange);
              final Long _tmpTotalTimeInFence;
              if (_cursor.isNull(_cursorIndexOfTotalTimeInFence)) {
                _tmpTotalTimeInFence = null;
              } else {
                _tmpTotalTimeInFence = _cursor.getLong(_cursorIndexOfTotalTimeInFence);
              }
              _item_1.setTotalTimeInFence(_tmpTotalTimeInFence);
              _result.add(_item_1);
            }
            // Marked successful only after all rows are mapped; if mapping throws, endTransaction
            // ends it without success, which for this read changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, matching the nesting of the two
            // try blocks.
            _cursor.close();
          }
        } finally {
          // Runs on every path, so the transaction opened at the top of call never stays open
          // after the Callable returns or throws.
          __db.endTransaction();
        }
      }

      // Hands the pooled statement back only when this Callable is collected, since each rerun
      // reuses the same bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same window-and-driver filter as the sorted overload but with no ORDER BY, so rows come back
  // in whatever order SQLite produces them.
  @Override
  public LiveData<List<GeofenceActivity>> getFilteredGeofenceActivityByDateAndDriverIds(
      final Long startDateFilterMillis, final Long endDateFilterMillis,
      final List<Long> driverIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from geofence_activity where (enterDateTime <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and (exitDateTime is null or exitDateTime >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") and (driverId in (");
    final int _inputSize = driverIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // Only the two date bounds and the ids need slots here; for three ids the count is 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Same slot mapping as the sorted overload: the end bound goes first, the start bound second,
    // then the ids from slot 3.
    int _argIndex = 1;
    if (endDateFilterMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, endDateFilterMillis);
    }
    _argIndex = 2;
    if (startDateFilterMillis == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, startDateFilterMillis);
    }
    _argIndex = 3;
    for (Long _item : driverIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Invalidation and transaction handling match the sorted overload; only the SQL and argument
    // count differ.
    return __db.getInvalidationTracker().createLiveData(new String[]{"geofence_activity"}, true, new Callable<List<GeofenceActivity>>() {
      @Override
      public List<GeofenceActivity> call() throws Exception {
        // Wraps the query and row mapping in one transaction for a consistent snapshot, ended in
        // the outer finally below.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
            final int _cursorIndexOfAppDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "appDriverId");
            final int _cursorIndexOfAppDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "appDriverName");
            final int _cursorIndexOfFenceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceUUID");
            final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
            final int _cursorIndexOfFenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceName");
            final int _cursorIndexOfEnterDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "enterDateTime");
            final int _cursorIndexOfExitDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exitDateTime");
            final int _cursorIndexOfTimeInFenceSelectedRange = CursorUtil.getColumnIndexOrThrow(_cursor, "timeInFenceSelectedRange");
            final int _cursorIndexOfTotalTimeInFence = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInFence");
            final List<GeofenceActivity> _result = new ArrayList<GeofenceActivity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GeofenceActivity _item_1;
              _item_1 = new GeofenceActivity();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _item_1.setId(_tmpId);
              final Long _tmpDriverId;
              if (_cursor.isNull(_cursorIndexOfDriverId)) {
                _tmpDriverId = null;
              } else {
                _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
              }
              _item_1.setDriverId(_tmpDriverId);
              final String _tmpDriverName;
              if (_cursor.isNull(_cursorIndexOfDriverName)) {
                _tmpDriverName = null;
              } else {
                _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
              }
              _item_1.setDriverName(_tmpDriverName);
              final Long _tmpAppDriverId;
              if (_cursor.isNull(_cursorIndexOfAppDriverId)) {
                _tmpAppDriverId = null;
              } else {
                _tmpAppDriverId = _cursor.getLong(_cursorIndexOfAppDriverId);
              }
              _item_1.setAppDriverId(_tmpAppDriverId);
              final String _tmpAppDriverName;
              if (_cursor.isNull(_cursorIndexOfAppDriverName)) {
                _tmpAppDriverName = null;
              } else {
                _tmpAppDriverName = _cursor.getString(_cursorIndexOfAppDriverName);
              }
              _item_1.setAppDriverName(_tmpAppDriverName);
              final String _tmpFenceUUID;
              if (_cursor.isNull(_cursorIndexOfFenceUUID)) {
                _tmpFenceUUID = null;
              } else {
                _tmpFenceUUID = _cursor.getString(_cursorIndexOfFenceUUID);
              }
              _item_1.setFenceUUID(_tmpFenceUUID);
              final Long _tmpFenceId;
              if (_cursor.isNull(_cursorIndexOfFenceId)) {
                _tmpFenceId = null;
              } else {
                _tmpFenceId = _cursor.getLong(_cursorIndexOfFenceId);
              }
              _item_1.setFenceId(_tmpFenceId);
              final String _tmpFenceName;
              if (_cursor.isNull(_cursorIndexOfFenceName)) {
                _tmpFenceName = null;
              } else {
                _tmpFenceName = _cursor.getString(_cursorIndexOfFenceName);
              }
              _item_1.setFenceName(_tmpFenceName);
              final Long _tmpEnterDateTime;
              if (_cursor.isNull(_cursorIndexOfEnterDateTime)) {
                _tmpEnterDateTime = null;
              } else {
                _tmpEnterDateTime = _cursor.getLong(_cursorIndexOfEnterDateTime);
              }
              _item_1.setEnterDateTime(_tmpEnterDateTime);
              final Long _tmpExitDateTime;
              if (_cursor.isNull(_cursorIndexOfExitDateTime)) {
                _tmpExitDateTime = null;
              } else {
                _tmpExitDateTime = _cursor.getLong(_cursorIndexOfExitDateTime);
              }
              _item_1.setExitDateTime(_tmpExitDateTime);
              final Long _tmpTimeInFenceSelectedRange;
              if (_cursor.isNull(_cursorIndexOfTimeInFenceSelectedRange)) {
                _tmpTimeInFenceSelectedRange = null;
              } else {
                _tmpTimeInFenceSelectedRange = _cursor.getLong(_cursorIndexOfTimeInFenceSelectedRange);
              }
              _item_1.setTimeInFenceSelectedRange(_tmpTimeInFenceSelectedRange);
              final Long _tmpTotalTimeInFence;
              if (_cursor.isNull(_cursorIndexOfTotalTimeInFence)) {
                _tmpTotalTimeInFence = null;
              } else {
                _tmpTotalTimeInFence = _cursor.getLong(_cursorIndexOfTotalTimeInFence);
              }
              _item_1.setTotalTimeInFence(_tmpTotalTimeInFence);
              _result.add(_item_1);
            }
            // Reached only after every row has been added, so a mapping failure skips it and the
            // transaction ends without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter types that must be supplied from outside; the Converters this class needs
  // is created directly by the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
