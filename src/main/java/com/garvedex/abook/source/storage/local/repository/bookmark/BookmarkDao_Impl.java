/*
 * Stores bookmarks in a Room database and reads them back paired with the book each one belongs
 * to. Writes insert or replace a row, delete one row by id, or delete a list, and each runs inside
 * a transaction. Reads page through all bookmarks newest first, observe one bookmark as LiveData,
 * or fetch it once in a coroutine. Each read makes two passes over the cursor. The first collects
 * the distinct bookId values and loads the matching BookLocal rows through the private
 * relationship helper. The second rewinds and builds one BookmarkDTO per row, with the book set to
 * null when none matched.
 */
package com.garvedex.abook.source.storage.local.repository.bookmark;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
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

import com.garvedex.abook.source.storage.local.data.BookmarkDTO;
import com.garvedex.abook.source.storage.local.data.BookmarkLocal;
import com.garvedex.abook.source.storage.local.data.SerieLocal;
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal;
import com.garvedex.abook.source.storage.local.data.book.BookLocal;
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room-backed BookmarkDao whose methods all share one RoomDatabase, one insertion adapter and one
 * reusable delete statement, each created once in the constructor.
 */
public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * Database handle used by every query, transaction and invalidation observer in this class.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for a BookmarkLocal; used only by insert.
   */
  private final EntityInsertionAdapter<BookmarkLocal> __insertionAdapterOfBookmarkLocal;

  /**
   * Single-row delete statement shared between calls; each call must acquire it and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkLocal = new EntityInsertionAdapter<BookmarkLocal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a bookmark whose id already exists overwrites the old row instead of
        // failing. The column order here fixes the bind indexes 1 to 7 used in bind below.
        return "INSERT OR REPLACE INTO `BookmarkLocal` (`id`,`bookId`,`trackUrl`,`time`,`text`,`trackId`,`createTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkLocal value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBookId());
        // trackUrl and text may be null, so they are bound as SQL NULL. The long columns are bound
        // directly.
        if (value.getTrackUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackUrl());
        }
        stmt.bindLong(4, value.getTime());
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        stmt.bindLong(6, value.getTrackId());
        stmt.bindLong(7, value.getCreateTime());
      }
    };
    // The statement text is compiled once and reused, so only the id parameter changes per call.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookmarkLocal WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BookmarkLocal bookmark, Continuation<? super Long> continuation) {
    // The true flag marks the work as transactional, and the callable runs on Room's executor
    // while the calling coroutine suspends until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the inserted or replacing row.
          long _result = __insertionAdapterOfBookmarkLocal.insertAndReturnId(bookmark);
          // Without this call, endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final List<Long> bookmarksIds, Continuation<? super Unit> continuation) {
    // Runs BookmarkDao's default implementation of this method inside one suspending transaction,
    // so any writes it makes through this DAO commit together or not at all.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return BookmarkDao.DefaultImpls.remove(BookmarkDao_Impl.this, bookmarksIds, __cont);
      }
    }, continuation);
  }

  @Override
  public Object remove(final long bookmarkId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, and the id is bound to its single
        // placeholder before the transaction opens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        _stmt.bindLong(1, bookmarkId);
        __db.beginTransaction();
        try {
          // A missing id simply deletes zero rows; no exception is raised for it.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally so the shared statement is returned even when the delete throws.
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public DataSource.Factory<Integer, BookmarkDTO> getList() {
    // Newest bookmarks come first; rows with equal createTime have no defined order.
    final String _sql = "SELECT * FROM BookmarkLocal ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, BookmarkDTO>() {
      @Override
      public LimitOffsetDataSource<BookmarkDTO> create() {
        // LimitOffsetDataSource loads each page by limiting and offsetting this query. Listing
        // both BookLocal and BookmarkLocal makes a change in either table invalidate the source,
        // so paged lists also refresh when a book changes.
        return new LimitOffsetDataSource<BookmarkDTO>(__db, _statement, false, "BookLocal","BookmarkLocal") {
          @Override
          protected List<BookmarkDTO> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            final int _cursorIndexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(cursor, "trackUrl");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(cursor, "trackId");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final LongSparseArray<BookLocal> _collectionBook = new LongSparseArray<BookLocal>();
            // First pass registers every referenced bookId with a null placeholder; duplicates
            // collapse into one key, so each book is fetched once per page.
            while (cursor.moveToNext()) {
              final long _tmpKey = cursor.getLong(_cursorIndexOfBookId);
              _collectionBook.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second loop starts again at row 0.
            cursor.moveToPosition(-1);
            // Fills the placeholders in place with the BookLocal rows found for those ids.
            __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_collectionBook);
            final List<BookmarkDTO> _result = new ArrayList<BookmarkDTO>(cursor.getCount());
            while (cursor.moveToNext()) {
              final BookmarkLocal _item_2;
              // The bookmark is set to null only when all seven columns are null; otherwise it is
              // built from the row.
              if ((cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfBookId) && cursor.isNull(_cursorIndexOfTrackUrl) && cursor.isNull(_cursorIndexOfTime) && cursor.isNull(_cursorIndexOfText) && cursor.isNull(_cursorIndexOfTrackId) && cursor.isNull(_cursorIndexOfCreateTime))) {
                _item_2 = null;
              } else {
                final long _tmpId;
                _tmpId = cursor.getLong(_cursorIndexOfId);
                final long _tmpBookId;
                _tmpBookId = cursor.getLong(_cursorIndexOfBookId);
                final String _tmpTrackUrl;
                _tmpTrackUrl = cursor.getString(_cursorIndexOfTrackUrl);
                final long _tmpTime;
                _tmpTime = cursor.getLong(_cursorIndexOfTime);
                final String _tmpText;
                _tmpText = cursor.getString(_cursorIndexOfText);
                final long _tmpTrackId;
                _tmpTrackId = cursor.getLong(_cursorIndexOfTrackId);
                final long _tmpCreateTime;
                _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
                _item_2 = new BookmarkLocal(_tmpId,_tmpBookId,_tmpTrackUrl,_tmpTime,_tmpText,_tmpTrackId,_tmpCreateTime);
              }
              // The book is null when no BookLocal row has this bookId, so callers of BookmarkDTO
              // must handle a missing book.
              final BookLocal _bookCollectionBookLocal = _collectionBook.get(cursor.getLong(_cursorIndexOfBookId));
              final BookmarkDTO _item = new BookmarkDTO(_item_2,_bookCollectionBookLocal);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<BookmarkDTO> getBookmarkInfo(final long bookmarkId) {
    final String _sql = "SELECT * FROM BookmarkLocal WHERE id =?";
    // One bound argument; this statement object is kept and reused for every re-run of the
    // LiveData query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    // The LiveData re-runs the callable whenever BookLocal or BookmarkLocal is invalidated, so
    // edits to the bookmark or to its book are pushed to observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"BookLocal","BookmarkLocal"}, false, new Callable<BookmarkDTO>() {
      @Override
      public BookmarkDTO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackUrl");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final LongSparseArray<BookLocal> _collectionBook = new LongSparseArray<BookLocal>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
            _collectionBook.put(_tmpKey, null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_collectionBook);
          final BookmarkDTO _result;
          // Only the first row is read. With no matching row the LiveData emits null.
          if (_cursor.moveToFirst()) {
            final BookmarkLocal _item_1;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfTrackUrl) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfTrackId) && _cursor.isNull(_cursorIndexOfCreateTime))) {
              _item_1 = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBookId;
              _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
              final String _tmpTrackUrl;
              _tmpTrackUrl = _cursor.getString(_cursorIndexOfTrackUrl);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final long _tmpTrackId;
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              _item_1 = new BookmarkLocal(_tmpId,_tmpBookId,_tmpTrackUrl,_tmpTime,_tmpText,_tmpTrackId,_tmpCreateTime);
            }
            // Looks up the book loaded in the first pass; it is null if the book row is missing.
            final BookLocal _bookCollectionBookLocal = _collectionBook.get(_cursor.getLong(_cursorIndexOfBookId));
            _result = new BookmarkDTO(_item_1,_bookCollectionBookLocal);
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
        // The statement is released only when the callable is finalized, because the LiveData may
        // run the same bound statement many times.
        _statement.release();
      }
    });
  }

  @Override
  public Object getBookmarkInfoSync(final long bookmarkId,
      Continuation<? super BookmarkDTO> continuation) {
    final String _sql = "SELECT * FROM BookmarkLocal WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookmarkId);
    // The false flag runs this as a plain read without a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<BookmarkDTO>() {
      @Override
      public BookmarkDTO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfTrackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trackUrl");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final LongSparseArray<BookLocal> _collectionBook = new LongSparseArray<BookLocal>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
            _collectionBook.put(_tmpKey, null);
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_collectionBook);
          final BookmarkDTO _result;
          // Like the LiveData version, only the first row is used, and an absent id yields null.
          if (_cursor.moveToFirst()) {
            final BookmarkLocal _item_1;
            if ((_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookId) && _cursor.isNull(_cursorIndexOfTrackUrl) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfTrackId) && _cursor.isNull(_cursorIndexOfCreateTime))) {
              _item_1 = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpBookId;
              _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
              final String _tmpTrackUrl;
              _tmpTrackUrl = _cursor.getString(_cursorIndexOfTrackUrl);
              final long _tmpTime;
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              final long _tmpTrackId;
              _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              _item_1 = new BookmarkLocal(_tmpId,_tmpBookId,_tmpTrackUrl,_tmpTime,_tmpText,_tmpTrackId,_tmpCreateTime);
            }
            final BookLocal _bookCollectionBookLocal = _collectionBook.get(_cursor.getLong(_cursorIndexOfBookId));
            _result = new BookmarkDTO(_item_1,_bookCollectionBookLocal);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query runs exactly once here, so the statement is released right after the cursor
          // closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Fills the values of the given map, keyed by book id, with BookLocal rows. Keys that have no
   * matching row keep their existing value, which is null as the callers pass it in.
   */
  private void __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(
      final LongSparseArray<BookLocal> _map) {
    // An empty map needs no query and would otherwise produce an empty IN () list.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batching example: with the limit called L and 2L+5 keys, the loop makes two full recursive
      // calls of L keys each, and the tail call after the loop handles the last 5.
      LongSparseArray<BookLocal> _tmpInnerMap = new LongSparseArray<BookLocal>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys are copied in the map's ascending key order, so each batch is a contiguous slice.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_tmpInnerMap);
          // The recursive call fills the batch map, so its results are copied back into the
          // caller's map before a fresh batch map replaces it.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<BookLocal>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial batch, when the key count is not a multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipBookLocalAscomGarvedexAbookSourceStorageLocalDataBookBookLocal(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Explicit column list, where the serie, author and reader fields are stored as prefixed
    // columns of the same BookLocal row.
    _stringBuilder.append("SELECT `id`,`title`,`description`,`imageUrl`,`rate`,`rateCount`,`favorite`,`totalTime`,`totalSize`,`readingProgress`,`timeCreated`,`favoriteChangeTime`,`serieid`,`seriename`,`seriebookId`,`authorid`,`authorname`,`authorbooksCount`,`authorbookId`,`readerid`,`readername`,`readerbooksCount`,`readerbookId` FROM `BookLocal` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Appends one ? placeholder per key, separated by commas, so the placeholder count matches the
    // binds below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, no row can be matched to a key, so every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfRateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rateCount");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfReadingProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "readingProgress");
      final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
      final int _cursorIndexOfFavoriteChangeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteChangeTime");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "serieid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriename");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriebookId");
      final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "authorid");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "authorname");
      final int _cursorIndexOfBooksCount = CursorUtil.getColumnIndexOrThrow(_cursor, "authorbooksCount");
      final int _cursorIndexOfBookId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "authorbookId");
      final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "readerid");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "readername");
      final int _cursorIndexOfBooksCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "readerbooksCount");
      final int _cursorIndexOfBookId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "readerbookId");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only ids that were requested are stored, which guards against rows that do not belong to
        // this batch.
        if (_map.containsKey(_tmpKey)) {
          final BookLocal _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          final SerieLocal _tmpBookSerieLocal;
          // The series is null only when all three series columns are null. Its id is a nullable
          // Long, so a row with a name but no id still builds a SerieLocal.
          if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBookId)) {
            _tmpBookSerieLocal = null;
          } else {
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId_2)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_2);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _tmpBookSerieLocal = new SerieLocal(_tmpId_1,_tmpName,_tmpBookId);
          }
          final AuthorLocal _tmpBookAuthorLocal;
          // Author and reader below follow the same rule: they are null only when all four of
          // their columns are null.
          if (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfBooksCount) && _cursor.isNull(_cursorIndexOfBookId_1)) {
            _tmpBookAuthorLocal = null;
          } else {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId_3);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            final int _tmpBooksCount;
            _tmpBooksCount = _cursor.getInt(_cursorIndexOfBooksCount);
            final long _tmpBookId_1;
            _tmpBookId_1 = _cursor.getLong(_cursorIndexOfBookId_1);
            _tmpBookAuthorLocal = new AuthorLocal(_tmpId_2,_tmpName_1,_tmpBooksCount,_tmpBookId_1);
          }
          final ReaderLocal _tmpBookReaderLocal;
          if (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfBooksCount_1) && _cursor.isNull(_cursorIndexOfBookId_2)) {
            _tmpBookReaderLocal = null;
          } else {
            final long _tmpId_3;
            _tmpId_3 = _cursor.getLong(_cursorIndexOfId_4);
            final String _tmpName_2;
            _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
            final int _tmpBooksCount_1;
            _tmpBooksCount_1 = _cursor.getInt(_cursorIndexOfBooksCount_1);
            final long _tmpBookId_2;
            _tmpBookId_2 = _cursor.getLong(_cursorIndexOfBookId_2);
            _tmpBookReaderLocal = new ReaderLocal(_tmpId_3,_tmpName_2,_tmpBooksCount_1,_tmpBookId_2);
          }
          final double _tmpRate;
          _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
          final int _tmpRateCount;
          _tmpRateCount = _cursor.getInt(_cursorIndexOfRateCount);
          final boolean _tmpFavorite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          // favorite is stored as an integer; any nonzero value reads as true.
          _tmpFavorite = _tmp != 0;
          final long _tmpTotalTime;
          _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
          final float _tmpTotalSize;
          _tmpTotalSize = _cursor.getFloat(_cursorIndexOfTotalSize);
          final float _tmpReadingProgress;
          _tmpReadingProgress = _cursor.getFloat(_cursorIndexOfReadingProgress);
          final long _tmpTimeCreated;
          _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
          final long _tmpFavoriteChangeTime;
          _tmpFavoriteChangeTime = _cursor.getLong(_cursorIndexOfFavoriteChangeTime);
          _item_1 = new BookLocal(_tmpId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpBookSerieLocal,_tmpBookAuthorLocal,_tmpBookReaderLocal,_tmpRate,_tmpRateCount,_tmpFavorite,_tmpTotalTime,_tmpTotalSize,_tmpReadingProgress,_tmpTimeCreated,_tmpFavoriteChangeTime);
          // Replaces the null placeholder for this id with the loaded book.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is released even if reading a column throws.
      _cursor.close();
    }
  }
}
