/*
 * Stores book series and their author links in SQLite through Room and reads them back as a flat
 * list, as a count, or as pages of series each paired with its authors. Writes go through two
 * insertion adapters and two shared DELETE statements. These are built once in the constructor and
 * reused across calls. Paged reads run the series query and collect the page's ids, then load
 * every matching author row with one IN query, split into batches when there are more ids than the
 * bind-parameter limit. The two composite methods wrap interface-defined sequences of these calls
 * in a single suspending transaction.
 */
package com.garvedex.abook.source.storage.local.repository.bookSeries;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal;
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO;
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookSeriesDao_Impl implements BookSeriesDao {
  private final RoomDatabase __db;

  // Builds the series insert statement once and reuses the compiled statement for each row passed
  // to insert.
  private final EntityInsertionAdapter<BookSeriesLocal> __insertionAdapterOfBookSeriesLocal;

  private final EntityInsertionAdapter<BookSeriesAuthorLocal> __insertionAdapterOfBookSeriesAuthorLocal;

  private final SharedSQLiteStatement __preparedStmtOfClearSeriesBooks;

  private final SharedSQLiteStatement __preparedStmtOfClearSeriesAuthors;

  public BookSeriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookSeriesLocal = new EntityInsertionAdapter<BookSeriesLocal>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a series row that breaks a uniqueness constraint is skipped without an
        // exception and the stored row is kept. Re-inserting a known series therefore does not
        // overwrite its stored name, image or creation time.
        return "INSERT OR IGNORE INTO `BookSeriesLocal` (`id`,`name`,`image`,`timeCreated`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSeriesLocal value) {
        stmt.bindLong(1, value.getId());
        // bindString is only called with a non-null value; a missing name or image is stored as
        // SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        stmt.bindLong(4, value.getTimeCreated());
      }
    };
    this.__insertionAdapterOfBookSeriesAuthorLocal = new EntityInsertionAdapter<BookSeriesAuthorLocal>(__db) {
      @Override
      public String createQuery() {
        // Author links also use OR IGNORE, so a link that collides on a uniqueness constraint is
        // dropped silently. A changed name for an existing link is therefore never written.
        return "INSERT OR IGNORE INTO `BookSeriesAuthorLocal` (`authorId`,`seriesId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookSeriesAuthorLocal value) {
        stmt.bindLong(1, value.getAuthorId());
        stmt.bindLong(2, value.getSeriesId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    // acquire hands out the cached compiled statement, and release gives it back. If a statement
    // is not released, later calls compile a fresh copy instead of reusing the cached one.
    this.__preparedStmtOfClearSeriesBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every series row is deleted whatever links remain in
        // BookSeriesAuthorLocal.
        final String _query = "DELETE FROM BookSeriesLocal";
        return _query;
      }
    };
    this.__preparedStmtOfClearSeriesAuthors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookSeriesAuthorLocal";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BookSeriesLocal bookSeriesLocal, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor, so the suspending caller
    // does not block its own thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is never reached, and endTransaction in
        // finally rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookSeriesLocal.insert(bookSeriesLocal);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<BookSeriesAuthorLocal> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction. A row that throws rolls back every row of the
          // list, while ignored duplicates do not count as failures. An empty list commits
          // nothing.
          __insertionAdapterOfBookSeriesAuthorLocal.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBookSeriesWithAuthors(final BookSeriesLocal bookSeriesLocal,
      final List<BookSeriesAuthorLocal> authors, final Continuation<? super Unit> continuation) {
    // withTransaction suspends until the interface's default body finishes. Every DAO call that
    // body makes joins this one transaction, so a failure in any of them rolls all of them back.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return BookSeriesDao.DefaultImpls.insertBookSeriesWithAuthors(BookSeriesDao_Impl.this, bookSeriesLocal, authors, __cont);
      }
    }, continuation);
  }

  @Override
  public Object clearSeriesBooksWithAuthors(final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // As above, the calls made by the default body commit together or not at all.
        return BookSeriesDao.DefaultImpls.clearSeriesBooksWithAuthors(BookSeriesDao_Impl.this, __cont);
      }
    }, continuation);
  }

  @Override
  public Object clearSeriesBooks(final Continuation<? super Unit> continuation) {
    return __clear(__preparedStmtOfClearSeriesBooks, continuation);
  }

  @Override
  public Object clearSeriesAuthors(final Continuation<? super Unit> continuation) {
    return __clear(__preparedStmtOfClearSeriesAuthors, continuation);
  }

  // Runs one shared DELETE statement in a write transaction and returns Unit. The statement is
  // acquired before the transaction begins and released in finally after it ends, so it goes back
  // to the shared cache even when the delete throws.
  private Object __clear(final SharedSQLiteStatement _shared, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = _shared.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _shared.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public DataSource.Factory<Integer, BookSeriesDTO> getAllPaging() {
    // Rows are ordered by name. The factory makes a new data source each time Room invalidates the
    // old one, and every source reuses this one bound statement.
    final String _sql = "SELECT * FROM BookSeriesLocal ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __pagingFactory(_statement);
  }

  @Override
  public DataSource.Factory<Integer, BookSeriesDTO> getAllPagingBySearch(final String query) {
    // The query string is bound exactly as given, so the caller must supply any % or _ wildcards.
    // A null query tests name LIKE NULL, which matches no row, so the pages come back empty.
    final String _sql = "SELECT * FROM BookSeriesLocal WHERE name LIKE ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return __pagingFactory(_statement);
  }

  // Shared by both paging methods; each create call wraps the same bound statement in a new
  // limit/offset source.
  private DataSource.Factory<Integer, BookSeriesDTO> __pagingFactory(final RoomSQLiteQuery _statement) {
    return new DataSource.Factory<Integer, BookSeriesDTO>() {
      @Override
      public LimitOffsetDataSource<BookSeriesDTO> create() {
        // Both tables are listed, so a write to either the series table or the author-link table
        // invalidates the current source and the paged authors stay in step. The true flag runs
        // each page query and its relation fetch in one transaction.
        return new LimitOffsetDataSource<BookSeriesDTO>(__db, _statement, true, "BookSeriesAuthorLocal","BookSeriesLocal") {
          @Override
          protected List<BookSeriesDTO> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page. getColumnIndexOrThrow fails at
            // once if a selected column is missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(cursor, "timeCreated");
            final LongSparseArray<ArrayList<BookSeriesAuthorLocal>> _collectionAuthorLocals = new LongSparseArray<ArrayList<BookSeriesAuthorLocal>>();
            // First pass: each series id on this page becomes a key with an empty list, and
            // containsKey keeps a repeated id to one entry.
            while (cursor.moveToNext()) {
              final long _tmpKey = cursor.getLong(_cursorIndexOfId);
              if (!_collectionAuthorLocals.containsKey(_tmpKey)) {
                _collectionAuthorLocals.put(_tmpKey, new ArrayList<BookSeriesAuthorLocal>());
              }
            }
            // Moves the cursor back to before the first row so the second pass sees every row
            // again; without this the second loop would add nothing.
            cursor.moveToPosition(-1);
            // Fills the lists in place, keyed by series id, before any DTO is built.
            __fetchRelationshipBookSeriesAuthorLocal(_collectionAuthorLocals);
            final List<BookSeriesDTO> _result = new ArrayList<BookSeriesDTO>(cursor.getCount());
            while(cursor.moveToNext()) {
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final String _tmpImage;
              _tmpImage = cursor.getString(_cursorIndexOfImage);
              final long _tmpTimeCreated;
              _tmpTimeCreated = cursor.getLong(_cursorIndexOfTimeCreated);
              final BookSeriesLocal _tmpBookSeriesLocal = new BookSeriesLocal(_tmpId,_tmpName,_tmpImage,_tmpTimeCreated);
              // The first pass put every id of this page into the map, so this lookup always finds
              // a list. For a series with no authors that list is empty, not null.
              final ArrayList<BookSeriesAuthorLocal> _tmpAuthorLocalsCollection = _collectionAuthorLocals.get(cursor.getLong(_cursorIndexOfId));
              _result.add(new BookSeriesDTO(_tmpBookSeriesLocal,_tmpAuthorLocalsCollection));
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object getAllBooks(final Continuation<? super List<BookSeriesLocal>> continuation) {
    // No paging and no ORDER BY: every series row is loaded into memory at once, in no guaranteed
    // order.
    final String _sql = "SELECT * FROM BookSeriesLocal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means this single read query does not run in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<BookSeriesLocal>>() {
      @Override
      public List<BookSeriesLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final List<BookSeriesLocal> _result = new ArrayList<BookSeriesLocal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new BookSeriesLocal(_cursor.getInt(_cursorIndexOfId),_cursor.getString(_cursorIndexOfName),_cursor.getString(_cursorIndexOfImage),_cursor.getLong(_cursorIndexOfTimeCreated)));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen in finally, so both
          // happen even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCountLikeName(final String query, final Continuation<? super Integer> continuation) {
    // Counts matching rows, not distinct names. As with the search paging, the caller supplies any
    // wildcards.
    final String _sql = "SELECT COUNT(id) FROM BookSeriesLocal WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always returns one row with a non-null value, 0 when nothing matches (including
          // for a null query). The null branches only cover a cursor that has no row.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the author links for every series id key in _map and appends each link to the list
  // stored under its series id. The lists are changed in place, so the caller must create them
  // before the call.
  private void __fetchRelationshipBookSeriesAuthorLocal(final LongSparseArray<ArrayList<BookSeriesAuthorLocal>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters per statement, so a larger map is cut into
    // batches of at most MAX_BIND_PARAMETER_CNT keys, each fetched by a recursive call. With a
    // limit of 999, 2,500 ids become batches of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<BookSeriesAuthorLocal>> _tmpInnerMap = new LongSparseArray<ArrayList<BookSeriesAuthorLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so rows added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBookSeriesAuthorLocal(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<BookSeriesAuthorLocal>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial batch. When the size is an exact multiple of the limit, _tmpIndex
      // is 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipBookSeriesAuthorLocal(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `authorId`,`seriesId`,`name` FROM `BookSeriesAuthorLocal` WHERE `seriesId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key; for example, three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. In that case no links are attached and
      // every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "seriesId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<BookSeriesAuthorLocal> _tmpRelation = _map.get(_tmpKey);
        // A row whose seriesId is not a key in the map is skipped.
        if (_tmpRelation != null) {
          // Columns are read by position, in the select order authorId, seriesId, name.
          _tmpRelation.add(new BookSeriesAuthorLocal(_cursor.getInt(0),_cursor.getInt(1),_cursor.getString(2)));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
