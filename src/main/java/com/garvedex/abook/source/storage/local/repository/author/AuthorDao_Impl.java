/*
 * Room-backed data access for AuthorLocal rows, built on one RoomDatabase handle shared by all
 * methods. Writes go through a single prepared insertion adapter that binds an author's four
 * columns; the single insert runs in its own transaction, and the bulk insert runs the interface's
 * default body inside withTransaction. Reads either return paging factories whose data sources
 * turn cursor rows into AuthorLocal objects and are invalidated when the AuthorLocal table
 * changes, or run a COUNT query on Room's executor as a suspending call. Search and count-by-name
 * bind the caller's pattern straight to a LIKE parameter.
 */
package com.garvedex.abook.source.storage.local.repository.author;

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

import com.garvedex.abook.source.storage.local.data.author.AuthorLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorDao_Impl implements AuthorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuthorLocal> __insertionAdapterOfAuthorLocal;

  public AuthorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthorLocal = new EntityInsertionAdapter<AuthorLocal>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that would break a key or uniqueness constraint be skipped without
        // error, leaving the stored row as it was, so existing authors are never overwritten.
        return "INSERT OR IGNORE INTO `AuthorLocal` (`id`,`name`,`booksCount`,`bookId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorLocal value) {
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL; the id, books count and book id are primitives and
        // are always bound as numbers.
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
  public Object insert(final AuthorLocal author, Continuation<? super Unit> p1) {
    // true asks Room to run the block on its transaction executor; the explicit begin and end
    // still wrap the insert so a failure rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthorLocal.insert(author);
          // Without marking success, endTransaction in the finally block would roll the insert
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertAllAuthors(final List<AuthorLocal> list,
      Continuation<? super Unit> p1) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Whatever the interface's default body does, every insert it makes commits or rolls back
        // together because it runs inside this transaction.
        return AuthorDao.DefaultImpls.insertAllAuthors(AuthorDao_Impl.this, list, __cont);
      }
    }, p1);
  }

  @Override
  public DataSource.Factory<Integer, AuthorLocal> getAuthors() {
    final String _sql = "SELECT * FROM AuthorLocal ORDER BY name";
    // Has no arguments to bind; the same statement is shared by every data source the factory
    // creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AuthorLocal>() {
      @Override
      public LimitOffsetDataSource<AuthorLocal> create() {
        // Passing the table name registers invalidation, so a write to AuthorLocal invalidates
        // this source and the pager reloads from a fresh one; rows are fetched in pages via LIMIT
        // and OFFSET over the name-ordered query.
        return new LimitOffsetDataSource<AuthorLocal>(__db, _statement, false, "AuthorLocal") {
          @Override
          protected List<AuthorLocal> convertRows(Cursor cursor) {
            // Column positions are resolved by name once per page; a missing column throws instead
            // of reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfBooksCount = CursorUtil.getColumnIndexOrThrow(cursor, "booksCount");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            final List<AuthorLocal> _result = new ArrayList<AuthorLocal>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AuthorLocal _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              // A NULL name comes back as null, while NULL numeric columns would read as 0.
              _tmpName = cursor.getString(_cursorIndexOfName);
              final int _tmpBooksCount;
              _tmpBooksCount = cursor.getInt(_cursorIndexOfBooksCount);
              final long _tmpBookId;
              _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
              _item = new AuthorLocal(_tmpId,_tmpName,_tmpBooksCount,_tmpBookId);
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
    // COUNT yields exactly one row, so for an empty table the first row is read and gives 0.
    final String _sql = "SELECT COUNT(id) FROM AuthorLocal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs this as a plain read on Room's query executor, without a transaction.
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
          // The cursor and the pooled statement are both released even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public DataSource.Factory<Integer, AuthorLocal> searchByNamePaging(final String value) {
    // The value is bound as-is, so the caller supplies any % or _ wildcards: 'Ann%' matches names
    // starting with Ann, while 'Ann' matches only a name equal to Ann, ignoring ASCII case as
    // SQLite's LIKE does.
    final String _sql = "SELECT * FROM AuthorLocal WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1; 
    // A null value binds NULL, and name LIKE NULL is never true, so the search returns no rows.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    return new DataSource.Factory<Integer, AuthorLocal>() {
      @Override
      public LimitOffsetDataSource<AuthorLocal> create() {
        // Unlike getAuthors this query has no ORDER BY, so page order is whatever SQLite returns.
        return new LimitOffsetDataSource<AuthorLocal>(__db, _statement, false, "AuthorLocal") {
          @Override
          protected List<AuthorLocal> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfBooksCount = CursorUtil.getColumnIndexOrThrow(cursor, "booksCount");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            final List<AuthorLocal> _result = new ArrayList<AuthorLocal>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AuthorLocal _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              final int _tmpBooksCount;
              _tmpBooksCount = cursor.getInt(_cursorIndexOfBooksCount);
              final long _tmpBookId;
              _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
              _item = new AuthorLocal(_tmpId,_tmpName,_tmpBooksCount,_tmpBookId);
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
    // Uses the same LIKE binding as searchByNamePaging, so for the same value it counts the rows
    // that search pages through; a null value gives 0.
    final String _sql = "SELECT COUNT(id) FROM AuthorLocal WHERE name LIKE ?";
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
