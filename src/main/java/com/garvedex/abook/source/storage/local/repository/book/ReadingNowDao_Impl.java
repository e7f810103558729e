/*
 * Keeps the "reading now" list: a batch upsert, a full-table delete, a paged listing ordered by
 * readingCount from highest to lowest, and a one-shot suspending read of every row. Writes and the
 * one-shot read run through CoroutinesRoom.execute. The paged listing returns a factory, and the
 * paging library uses it to create LimitOffsetDataSource instances that load ReadingNow page by
 * page. The constructor prepares the insert adapter and the shared delete statement that insert
 * and clearTable reuse. clearTable and insert each open their own transaction, so calling one
 * after the other is not atomic.
 */
package com.garvedex.abook.source.storage.local.repository.book;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadingNowDao_Impl implements ReadingNowDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ReadingNow> __insertionAdapterOfReadingNow;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ReadingNowDao_Impl(RoomDatabase db) {
    this.db = db;
    // OR REPLACE makes a repeated bookId overwrite its earlier readingCount instead of failing.
    this.__insertionAdapterOfReadingNow = new EntityInsertionAdapter<ReadingNow>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReadingNow` (`bookId`,`readingCount`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingNow value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getReadingCount());
      }
    };
    // The DELETE is compiled once and shared. Every acquire must be paired with a release, as
    // clearTable does.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReadingNow";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<ReadingNow> readingNow, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in under one transaction. If any row fails, every row from this call
        // is rolled back. An empty list commits nothing.
        db.beginTransaction();
        try {
          __insertionAdapterOfReadingNow.insert(readingNow);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object clearTable(Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in finally after
        // endTransaction, so it is returned to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, cont);
  }

  @Override
  public DataSource.Factory<Integer, ReadingNow> getReadingNow() {
    final String _sql = "SELECT * FROM ReadingNow ORDER BY ReadingNow.readingCount DESC";
    // The query has no placeholders, hence 0 arguments. The single statement is shared by every
    // data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ReadingNow>() {
      @Override
      public LimitOffsetDataSource<ReadingNow> create() {
        // Passing the table name ties each data source to ReadingNow, so any write there
        // invalidates it and paging reloads. The false flag skips wrapping page queries in a
        // transaction.
        return new LimitOffsetDataSource<ReadingNow>(db, _statement, false, "ReadingNow") {
          @Override
          protected List<ReadingNow> convertRows(Cursor cursor) {
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            final int _cursorIndexOfReadingCount = CursorUtil.getColumnIndexOrThrow(cursor, "readingCount");
            // The cursor covers only one LIMIT/OFFSET page. For example, 45 rows with a page size
            // of 20 arrive as lists of 20, 20 and 5.
            final List<ReadingNow> _result = new ArrayList<ReadingNow>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ReadingNow _item;
              final long _tmpBookId;
              // bookId is read as long, matching the bindLong used on insert.
              _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
              final int _tmpReadingCount;
              _tmpReadingCount = cursor.getInt(_cursorIndexOfReadingCount);
              _item = new ReadingNow(_tmpBookId,_tmpReadingCount);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object getAllReadingNowBooks(Continuation<? super List<ReadingNow>> cont) {
    final String _sql = "SELECT * FROM ReadingNow";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs this as a plain read rather than inside a transaction.
    return CoroutinesRoom.execute(db, false, new Callable<List<ReadingNow>>() {
      @Override
      public List<ReadingNow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfReadingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "readingCount");
          // An empty table yields an empty list, never null.
          final List<ReadingNow> _result = new ArrayList<ReadingNow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReadingNow _item;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpReadingCount;
            _tmpReadingCount = _cursor.getInt(_cursorIndexOfReadingCount);
            _item = new ReadingNow(_tmpBookId,_tmpReadingCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs exactly once, so the statement is released right after use. The paged
          // query, by contrast, keeps its statement for repeated loads.
          _statement.release();
        }
      }
    }, cont);
  }
}
