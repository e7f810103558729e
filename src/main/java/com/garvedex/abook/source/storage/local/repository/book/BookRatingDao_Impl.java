/*
 * Stores book ratings in a Room database and reads them back. insert runs as a suspending write
 * that commits the row only if the whole transaction succeeds. getRatingByBookIdLD returns a
 * LiveData that re-runs its lookup whenever the BookRating table is invalidated. The insertion
 * adapter built in the constructor holds the SQL that every insert call reuses. The lookup's bound
 * statement stays alive for as long as the LiveData object does.
 */
package com.garvedex.abook.source.storage.local.repository.book;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvedex.abook.source.storage.local.data.rating.BookRating;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookRatingDao_Impl implements BookRatingDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BookRating> __insertionAdapterOfBookRating;

  public BookRatingDao_Impl(RoomDatabase db) {
    this.db = db;
    // INSERT OR REPLACE removes any existing row that conflicts on a key before writing, so rating
    // the same book twice leaves only the newer value.
    this.__insertionAdapterOfBookRating = new EntityInsertionAdapter<BookRating>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookRating` (`bookId`,`rating`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookRating value) {
        // Placeholder positions 1 and 2 follow the column order in createQuery, so the two must
        // change together.
        stmt.bindLong(1, value.getBookId());
        stmt.bindDouble(2, value.getRating());
      }
    };
  }

  @Override
  public Object insert(final BookRating rating, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement commits only once setTransactionSuccessful has run. An exception thrown by
        // insert skips that call, and endTransaction then rolls the write back.
        db.beginTransaction();
        try {
          __insertionAdapterOfBookRating.insert(rating);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public LiveData<BookRating> getRatingByBookIdLD(final int bookId) {
    final String _sql = "SELECT * FROM BookRating WHERE bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // The false flag means the query is not wrapped in a transaction. The callable runs again each
    // time a write touches BookRating.
    return db.getInvalidationTracker().createLiveData(new String[]{"BookRating"}, false, new Callable<BookRating>() {
      @Override
      public BookRating call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final BookRating _result;
          // Only the first row is read. When no rating exists for bookId, the LiveData emits null
          // rather than an empty object.
          if(_cursor.moveToFirst()) {
            final int _tmpBookId;
            _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
            final double _tmpRating;
            _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            _result = new BookRating(_tmpBookId,_tmpRating);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is reused on every re-query, so it is released only when this callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
