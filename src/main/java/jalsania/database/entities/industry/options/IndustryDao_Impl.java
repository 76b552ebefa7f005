/*
 * Implements IndustryDao against a RoomDatabase. Two insertion adapters turn PrimaryIndustry and
 * SecondaryIndustry objects into INSERT OR REPLACE statements. The insert path wraps the parent
 * class's linking logic in one transaction, so both table writes commit or roll back together.
 * Reading runs the primary query in a transaction, gathers primary ids into a sparse map of empty
 * lists, fills those lists with a second, keyed query on secondary_industry, and then pairs each
 * primary row with its list. The result is LiveData that re-runs the whole read when either table
 * changes.
 */
package jalsania.database.entities.industry.options;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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

@SuppressWarnings("unchecked")
public final class IndustryDao_Impl extends IndustryDao {
  /**
   * The database handle that every statement below runs against; both adapters are bound to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrimaryIndustry> __insertionAdapterOfPrimaryIndustry;

  private final EntityInsertionAdapter<SecondaryIndustry> __insertionAdapterOfSecondaryIndustry;

  public IndustryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds values in the order the SQL names its columns (id, optionName, isSelected). A null id
    // or name binds SQL NULL rather than failing.
    this.__insertionAdapterOfPrimaryIndustry = new EntityInsertionAdapter<PrimaryIndustry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `primary_industry` (`id`,`optionName`,`isSelected`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrimaryIndustry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getOptionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOptionName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers below turn any nonzero value back into true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // REPLACE deletes an existing row with the same key and writes the new one. Re-inserting a
    // fetched tree therefore overwrites stored selection flags along with names and parent ids.
    this.__insertionAdapterOfSecondaryIndustry = new EntityInsertionAdapter<SecondaryIndustry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `secondary_industry` (`id`,`primaryId`,`optionName`,`isSelected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondaryIndustry value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPrimaryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrimaryId());
        }
        if (value.getOptionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptionName());
        }
        final int _tmp;
        // Same 1 or 0 encoding as for primaries, bound to the fourth placeholder.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
  }

  @Override
  void _insertPrimaries(final List<PrimaryIndustry> primaryIndustries) {
    // Fails fast when called inside a suspended transaction. Otherwise, the whole batch commits as
    // one unit, or nothing is kept if a row throws before setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrimaryIndustry.insert(primaryIndustries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insertSecondaries(final List<SecondaryIndustry> secondaryIndustries) {
    // Same guard and all-or-nothing batch as the primary insert, for the secondary table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSecondaryIndustry.insert(secondaryIndustries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PrimaryIndustry> primaryIndustries) {
    // The outer transaction makes the two inner insert transactions one unit: if the secondary
    // insert throws, the primaries written just before are rolled back as well.
    __db.beginTransaction();
    try {
      // Runs the parent's concrete insert, which links parent ids and then calls back into
      // _insertPrimaries and _insertSecondaries above.
      IndustryDao_Impl.super.insert(primaryIndustries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PrimaryAndSecondaryIndustryOption>> getIndustryOptions() {
    final String _sql = "SELECT * FROM primary_industry";
    // Acquired once with no arguments and reused on every re-run of the callable; it is released
    // only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming both tables means a write to either one re-runs the callable. The true flag asks for
    // the callable to run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"secondary_industry","primary_industry"}, true, new Callable<List<PrimaryAndSecondaryIndustryOption>>() {
      @Override
      public List<PrimaryAndSecondaryIndustryOption> call() throws Exception {
        // Holds one transaction across the primary query and the secondary lookup, so both reads
        // see the same data.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "optionName");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // Keyed by primary id, with one empty list per distinct id; rows that repeat an id
            // share a single list.
            final LongSparseArray<ArrayList<SecondaryIndustry>> _collectionSecondaryIndustries = new LongSparseArray<ArrayList<SecondaryIndustry>>();
            while (_cursor.moveToNext()) {
              // Rows with a null id get no map entry; further down they receive a fresh empty list
              // instead.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<SecondaryIndustry> _tmpSecondaryIndustriesTmp = _collectionSecondaryIndustries.get(_tmpKey);
                if (_tmpSecondaryIndustriesTmp == null) {
                  _tmpSecondaryIndustriesTmp = new ArrayList<SecondaryIndustry>();
                  _collectionSecondaryIndustries.put(_tmpKey, _tmpSecondaryIndustriesTmp);
                }
              }
            }
            // Rewinds to before the first row so the second pass starts again from the top. The
            // first pass has already consumed the cursor.
            _cursor.moveToPosition(-1);
            // Fills every list in the map in place, so the lists fetched by id below already hold
            // their children.
            __fetchRelationshipsecondaryIndustryAsagilisDatabaseEntitiesIndustryOptionsSecondaryIndustry(_collectionSecondaryIndustries);
            final List<PrimaryAndSecondaryIndustryOption> _result = new ArrayList<PrimaryAndSecondaryIndustryOption>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PrimaryAndSecondaryIndustryOption _item;
              final PrimaryIndustry _tmpPrimaryIndustry;
              // A row whose three columns are all NULL yields a null primaryIndustry rather than
              // an empty object.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfOptionName) && _cursor.isNull(_cursorIndexOfIsSelected)) {
                _tmpPrimaryIndustry = null;
              } else {
                _tmpPrimaryIndustry = new PrimaryIndustry();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpPrimaryIndustry.setId(_tmpId);
                final String _tmpOptionName;
                if (_cursor.isNull(_cursorIndexOfOptionName)) {
                  _tmpOptionName = null;
                } else {
                  _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
                }
                _tmpPrimaryIndustry.setOptionName(_tmpOptionName);
                final boolean _tmpIsSelected;
                // Any nonzero stored value reads as selected.
                _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                _tmpPrimaryIndustry.setSelected(_tmpIsSelected);
              }
              ArrayList<SecondaryIndustry> _tmpSecondaryIndustriesTmp_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpSecondaryIndustriesTmp_1 = _collectionSecondaryIndustries.get(_tmpKey_1);
              }
              // Falls back to a new empty list, so secondaryIndustries on each result item is
              // never null.
              if (_tmpSecondaryIndustriesTmp_1 == null) {
                _tmpSecondaryIndustriesTmp_1 = new ArrayList<SecondaryIndustry>();
              }
              _item = new PrimaryAndSecondaryIndustryOption();
              _item.primaryIndustry = _tmpPrimaryIndustry;
              _item.secondaryIndustries = _tmpSecondaryIndustriesTmp_1;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled statement when the callable is garbage-collected; the timing of that is
      // up to the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Declares no type converters, since every column maps directly to a SQLite integer or text
   * value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in the passed map with the secondary rows whose primaryId equals that list's
   * key.
   */
  private void __fetchRelationshipsecondaryIndustryAsagilisDatabaseEntitiesIndustryOptionsSecondaryIndustry(
      final LongSparseArray<ArrayList<SecondaryIndustry>> _map) {
    // An empty map means no primary row had an id, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // Splits more than 999 keys into chunks of at most 999, copied in key order, with each full
    // chunk handled by a recursive call. For example, 2,500 keys give chunks of 999, 999 and 502,
    // and the last chunk is sent after the loop. Chunk maps hold the same list objects as this
    // map, so rows added during a recursive call land in the caller's lists.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<SecondaryIndustry>> _tmpInnerMap = new LongSparseArray<ArrayList<SecondaryIndustry>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipsecondaryIndustryAsagilisDatabaseEntitiesIndustryOptionsSecondaryIndustry(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SecondaryIndustry>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsecondaryIndustryAsagilisDatabaseEntitiesIndustryOptionsSecondaryIndustry(_tmpInnerMap);
      }
      return;
    }
    // Builds an IN clause with one placeholder per key, so three keys give "IN (?,?,?)". The keys
    // are then bound from index 1 onward in the map's key order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`primaryId`,`optionName`,`isSelected` FROM `secondary_industry` WHERE `primaryId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "primaryId");
      // If the result has no primaryId column, nothing can be grouped, so every list stays empty;
      // the finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "optionName");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      while(_cursor.moveToNext()) {
        // Skips child rows with a null parent id, or with a parent id not in this map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<SecondaryIndustry> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SecondaryIndustry _item_1;
            _item_1 = new SecondaryIndustry();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final Long _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getLong(_cursorIndexOfPrimaryId);
            }
            _item_1.setPrimaryId(_tmpPrimaryId);
            final String _tmpOptionName;
            if (_cursor.isNull(_cursorIndexOfOptionName)) {
              _tmpOptionName = null;
            } else {
              _tmpOptionName = _cursor.getString(_cursorIndexOfOptionName);
            }
            _item_1.setOptionName(_tmpOptionName);
            final boolean _tmpIsSelected;
            _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
            _item_1.setSelected(_tmpIsSelected);
            // Appends to the list shared with the caller's map, which is the same list
            // getIndustryOptions attaches to the result item.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
