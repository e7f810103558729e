/*
 * Implements the genre DAO with one reusable replacing insert statement and one LiveData query. A
 * batch insert runs in a single transaction on Room's coroutine executor. The LiveData runs its
 * query again after each change to GenreLocal and reuses one bound statement for its whole life.
 */
package com.garvedex.abook.source.storage.local.repository.genre;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvedex.abook.source.storage.local.data.GenreLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GenreDao_Impl implements GenreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GenreLocal> __insertionAdapterOfGenreLocal;

  public GenreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenreLocal = new EntityInsertionAdapter<GenreLocal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any stored row that conflicts on a uniqueness constraint and then
        // inserts the new row. Fields that are null in the new row therefore overwrite the stored
        // values.
        return "INSERT OR REPLACE INTO `GenreLocal` (`id`,`bookId`,`name`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GenreLocal value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        // A null name or image is stored as SQL NULL; bindString only ever gets a non-null value.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
      }
    };
  }

  @Override
  public Object insert(final List<GenreLocal> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list commits together. If any row throws, endTransaction rolls back the rows
        // already written, and an empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGenreLocal.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<GenreLocal>> getGenresLive() {
    final String _sql = "SELECT * FROM GenreLocal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is active, the invalidation tracker runs the callable again after each
    // committed write to GenreLocal. The false flag means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"GenreLocal"}, false, new Callable<List<GenreLocal>>() {
      @Override
      public List<GenreLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          // A new list is built on each run, so every change gives observers a fresh list.
          final List<GenreLocal> _result = new ArrayList<GenreLocal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GenreLocal _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item = new GenreLocal(_tmpId,_tmpBookId,_tmpName,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, not the statement, because every later run needs the
          // same bound statement.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
