/*
 * Room implementation of SelectedIndustryDao that turns the abstract DAO methods into SQLite work.
 * Writes bind the five SelectedIndustryOption fields into an INSERT OR REPLACE statement. Clearing
 * uses a reusable shared DELETE statement. updateSelectedOption runs the base class's
 * clear-then-insert inside one outer transaction, and the inner transactions of _clearTable and
 * _insert nest in it. Both reads map the first cursor row back to an option, or to null for an
 * empty table. The LiveData read reruns whenever the table changes.
 */
package jalsania.database.entities.industry.selected_industry_option;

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

@SuppressWarnings("unchecked")
public final class SelectedIndustryDao_Impl extends SelectedIndustryDao {
  /**
   * Database used for every transaction and query; its invalidation tracker also drives the
   * LiveData getter.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO; supplies the insert SQL and binds one option's five columns for each
   * insert.
   */
  private final EntityInsertionAdapter<SelectedIndustryOption> __insertionAdapterOfSelectedIndustryOption;

  /**
   * Reusable DELETE statement; each acquire in _clearTable is paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SelectedIndustryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelectedIndustryOption = new EntityInsertionAdapter<SelectedIndustryOption>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the 1-based bind indices below: id is 1, trackerPurpose is 4,
        // fleetSizeOptionName is 5. OR REPLACE overwrites a row with the same id instead of
        // failing on the key.
        return "INSERT OR REPLACE INTO `selected_industry_option` (`id`,`primaryOptionName`,`secondaryOptionName`,`trackerPurpose`,`fleetSizeOptionName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedIndustryOption value) {
        // Each nullable field is bound as SQL NULL when null, because bindLong takes a primitive
        // and unboxing a null Long would throw; e.g. an option with no secondary name binds NULL
        // at index 3.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPrimaryOptionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimaryOptionName());
        }
        if (value.getSecondaryOptionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecondaryOptionName());
        }
        // trackerPurpose goes to index 4, ahead of fleet size, to follow the column list in the
        // INSERT rather than the entity's field order.
        if (value.getTrackerPurpose() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackerPurpose());
        }
        if (value.getFleetSizeOptionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFleetSizeOptionName());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from selected_industry_option";
        return _query;
      }
    };
  }

  @Override
  void _insert(final SelectedIndustryOption selectedIndustryOption) {
    // Fails fast if this blocking call is made while a suspending transaction is open on another
    // thread.
    __db.assertNotSuspendingTransaction();
    // When reached from updateSelectedOption this nests inside the outer transaction, so the outer
    // one decides whether anything is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedIndustryOption.insert(selectedIndustryOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSelectedOption(final SelectedIndustryOption option) {
    // The clear and the insert commit together: if the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the delete as well.
    __db.beginTransaction();
    try {
      // Runs the base body, which calls the overridden _clearTable and then _insert, each nesting
      // its own transaction inside this one.
      super.updateSelectedOption(option);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _clearTable() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction starts; the finally block hands it back even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, on both the success and the failure path.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public LiveData<SelectedIndustryOption> getSelectedIndustryOption() {
    final String _sql = "SELECT * FROM selected_industry_option LIMIT 1";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only selected_industry_option: each commit that touches that table reruns call() and
    // posts the new result. The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"selected_industry_option"}, false, new Callable<SelectedIndustryOption>() {
      @Override
      public SelectedIndustryOption call() throws Exception {
        // Queries without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up column positions by name so the mapping does not depend on the column order
          // of SELECT *; throws if any column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrimaryOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryOptionName");
          final int _cursorIndexOfSecondaryOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryOptionName");
          final int _cursorIndexOfTrackerPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerPurpose");
          final int _cursorIndexOfFleetSizeOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetSizeOptionName");
          final SelectedIndustryOption _result;
          // An empty table yields null rather than an object, so observers receive null until an
          // option is saved.
          if(_cursor.moveToFirst()) {
            _result = new SelectedIndustryOption();
            final Long _tmpId;
            // A NULL column becomes a null field instead of the cursor's default; e.g. a NULL id
            // stays null rather than turning into 0L.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpPrimaryOptionName;
            if (_cursor.isNull(_cursorIndexOfPrimaryOptionName)) {
              _tmpPrimaryOptionName = null;
            } else {
              _tmpPrimaryOptionName = _cursor.getString(_cursorIndexOfPrimaryOptionName);
            }
            _result.setPrimaryOptionName(_tmpPrimaryOptionName);
            final String _tmpSecondaryOptionName;
            if (_cursor.isNull(_cursorIndexOfSecondaryOptionName)) {
              _tmpSecondaryOptionName = null;
            } else {
              _tmpSecondaryOptionName = _cursor.getString(_cursorIndexOfSecondaryOptionName);
            }
            _result.setSecondaryOptionName(_tmpSecondaryOptionName);
            final String _tmpTrackerPurpose;
            if (_cursor.isNull(_cursorIndexOfTrackerPurpose)) {
              _tmpTrackerPurpose = null;
            } else {
              _tmpTrackerPurpose = _cursor.getString(_cursorIndexOfTrackerPurpose);
            }
            _result.setTrackerPurpose(_tmpTrackerPurpose);
            final String _tmpFleetSizeOptionName;
            if (_cursor.isNull(_cursorIndexOfFleetSizeOptionName)) {
              _tmpFleetSizeOptionName = null;
            } else {
              _tmpFleetSizeOptionName = _cursor.getString(_cursorIndexOfFleetSizeOptionName);
            }
            _result.setFleetSizeOptionName(_tmpFleetSizeOptionName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because the
      // LiveData may run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SelectedIndustryOption sync_getSelectedIndustryOption() {
    final String _sql = "SELECT * FROM selected_industry_option LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This call blocks the caller until the read finishes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrimaryOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryOptionName");
      final int _cursorIndexOfSecondaryOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryOptionName");
      final int _cursorIndexOfTrackerPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "trackerPurpose");
      final int _cursorIndexOfFleetSizeOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetSizeOptionName");
      final SelectedIndustryOption _result;
      // Uses the same field mapping as the LiveData version and returns null when the table is
      // empty.
      if(_cursor.moveToFirst()) {
        _result = new SelectedIndustryOption();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPrimaryOptionName;
        if (_cursor.isNull(_cursorIndexOfPrimaryOptionName)) {
          _tmpPrimaryOptionName = null;
        } else {
          _tmpPrimaryOptionName = _cursor.getString(_cursorIndexOfPrimaryOptionName);
        }
        _result.setPrimaryOptionName(_tmpPrimaryOptionName);
        final String _tmpSecondaryOptionName;
        if (_cursor.isNull(_cursorIndexOfSecondaryOptionName)) {
          _tmpSecondaryOptionName = null;
        } else {
          _tmpSecondaryOptionName = _cursor.getString(_cursorIndexOfSecondaryOptionName);
        }
        _result.setSecondaryOptionName(_tmpSecondaryOptionName);
        final String _tmpTrackerPurpose;
        if (_cursor.isNull(_cursorIndexOfTrackerPurpose)) {
          _tmpTrackerPurpose = null;
        } else {
          _tmpTrackerPurpose = _cursor.getString(_cursorIndexOfTrackerPurpose);
        }
        _result.setTrackerPurpose(_tmpTrackerPurpose);
        final String _tmpFleetSizeOptionName;
        if (_cursor.isNull(_cursorIndexOfFleetSizeOptionName)) {
          _tmpFleetSizeOptionName = null;
        } else {
          _tmpFleetSizeOptionName = _cursor.getString(_cursorIndexOfFleetSizeOptionName);
        }
        _result.setFleetSizeOptionName(_tmpFleetSizeOptionName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData version, the pooled statement is released straight after this one
      // read.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here is a Long or a String, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
