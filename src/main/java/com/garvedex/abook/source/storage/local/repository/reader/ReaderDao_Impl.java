/*
 * Reads and writes ReaderLocal rows through Room on the given RoomDatabase. Writes run inside
 * transactions on Room's coroutine executors, and each row is bound through one shared insertion
 * adapter. The two factory methods hand out LimitOffsetDataSource instances that page a fixed,
 * already-bound query, so every page and every rebuilt source reads with the same arguments. The
 * count methods run their query once off the caller's thread and release the statement when done.
 */
package com.garvedex.abook.source.storage.local.repository.reader;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReaderDao_Impl implements ReaderDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; it prepares the INSERT statement and
  // binds each entity into it.
  private final EntityInsertionAdapter<ReaderLocal> __insertionAdapterOfReaderLocal;

  public ReaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReaderLocal = new EntityInsertionAdapter<ReaderLocal>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row that would break a table constraint, such as a clash on a unique key,
        // is skipped silently and the stored row is left unchanged.
        return "INSERT OR IGNORE INTO `ReaderLocal` (`id`,`name`,`booksCount`,`bookId`) VALUES (?,?,?,?)";
      }

      // Placeholders are bound by position in the column order of createQuery: 1 id, 2 name, 3
      // booksCount, 4 bookId.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReaderLocal value) {
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL; the other three fields are always bound as integers.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getBooksCount());
        stmt.bindLong(4, value.getBookId());
      }
    };
  }

  @Override
  public Object insert(final ReaderLocal reader, Continuation<? super Unit> p1) {
    // The true flag makes Room run the callable on its transaction executor; the caller suspends
    // until the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Without setTransactionSuccessful before endTransaction the insert is rolled back, so an
        // exception from the adapter leaves the table untouched.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReaderLocal.insert(reader);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAllReaders(final List<ReaderLocal> list,
      Continuation<? super Unit> p1) {
    // withTransaction wraps the interface's default insertAllReaders body in one transaction, so
    // everything it writes commits together or, if it throws, not at all.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Passes this DAO as the receiver, so calls the default body makes on the DAO land on this
        // class and share the outer transaction.
        return ReaderDao.DefaultImpls.insertAllReaders(ReaderDao_Impl.this, list, __cont);
      }
    }, p1);
  }

  @Override
  public DataSource.Factory<Integer, ReaderLocal> getReaders() {
    // Ordered by name; in ascending order SQLite sorts NULL names first.
    final String _sql = "SELECT * FROM ReaderLocal ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ReaderLocal>() {
      @Override
      public LimitOffsetDataSource<ReaderLocal> create() {
        // LimitOffsetDataSource counts the rows and loads pages by adding LIMIT and OFFSET; the
        // table name makes it invalidate itself when ReaderLocal changes, after which the pager
        // calls create for a fresh source.
        return new LimitOffsetDataSource<ReaderLocal>(__db, _statement, false, "ReaderLocal") {
          @Override
          protected List<ReaderLocal> convertRows(Cursor cursor) {
            // Column indexes are looked up by name on each page load, so the column order of
            // SELECT * does not matter; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfBooksCount = CursorUtil.getColumnIndexOrThrow(cursor, "booksCount");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            final List<ReaderLocal> _result = new ArrayList<ReaderLocal>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ReaderLocal _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final int _tmpBooksCount;
              _tmpBooksCount = cursor.getInt(_cursorIndexOfBooksCount);
              final long _tmpBookId;
              _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
              _item = new ReaderLocal(_tmpId,_tmpName,_tmpBooksCount,_tmpBookId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object getCount(Continuation<? super Integer> p0) {
    // COUNT(id) counts rows whose id is not NULL, and the aggregate always returns exactly one
    // row.
    final String _sql = "SELECT COUNT(id) FROM ReaderLocal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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
          // Closing the cursor and releasing the statement in finally frees both even when reading
          // throws; the statement is acquired per call and is not used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public DataSource.Factory<Integer, ReaderLocal> searchByNamePaging(final String value) {
    // The pattern is matched as given, with callers adding % wildcards themselves; SQLite's LIKE
    // ignores case for ASCII letters by default.
    final String _sql = "SELECT * FROM ReaderLocal WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1; 
    // Bound once when the factory is built: every data source it creates, including those rebuilt
    // after the table changes, searches with this value. A null binds NULL, and LIKE NULL matches
    // no row.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    return new DataSource.Factory<Integer, ReaderLocal>() {
      @Override
      public LimitOffsetDataSource<ReaderLocal> create() {
        return new LimitOffsetDataSource<ReaderLocal>(__db, _statement, false, "ReaderLocal") {
          @Override
          protected List<ReaderLocal> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfBooksCount = CursorUtil.getColumnIndexOrThrow(cursor, "booksCount");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            final List<ReaderLocal> _result = new ArrayList<ReaderLocal>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ReaderLocal _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final int _tmpBooksCount;
              _tmpBooksCount = cursor.getInt(_cursorIndexOfBooksCount);
              final long _tmpBookId;
              _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
              _item = new ReaderLocal(_tmpId,_tmpName,_tmpBooksCount,_tmpBookId);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object getCountLikeName(final String value, Continuation<? super Integer> p1) {
    // Same LIKE filter as searchByNamePaging, so with the same pattern the count matches the paged
    // search; e.g. '%ann%' counts both 'Ann' and 'Joanna'.
    final String _sql = "SELECT COUNT(id) FROM ReaderLocal WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1; 
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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
    }, p1);
  }
}
