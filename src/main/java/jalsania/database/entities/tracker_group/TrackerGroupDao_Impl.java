/*
 * Implements TrackerGroupDao over a RoomDatabase. addGroups inserts a list through one INSERT OR
 * REPLACE statement inside a transaction, and clearTrackerGroups runs a shared DELETE.
 * updateGroups wraps the abstract class's clear-then-add in an outer transaction that the inner
 * ones nest in. Reads build TrackerGroup objects through the two-argument constructor, either one
 * group by id as LiveData or all groups once on the calling thread.
 */
package jalsania.database.entities.tracker_group;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrackerGroupDao_Impl extends TrackerGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackerGroup> __insertionAdapterOfTrackerGroup;

  private final SharedSQLiteStatement __preparedStmtOfClearTrackerGroups;

  public TrackerGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackerGroup = new EntityInsertionAdapter<TrackerGroup>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given: a null id binds NULL, and an id already in the table replaces
        // that row.
        return "INSERT OR REPLACE INTO `tracker_group` (`id`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerGroup value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
      }
    };
    this.__preparedStmtOfClearTrackerGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracker_group";
        return _query;
      }
    };
  }

  @Override
  public void addGroups(final List<TrackerGroup> sortedGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element is bound and executed in turn within this one transaction, so a failure
      // part way through rolls back the whole list; an empty list writes nothing.
      __insertionAdapterOfTrackerGroup.insert(sortedGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroups(final List<TrackerGroup> sortedGroups) {
    // The clear and add calls open transactions that nest in this one, so an exception in
    // addGroups also undoes the delete; the suspending-transaction check happens inside those
    // calls.
    __db.beginTransaction();
    try {
      super.updateGroups(sortedGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTrackerGroups() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it, so it is
    // handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTrackerGroups.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTrackerGroups.release(_stmt);
    }
  }

  @Override
  public LiveData<TrackerGroup> getTrackerGroup(final Long groupID) {
    final String _sql = "SELECT * FROM tracker_group WHERE tracker_group.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null groupID binds NULL, and since id = NULL matches no row in SQL, the LiveData then
    // yields null.
    if (groupID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, groupID);
    }
    // Reruns only on changes to tracker_group; the bound id stays in the statement, which is
    // released when the callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tracker_group"}, false, new Callable<TrackerGroup>() {
      @Override
      public TrackerGroup call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final TrackerGroup _result;
          // The first matching row is used; if no group has the id, the value is null.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result = new TrackerGroup(_tmpId,_tmpTitle);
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
        _statement.release();
      }
    });
  }

  @Override
  public List<TrackerGroup> getAllTrackerGroupsNotLiveData() {
    final String _sql = "SELECT * FROM tracker_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The list is sized to the cursor's row count; an empty table gives an empty list, not null.
      final List<TrackerGroup> _result = new ArrayList<TrackerGroup>(_cursor.getCount());
      // The query has no ORDER BY, so rows come in whatever order SQLite returns them.
      while(_cursor.moveToNext()) {
        final TrackerGroup _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item = new TrackerGroup(_tmpId,_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // For this one-shot read, the cursor is closed and the query released in finally, even if
      // reading a row throws.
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
