/*
 * Stores filter presets in the filter_preset table and reads them back. One shared
 * GlobalFilterFieldConverters instance turns each preset's typed filter fields into text columns
 * on the way in and back into objects on the way out. The constructor builds four reusable
 * statements: an insert and an update that both bind the same fourteen columns in the same order,
 * a delete keyed on id, and a statement that empties the table. Each write method runs its
 * statement inside its own transaction, so an exception ends that transaction without the success
 * mark and the change is rolled back. getAll and getSelectedPreset return LiveData that re-runs
 * its query whenever filter_preset is invalidated, while getSelectedPresetNoLiveData,
 * getDefaultPreset and getAllNotLiveData query once on the calling thread. Every reader maps a row
 * the same way: it first rebuilds the three nested filter objects from pairs of columns, then
 * copies the flat columns into a new preset.
 */
package jalsania.database.entities.global_filter_preset;

import jalsania.database.entities.global_filter_preset.fields.DriverFilter;
import jalsania.database.entities.global_filter_preset.fields.TrackerFilter;
import jalsania.database.entities.global_filter_preset.fields.service_type_filter.ServiceTypeFilter;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

/**
 * Implements the methods of GlobalFilterPresetDAO against the single RoomDatabase given to the
 * constructor. Every statement, transaction and LiveData this class creates belongs to that
 * database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlobalFilterPresetDAO_Impl extends GlobalFilterPresetDAO {
  // Compiles every statement and owns the transactions. It also supplies the invalidation tracker
  // that tells the LiveData readers when filter_preset has changed.
  private final RoomDatabase __db;

  // Holds the insert statement and is reused by every insert call. Its SQL text and its bind
  // method are defined together in the constructor, and the two must list the columns in the same
  // order.
  private final EntityInsertionAdapter<GlobalFilterPreset> __insertionAdapterOfGlobalFilterPreset;

  // A single instance serves both directions. The adapters call the from...ToString methods when
  // binding, and the readers call the matching fromStringTo... methods. A value only survives a
  // save and a load if each pair agrees on the text form it uses.
  private final GlobalFilterFieldConverters __globalFilterFieldConverters = new GlobalFilterFieldConverters();

  // Deletes by primary key only. Every field of the passed preset other than id is ignored.
  private final EntityDeletionOrUpdateAdapter<GlobalFilterPreset> __deletionAdapterOfGlobalFilterPreset;

  // Overwrites every column of the row whose id matches. Nothing already stored is merged with the
  // new values, so null fields in the passed preset become NULL columns.
  private final EntityDeletionOrUpdateAdapter<GlobalFilterPreset> __updateAdapterOfGlobalFilterPreset;

  // Holds the single statement that empties the table. clearFilterPresetTable borrows it through
  // acquire and hands it back with release.
  private final SharedSQLiteStatement __preparedStmtOfClearFilterPresetTable;

  // Only stores the database and creates the statement holders. It runs no query itself, and every
  // later call reuses these holders instead of building its SQL again.
  public GlobalFilterPresetDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlobalFilterPreset = new EntityInsertionAdapter<GlobalFilterPreset>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that breaks a table constraint, such as an id that is already
        // present, is skipped without an error, so insert gives no sign that nothing was written.
        // nullif(?, 0) turns an id of 0 into SQL NULL and leaves any other id unchanged. A fresh
        // preset with id 0 is therefore written with a NULL key and left to the table's own key
        // rules, while a preset with id 7 is written with 7.
        return "INSERT OR IGNORE INTO `filter_preset` (`id`,`title`,`selected`,`group_filter`,`tracker_type_filter`,`tracker_status_filter`,`date_filter`,`alert_type_filter`,`tracker_filter_all_trackers`,`tracker_filter_selected_trackers`,`driver_filter_all_drivers`,`driver_filter_selected_drivers`,`service_type_filter_all_options`,`service_type_filter_selected_options`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalFilterPreset value) {
        // Placeholders 1 to 14 follow the column list in createQuery one for one. Adding, removing
        // or moving a column means changing the SQL and this method together.
        stmt.bindLong(1, value.id);
        // The Android SQLite bindString rejects a null value, so each nullable text value takes an
        // explicit bindNull branch like this one.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final int _tmp;
        // The boolean is stored as an integer: true binds 1 and false binds 0. The readers later
        // treat any non-zero value as true.
        _tmp = value.isSelected ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1;
        // Each flat filter is turned into text first, and the result is bound to its column. A
        // null result stores SQL NULL, whether the field itself was null or the converter returned
        // null for it.
        _tmp_1 = __globalFilterFieldConverters.fromGroupFilterToString(value.groupFilter);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __globalFilterFieldConverters.fromDeviceTypeFilterToString(value.deviceTypeFilter);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __globalFilterFieldConverters.fromTrackerStatusFilterToString(value.trackerStatusFilter);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __globalFilterFieldConverters.fromDateFilterToString(value.dateFilter);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __globalFilterFieldConverters.fromAlertTypeFilterToString(value.alertTypeFilter);
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        // A null trackerFilter writes NULL into both of its columns. The readers reverse this by
        // leaving trackerFilter null when both columns are NULL. A non-null filter whose two lists
        // both convert to null is stored the same way, so it reads back as a null trackerFilter
        // rather than an empty TrackerFilter object.
        if (value.trackerFilter != null) {
          final String _tmp_6 = __globalFilterFieldConverters.fromTrackerGroupToString(value.trackerFilter.getAllTrackerOptions());
          if (_tmp_6 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_6);
          }
          // The selected list is converted on its own, separately from the full list. Either
          // column can therefore be NULL while the other holds text.
          final String _tmp_7 = __globalFilterFieldConverters.fromTrackerGroupToString(value.trackerFilter.getSelectedTrackerOptions());
          if (_tmp_7 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_7);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // The driver lists use fromTrackerGroupToString, the same converter as the tracker
        // columns, and the readers decode them with fromStringToTrackerGroup. A change to that
        // pair affects both the driver and the tracker columns.
        if (value.driverFilter != null) {
          final String _tmp_8 = __globalFilterFieldConverters.fromTrackerGroupToString(value.driverFilter.getAllDrivers());
          if (_tmp_8 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_8);
          }
          final String _tmp_9 = __globalFilterFieldConverters.fromTrackerGroupToString(value.driverFilter.getSelectedDrivers());
          if (_tmp_9 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_9);
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // The service-type lists have their own converter pair: fromServiceTypeToString here and
        // fromStringToServiceTypeList in the readers. A null serviceTypeFilter clears columns 13
        // and 14, just as the tracker and driver branches clear theirs.
        if (value.serviceTypeFilter != null) {
          final String _tmp_10 = __globalFilterFieldConverters.fromServiceTypeToString(value.serviceTypeFilter.getAllServiceTypeOptions());
          if (_tmp_10 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_10);
          }
          final String _tmp_11 = __globalFilterFieldConverters.fromServiceTypeToString(value.serviceTypeFilter.getSelectedServiceTypeOptions());
          if (_tmp_11 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_11);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__deletionAdapterOfGlobalFilterPreset = new EntityDeletionOrUpdateAdapter<GlobalFilterPreset>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A preset whose id is not in the table deletes nothing and raises no
        // error.
        return "DELETE FROM `filter_preset` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalFilterPreset value) {
        // Only the key is bound. The title, the flag and the filters of the passed object play no
        // part in which row is removed.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfGlobalFilterPreset = new EntityDeletionOrUpdateAdapter<GlobalFilterPreset>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict, such as an id already used by another row, throws
        // and undoes this statement. The insert, by contrast, skips such a row without a word. The
        // id appears twice: once as the new value in SET and once as the WHERE key.
        return "UPDATE OR ABORT `filter_preset` SET `id` = ?,`title` = ?,`selected` = ?,`group_filter` = ?,`tracker_type_filter` = ?,`tracker_status_filter` = ?,`date_filter` = ?,`alert_type_filter` = ?,`tracker_filter_all_trackers` = ?,`tracker_filter_selected_trackers` = ?,`driver_filter_all_drivers` = ?,`driver_filter_selected_drivers` = ?,`service_type_filter_all_options` = ?,`service_type_filter_selected_options` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalFilterPreset value) {
        // Slots 1 to 14 are bound exactly as in the insert adapter, except that id goes in
        // directly rather than through nullif. An update with id 0 therefore targets a row whose
        // key is 0.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final int _tmp;
        _tmp = value.isSelected ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1;
        _tmp_1 = __globalFilterFieldConverters.fromGroupFilterToString(value.groupFilter);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __globalFilterFieldConverters.fromDeviceTypeFilterToString(value.deviceTypeFilter);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __globalFilterFieldConverters.fromTrackerStatusFilterToString(value.trackerStatusFilter);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __globalFilterFieldConverters.fromDateFilterToString(value.dateFilter);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __globalFilterFieldConverters.fromAlertTypeFilterToString(value.alertTypeFilter);
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        // On update, a null trackerFilter clears both tracker columns of the stored row. Callers
        // must pass the whole preset they want kept, not just the fields that changed.
        if (value.trackerFilter != null) {
          final String _tmp_6 = __globalFilterFieldConverters.fromTrackerGroupToString(value.trackerFilter.getAllTrackerOptions());
          if (_tmp_6 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_6);
          }
          final String _tmp_7 = __globalFilterFieldConverters.fromTrackerGroupToString(value.trackerFilter.getSelectedTrackerOptions());
          if (_tmp_7 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_7);
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // Here too the driver lists pass through the tracker-group converter, so the column text
        // has the same format as in the insert.
        if (value.driverFilter != null) {
          final String _tmp_8 = __globalFilterFieldConverters.fromTrackerGroupToString(value.driverFilter.getAllDrivers());
          if (_tmp_8 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_8);
          }
          final String _tmp_9 = __globalFilterFieldConverters.fromTrackerGroupToString(value.driverFilter.getSelectedDrivers());
          if (_tmp_9 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp_9);
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // A null serviceTypeFilter here wipes any service-type lists already stored for this row.
        if (value.serviceTypeFilter != null) {
          final String _tmp_10 = __globalFilterFieldConverters.fromServiceTypeToString(value.serviceTypeFilter.getAllServiceTypeOptions());
          if (_tmp_10 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_10);
          }
          final String _tmp_11 = __globalFilterFieldConverters.fromServiceTypeToString(value.serviceTypeFilter.getSelectedServiceTypeOptions());
          if (_tmp_11 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_11);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Slot 15 is the WHERE key. It receives the same value as slot 1, so an update rewrites
        // the row in place and never moves it to another id.
        stmt.bindLong(15, value.id);
      }
    };
    // Holds a statement that takes no arguments. It can be acquired and reused across calls
    // without any binding.
    this.__preparedStmtOfClearFilterPresetTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every preset row is removed, including whichever one is marked
        // selected or titled 'None'.
        final String _query = "DELETE FROM filter_preset";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GlobalFilterPreset filter) {
    // Fails at once if this blocking call is made from inside a suspending transaction, instead of
    // running outside that transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally. endTransaction in
    // finally then commits the insert, or rolls it back if an exception skipped the success mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGlobalFilterPreset.insert(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GlobalFilterPreset filter) {
    // Uses the same guard and transaction pattern as insert, so a failing delete leaves the table
    // as it was.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this preset's id and runs the delete once. The row count the delete produces
      // is not passed back to the caller.
      __deletionAdapterOfGlobalFilterPreset.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GlobalFilterPreset... filter) {
    // The varargs form opens one transaction for the whole batch rather than one per element.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once for each array element, all inside this
      // transaction. Either every listed id is removed or, if an exception occurs, none are. An
      // empty array runs no statement and commits an empty transaction.
      __deletionAdapterOfGlobalFilterPreset.handleMultiple(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GlobalFilterPreset filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An OR ABORT conflict throws out of handle, so the finally block ends the transaction
      // without success and nothing changes. A preset whose id matches no row updates nothing, and
      // no error is raised.
      __updateAdapterOfGlobalFilterPreset.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearFilterPresetTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only in finally, after
    // endTransaction. While it is held, another caller of acquire gets a separate statement rather
    // than this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFilterPresetTable.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is dropped. Callers cannot
      // tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFilterPresetTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GlobalFilterPreset>> getAll() {
    // There is no ORDER BY, so the order of the list is whatever SQLite returns and should not be
    // relied on.
    final String _sql = "SELECT * FROM filter_preset";
    // The 0 is the number of bound arguments, and this query has none. The same statement is
    // reused every time the callable below re-runs, so it cannot be released after the first
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the filter_preset table. A write to that table through this database
    // invalidates it, and while it has active observers the callable runs again and posts a fresh
    // list. The false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"filter_preset"}, false, new Callable<List<GlobalFilterPreset>>() {
      @Override
      public List<GlobalFilterPreset> call() throws Exception {
        // The false argument asks for the cursor as it is rather than a copy, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop. Each lookup
          // throws if its column is missing from the result, so a renamed table column breaks
          // every reader at this point.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfGroupFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "group_filter");
          // The tracker_type_filter column feeds the deviceTypeFilter field. The two names differ,
          // so renaming either side means updating the readers and both adapters.
          final int _cursorIndexOfDeviceTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type_filter");
          final int _cursorIndexOfTrackerStatusFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_status_filter");
          final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "date_filter");
          final int _cursorIndexOfAlertTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type_filter");
          final int _cursorIndexOfAllTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_all_trackers");
          final int _cursorIndexOfSelectedTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_selected_trackers");
          final int _cursorIndexOfAllDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_all_drivers");
          final int _cursorIndexOfSelectedDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_selected_drivers");
          final int _cursorIndexOfAllServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_all_options");
          final int _cursorIndexOfSelectedServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_selected_options");
          // The list is sized from the row count up front. An empty table gives an empty list,
          // never null.
          final List<GlobalFilterPreset> _result = new ArrayList<GlobalFilterPreset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrackerFilter _tmpTrackerFilter;
            // The three nested filters are rebuilt first, each from two columns. If both columns
            // are NULL, the filter stays null. Otherwise a new filter gets both setters called,
            // and a NULL column reaches its converter as null. For example, NULL in the
            // all-trackers column with text in the selected column still yields a TrackerFilter;
            // its first list is whatever the converter makes of null.
            if (_cursor.isNull(_cursorIndexOfAllTrackerOptions) && _cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
              _tmpTrackerFilter = null;
            } else {
              _tmpTrackerFilter = new TrackerFilter();
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAllTrackerOptions)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAllTrackerOptions);
              }
              _tmpTrackerFilter.setAllTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfSelectedTrackerOptions);
              }
              _tmpTrackerFilter.setSelectedTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_1));
            }
            final DriverFilter _tmpDriverFilter;
            // Driver columns are decoded with the tracker-group converter, matching how the
            // adapters wrote them.
            if (_cursor.isNull(_cursorIndexOfAllDrivers) && _cursor.isNull(_cursorIndexOfSelectedDrivers)) {
              _tmpDriverFilter = null;
            } else {
              _tmpDriverFilter = new DriverFilter();
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAllDrivers)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAllDrivers);
              }
              _tmpDriverFilter.setAllDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_2));
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSelectedDrivers)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSelectedDrivers);
              }
              _tmpDriverFilter.setSelectedDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_3));
            }
            final ServiceTypeFilter _tmpServiceTypeFilter;
            // Service-type columns decode through fromStringToServiceTypeList, so their text
            // format is separate from the tracker and driver columns.
            if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions) && _cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
              _tmpServiceTypeFilter = null;
            } else {
              _tmpServiceTypeFilter = new ServiceTypeFilter();
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAllServiceTypeOptions);
              }
              _tmpServiceTypeFilter.setAllServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_4));
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfSelectedServiceTypeOptions);
              }
              _tmpServiceTypeFilter.setSelectedServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_5));
            }
            final GlobalFilterPreset _item;
            _item = new GlobalFilterPreset();
            // id is read with getInt even though the adapters bind it with bindLong.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any non-zero stored value counts as selected: a stored 2 reads as true, just like 1.
            _item.isSelected = _tmp_6 != 0;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfGroupFilter)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfGroupFilter);
            }
            // Each flat filter column, NULL or not, passes through its converter. The resulting
            // field is whatever that converter returns, which may be null.
            _item.groupFilter = __globalFilterFieldConverters.fromStringToGroupFilter(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeFilter)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDeviceTypeFilter);
            }
            _item.deviceTypeFilter = __globalFilterFieldConverters.fromStringToDeviceTypeFilter(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTrackerStatusFilter)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTrackerStatusFilter);
            }
            _item.trackerStatusFilter = __globalFilterFieldConverters.fromStringToTrackerStatusFilter(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDateFilter)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDateFilter);
            }
            _item.dateFilter = __globalFilterFieldConverters.fromStringToDateFilter(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAlertTypeFilter)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAlertTypeFilter);
            }
            _item.alertTypeFilter = __globalFilterFieldConverters.fromStringToAlertTypeFilter(_tmp_11);
            // The nested filters built at the top of the loop body are attached last, after the
            // flat fields.
            _item.trackerFilter = _tmpTrackerFilter;
            _item.driverFilter = _tmpDriverFilter;
            _item.serviceTypeFilter = _tmpServiceTypeFilter;
            // Each row becomes a new preset object, so callers may change the list items without
            // touching the other results.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a converter throws part way through a row. The statement
          // stays open for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the reused query only when this callable is collected, once nothing refers to
        // the LiveData any more. Releasing it sooner would break the re-runs that follow table
        // changes.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<GlobalFilterPreset> getSelectedPreset() {
    // selected = 1 matches only rows that store exactly 1, unlike the readers' non-zero test. With
    // no ORDER BY, if several rows are marked, which one LIMIT 1 returns is up to SQLite. The
    // result is only stable while at most one row holds the flag.
    final String _sql = "SELECT * FROM filter_preset WHERE selected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same table as getAll. The posted value is null whenever no row is selected, so
    // observers must handle a null preset.
    return __db.getInvalidationTracker().createLiveData(new String[]{"filter_preset"}, false, new Callable<GlobalFilterPreset>() {
      @Override
      public GlobalFilterPreset call() throws Exception {
        // Runs on each invalidation, just like getAll, and opens a new cursor every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfGroupFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "group_filter");
          final int _cursorIndexOfDeviceTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type_filter");
          final int _cursorIndexOfTrackerStatusFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_status_filter");
          final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "date_filter");
          final int _cursorIndexOfAlertTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type_filter");
          final int _cursorIndexOfAllTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_all_trackers");
          final int _cursorIndexOfSelectedTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_selected_trackers");
          final int _cursorIndexOfAllDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_all_drivers");
          final int _cursorIndexOfSelectedDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_selected_drivers");
          final int _cursorIndexOfAllServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_all_options");
          final int _cursorIndexOfSelectedServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_selected_options");
          final GlobalFilterPreset _result;
          // When moveToFirst returns false, no row matched and the result stays null.
          if (_cursor.moveToFirst()) {
            final TrackerFilter _tmpTrackerFilter;
            // The nested-filter rules are the same as in getAll: two NULL columns give a null
            // filter, and anything else builds the object.
            if (_cursor.isNull(_cursorIndexOfAllTrackerOptions) && _cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
              _tmpTrackerFilter = null;
            } else {
              _tmpTrackerFilter = new TrackerFilter();
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAllTrackerOptions)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAllTrackerOptions);
              }
              _tmpTrackerFilter.setAllTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfSelectedTrackerOptions);
              }
              _tmpTrackerFilter.setSelectedTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_1));
            }
            final DriverFilter _tmpDriverFilter;
            if (_cursor.isNull(_cursorIndexOfAllDrivers) && _cursor.isNull(_cursorIndexOfSelectedDrivers)) {
              _tmpDriverFilter = null;
            } else {
              _tmpDriverFilter = new DriverFilter();
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAllDrivers)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAllDrivers);
              }
              _tmpDriverFilter.setAllDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_2));
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSelectedDrivers)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSelectedDrivers);
              }
              _tmpDriverFilter.setSelectedDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_3));
            }
            final ServiceTypeFilter _tmpServiceTypeFilter;
            if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions) && _cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
              _tmpServiceTypeFilter = null;
            } else {
              _tmpServiceTypeFilter = new ServiceTypeFilter();
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAllServiceTypeOptions);
              }
              _tmpServiceTypeFilter.setAllServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_4));
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfSelectedServiceTypeOptions);
              }
              _tmpServiceTypeFilter.setSelectedServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_5));
            }
            // The flat fields are filled in the same order as in getAll. When a column is added,
            // every reader in this class needs the same change.
            _result = new GlobalFilterPreset();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
            _result.isSelected = _tmp_6 != 0;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfGroupFilter)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfGroupFilter);
            }
            _result.groupFilter = __globalFilterFieldConverters.fromStringToGroupFilter(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDeviceTypeFilter)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDeviceTypeFilter);
            }
            _result.deviceTypeFilter = __globalFilterFieldConverters.fromStringToDeviceTypeFilter(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfTrackerStatusFilter)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTrackerStatusFilter);
            }
            _result.trackerStatusFilter = __globalFilterFieldConverters.fromStringToTrackerStatusFilter(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDateFilter)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfDateFilter);
            }
            _result.dateFilter = __globalFilterFieldConverters.fromStringToDateFilter(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAlertTypeFilter)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAlertTypeFilter);
            }
            _result.alertTypeFilter = __globalFilterFieldConverters.fromStringToAlertTypeFilter(_tmp_11);
            _result.trackerFilter = _tmpTrackerFilter;
            _result.driverFilter = _tmpDriverFilter;
            _result.serviceTypeFilter = _tmpServiceTypeFilter;
          } else {
            _result = null;
          }
          // Returns either the one mapped preset or null; a missing selection never throws.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Like getAll, the statement has to outlive every run of the callable, so it is released
        // only here.
        _statement.release();
      }
    });
  }

  @Override
  public GlobalFilterPreset getSelectedPresetNoLiveData() {
    // Runs the same query as getSelectedPreset, but only once and on the calling thread. The
    // result is a snapshot that does not follow later writes.
    final String _sql = "SELECT * FROM filter_preset WHERE selected = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Makes the same check as the write methods, so this blocking read also fails inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is used once, so it is released in finally together with the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfGroupFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "group_filter");
      final int _cursorIndexOfDeviceTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type_filter");
      final int _cursorIndexOfTrackerStatusFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_status_filter");
      final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "date_filter");
      final int _cursorIndexOfAlertTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type_filter");
      final int _cursorIndexOfAllTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_all_trackers");
      final int _cursorIndexOfSelectedTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_selected_trackers");
      final int _cursorIndexOfAllDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_all_drivers");
      final int _cursorIndexOfSelectedDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_selected_drivers");
      final int _cursorIndexOfAllServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_all_options");
      final int _cursorIndexOfSelectedServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_selected_options");
      final GlobalFilterPreset _result;
      // With no selected row, this returns null rather than throwing, the same as the LiveData
      // version.
      if(_cursor.moveToFirst()) {
        final TrackerFilter _tmpTrackerFilter;
        // The nested filters follow the same two-column rule used by the other readers.
        if (_cursor.isNull(_cursorIndexOfAllTrackerOptions) && _cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
          _tmpTrackerFilter = null;
        } else {
          _tmpTrackerFilter = new TrackerFilter();
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAllTrackerOptions)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAllTrackerOptions);
          }
          _tmpTrackerFilter.setAllTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSelectedTrackerOptions);
          }
          _tmpTrackerFilter.setSelectedTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_1));
        }
        final DriverFilter _tmpDriverFilter;
        if (_cursor.isNull(_cursorIndexOfAllDrivers) && _cursor.isNull(_cursorIndexOfSelectedDrivers)) {
          _tmpDriverFilter = null;
        } else {
          _tmpDriverFilter = new DriverFilter();
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAllDrivers)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfAllDrivers);
          }
          _tmpDriverFilter.setAllDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_2));
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfSelectedDrivers)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfSelectedDrivers);
          }
          _tmpDriverFilter.setSelectedDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_3));
        }
        final ServiceTypeFilter _tmpServiceTypeFilter;
        if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions) && _cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
          _tmpServiceTypeFilter = null;
        } else {
          _tmpServiceTypeFilter = new ServiceTypeFilter();
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfAllServiceTypeOptions);
          }
          _tmpServiceTypeFilter.setAllServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfSelectedServiceTypeOptions);
          }
          _tmpServiceTypeFilter.setSelectedServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_5));
        }
        // The flat fields are copied in the same sequence as in the other readers, with title and
        // the five filter columns passed through as NULL-aware values.
        _result = new GlobalFilterPreset();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.isSelected = _tmp_6 != 0;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfGroupFilter)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfGroupFilter);
        }
        _result.groupFilter = __globalFilterFieldConverters.fromStringToGroupFilter(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeFilter)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDeviceTypeFilter);
        }
        _result.deviceTypeFilter = __globalFilterFieldConverters.fromStringToDeviceTypeFilter(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTrackerStatusFilter)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTrackerStatusFilter);
        }
        _result.trackerStatusFilter = __globalFilterFieldConverters.fromStringToTrackerStatusFilter(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDateFilter)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDateFilter);
        }
        _result.dateFilter = __globalFilterFieldConverters.fromStringToDateFilter(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAlertTypeFilter)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAlertTypeFilter);
        }
        _result.alertTypeFilter = __globalFilterFieldConverters.fromStringToAlertTypeFilter(_tmp_11);
        _result.trackerFilter = _tmpTrackerFilter;
        _result.driverFilter = _tmpDriverFilter;
        _result.serviceTypeFilter = _tmpServiceTypeFilter;
      } else {
        _result = null;
      }
      // The caller owns the returned object; no cursor or statement stays behind it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GlobalFilterPreset getDefaultPreset() {
    // Finds the preset by the title text 'None', not by id or by the selected flag. Renaming that
    // preset makes this return null. If more than one row has that title, which one LIMIT 1 picks
    // is up to SQLite.
    final String _sql = "SELECT * FROM filter_preset WHERE title = 'None' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads once on the calling thread, like getSelectedPresetNoLiveData, so the result does not
    // follow later changes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfGroupFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "group_filter");
      final int _cursorIndexOfDeviceTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type_filter");
      final int _cursorIndexOfTrackerStatusFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_status_filter");
      final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "date_filter");
      final int _cursorIndexOfAlertTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type_filter");
      final int _cursorIndexOfAllTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_all_trackers");
      final int _cursorIndexOfSelectedTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_selected_trackers");
      final int _cursorIndexOfAllDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_all_drivers");
      final int _cursorIndexOfSelectedDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_selected_drivers");
      final int _cursorIndexOfAllServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_all_options");
      final int _cursorIndexOfSelectedServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_selected_options");
      final GlobalFilterPreset _result;
      // Returns null when no preset carries that title.
      if(_cursor.moveToFirst()) {
        final TrackerFilter _tmpTrackerFilter;
        // The nested filters are rebuilt with the same NULL-pair rule, so the default preset can
        // have null trackerFilter, driverFilter or serviceTypeFilter fields.
        if (_cursor.isNull(_cursorIndexOfAllTrackerOptions) && _cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
          _tmpTrackerFilter = null;
        } else {
          _tmpTrackerFilter = new TrackerFilter();
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAllTrackerOptions)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAllTrackerOptions);
          }
          _tmpTrackerFilter.setAllTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSelectedTrackerOptions);
          }
          _tmpTrackerFilter.setSelectedTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_1));
        }
        final DriverFilter _tmpDriverFilter;
        if (_cursor.isNull(_cursorIndexOfAllDrivers) && _cursor.isNull(_cursorIndexOfSelectedDrivers)) {
          _tmpDriverFilter = null;
        } else {
          _tmpDriverFilter = new DriverFilter();
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAllDrivers)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfAllDrivers);
          }
          _tmpDriverFilter.setAllDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_2));
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfSelectedDrivers)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfSelectedDrivers);
          }
          _tmpDriverFilter.setSelectedDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_3));
        }
        final ServiceTypeFilter _tmpServiceTypeFilter;
        if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions) && _cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
          _tmpServiceTypeFilter = null;
        } else {
          _tmpServiceTypeFilter = new ServiceTypeFilter();
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfAllServiceTypeOptions);
          }
          _tmpServiceTypeFilter.setAllServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfSelectedServiceTypeOptions);
          }
          _tmpServiceTypeFilter.setSelectedServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_5));
        }
        // The id read here is the one to pass to update or delete to change this default row.
        _result = new GlobalFilterPreset();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.isSelected = _tmp_6 != 0;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfGroupFilter)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfGroupFilter);
        }
        _result.groupFilter = __globalFilterFieldConverters.fromStringToGroupFilter(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeFilter)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDeviceTypeFilter);
        }
        _result.deviceTypeFilter = __globalFilterFieldConverters.fromStringToDeviceTypeFilter(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTrackerStatusFilter)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTrackerStatusFilter);
        }
        _result.trackerStatusFilter = __globalFilterFieldConverters.fromStringToTrackerStatusFilter(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDateFilter)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDateFilter);
        }
        _result.dateFilter = __globalFilterFieldConverters.fromStringToDateFilter(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAlertTypeFilter)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAlertTypeFilter);
        }
        _result.alertTypeFilter = __globalFilterFieldConverters.fromStringToAlertTypeFilter(_tmp_11);
        _result.trackerFilter = _tmpTrackerFilter;
        _result.driverFilter = _tmpDriverFilter;
        _result.serviceTypeFilter = _tmpServiceTypeFilter;
      } else {
        _result = null;
      }
      // The result is a single preset or null; an empty table gives null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GlobalFilterPreset> getAllNotLiveData() {
    // Runs the same query as getAll, but reads it once on the caller's thread. An empty table
    // yields an empty list, not null.
    final String _sql = "SELECT * FROM filter_preset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Used once, the statement is freed in finally rather than kept for re-runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfGroupFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "group_filter");
      final int _cursorIndexOfDeviceTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type_filter");
      final int _cursorIndexOfTrackerStatusFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_status_filter");
      final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "date_filter");
      final int _cursorIndexOfAlertTypeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_type_filter");
      final int _cursorIndexOfAllTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_all_trackers");
      final int _cursorIndexOfSelectedTrackerOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_filter_selected_trackers");
      final int _cursorIndexOfAllDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_all_drivers");
      final int _cursorIndexOfSelectedDrivers = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_filter_selected_drivers");
      final int _cursorIndexOfAllServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_all_options");
      final int _cursorIndexOfSelectedServiceTypeOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_filter_selected_options");
      // Sized from the cursor's row count before the loop, the same as getAll.
      final List<GlobalFilterPreset> _result = new ArrayList<GlobalFilterPreset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackerFilter _tmpTrackerFilter;
        // Each row goes through the same two-column null test for its three nested filters.
        if (_cursor.isNull(_cursorIndexOfAllTrackerOptions) && _cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
          _tmpTrackerFilter = null;
        } else {
          _tmpTrackerFilter = new TrackerFilter();
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAllTrackerOptions)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAllTrackerOptions);
          }
          _tmpTrackerFilter.setAllTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSelectedTrackerOptions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSelectedTrackerOptions);
          }
          _tmpTrackerFilter.setSelectedTrackerOptions(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_1));
        }
        final DriverFilter _tmpDriverFilter;
        if (_cursor.isNull(_cursorIndexOfAllDrivers) && _cursor.isNull(_cursorIndexOfSelectedDrivers)) {
          _tmpDriverFilter = null;
        } else {
          _tmpDriverFilter = new DriverFilter();
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAllDrivers)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfAllDrivers);
          }
          _tmpDriverFilter.setAllDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_2));
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfSelectedDrivers)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfSelectedDrivers);
          }
          _tmpDriverFilter.setSelectedDrivers(__globalFilterFieldConverters.fromStringToTrackerGroup(_tmp_3));
        }
        final ServiceTypeFilter _tmpServiceTypeFilter;
        if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions) && _cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
          _tmpServiceTypeFilter = null;
        } else {
          _tmpServiceTypeFilter = new ServiceTypeFilter();
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAllServiceTypeOptions)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfAllServiceTypeOptions);
          }
          _tmpServiceTypeFilter.setAllServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_4));
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSelectedServiceTypeOptions)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfSelectedServiceTypeOptions);
          }
          _tmpServiceTypeFilter.setSelectedServiceTypeOptions(__globalFilterFieldConverters.fromStringToServiceTypeList(_tmp_5));
        }
        final GlobalFilterPreset _item;
        _item = new GlobalFilterPreset();
        // Read as an int, the same as in the other readers.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.isSelected = _tmp_6 != 0;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfGroupFilter)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfGroupFilter);
        }
        _item.groupFilter = __globalFilterFieldConverters.fromStringToGroupFilter(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeFilter)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDeviceTypeFilter);
        }
        _item.deviceTypeFilter = __globalFilterFieldConverters.fromStringToDeviceTypeFilter(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTrackerStatusFilter)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTrackerStatusFilter);
        }
        _item.trackerStatusFilter = __globalFilterFieldConverters.fromStringToTrackerStatusFilter(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfDateFilter)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfDateFilter);
        }
        _item.dateFilter = __globalFilterFieldConverters.fromStringToDateFilter(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAlertTypeFilter)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAlertTypeFilter);
        }
        _item.alertTypeFilter = __globalFilterFieldConverters.fromStringToAlertTypeFilter(_tmp_11);
        _item.trackerFilter = _tmpTrackerFilter;
        _item.driverFilter = _tmpDriverFilter;
        _item.serviceTypeFilter = _tmpServiceTypeFilter;
        // Rows are added in cursor order, which has no defined sort.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the statement are freed here, so the returned list depends on neither
      // of them.
      _statement.release();
    }
  }

  // Returns no classes: the only converter this class uses is created in its own field
  // initializer, so nothing has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
