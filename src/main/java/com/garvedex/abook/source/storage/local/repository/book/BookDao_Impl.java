/*
 * Implements BookDao on a RoomDatabase. Writes go through insertion, update and deletion adapters
 * and shared statements that are all built once in the constructor. Reads build a RoomSQLiteQuery
 * per call. Suspending methods hand a Callable to CoroutinesRoom.execute, paging methods return
 * factories of LimitOffsetDataSource, and live methods return LiveData from the invalidation
 * tracker. Every BookDTO read ends in __bookDTOsFromCursor, which loads tracks, genres, authors
 * and readers for all rows at once through batched IN queries. Multi-step writes run the
 * interface's own body inside withTransaction so that their steps commit or roll back together.
 */
package com.garvedex.abook.source.storage.local.repository.book;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import com.garvedex.abook.source.storage.local.data.BookProgressLocal;
import com.garvedex.abook.source.storage.local.data.GenreLocal;
import com.garvedex.abook.source.storage.local.data.SerieLocal;
import com.garvedex.abook.source.storage.local.data.TrackLocal;
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal;
import com.garvedex.abook.source.storage.local.data.author.BookWithAuthor;
import com.garvedex.abook.source.storage.local.data.book.BookDTO;
import com.garvedex.abook.source.storage.local.data.book.BookLocal;
import com.garvedex.abook.source.storage.local.data.book.FullBookDTO;
import com.garvedex.abook.source.storage.local.data.categories.BookWithCategory;
import com.garvedex.abook.source.storage.local.data.genres.BookWithGenre;
import com.garvedex.abook.source.storage.local.data.latest.LatestBook;
import com.garvedex.abook.source.storage.local.data.popular.PopularBook;
import com.garvedex.abook.source.storage.local.data.reader.BookWithReader;
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal;
import com.garvedex.abook.source.storage.local.data.top.BookTop;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * One instance serves one database. All its fields are final and set in the constructor, so every
 * call shares the same adapters and statement holders.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  // All transactions, queries and table invalidation go through this database. It is also the lock
  // that the adapters and shared statements are bound to.
  private final RoomDatabase __db;

  // Its INSERT OR IGNORE keeps an already stored book as it is. Only the update adapter overwrites
  // a book.
  private final EntityInsertionAdapter<BookLocal> __insertionAdapterOfBookLocal;

  // Track writes use INSERT OR REPLACE, so saving a track again overwrites the stored row it
  // conflicts with.
  private final EntityInsertionAdapter<TrackLocal> __insertionAdapterOfTrackLocal;

  // Inserts category links and turns an id of 0 into NULL, as the query below shows.
  private final EntityInsertionAdapter<BookWithCategory> __insertionAdapterOfBookWithCategory;

  private final EntityInsertionAdapter<BookWithGenre> __insertionAdapterOfBookWithGenre;

  // The three position tables behind the latest, popular and top lists each have their own adapter
  // and clear statement.
  private final EntityInsertionAdapter<LatestBook> __insertionAdapterOfLatestBook;

  private final EntityInsertionAdapter<PopularBook> __insertionAdapterOfPopularBook;

  private final EntityInsertionAdapter<BookTop> __insertionAdapterOfBookTop;

  private final EntityInsertionAdapter<BookWithAuthor> __insertionAdapterOfBookWithAuthor;

  private final EntityInsertionAdapter<BookWithReader> __insertionAdapterOfBookWithReader;

  // Saves reading progress and replaces any row it conflicts with.
  private final EntityInsertionAdapter<BookProgressLocal> __insertionAdapterOfBookProgressLocal;

  // Deletes by id only. The other fields of the passed book are ignored.
  private final EntityDeletionOrUpdateAdapter<BookLocal> __deletionAdapterOfBookLocal;

  // Matches the link row by its id and rewrites every column, replacing other rows that would then
  // conflict.
  private final EntityDeletionOrUpdateAdapter<BookWithCategory> __updateAdapterOfBookWithCategory;

  // Matches the book by id and overwrites all 23 columns, including the flattened serie, author
  // and reader fields.
  private final EntityDeletionOrUpdateAdapter<BookLocal> __updateAdapterOfBookLocal;

  // The four SharedSQLiteStatement holders hand a compiled statement to one caller at a time
  // through acquire, and each caller must release it after use.
  private final SharedSQLiteStatement __preparedStmtOfClearLatestBooks;

  private final SharedSQLiteStatement __preparedStmtOfClearPopularBooks;

  private final SharedSQLiteStatement __preparedStmtOfClearTopBooks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromCategory;

  // Only builds the adapter and statement objects. No SQL is run against the database here.
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookLocal = new EntityInsertionAdapter<BookLocal>(__db) {
      @Override
      public String createQuery() {
        // The 23 placeholders follow the column list. bind below must fill positions 1 to 23 in
        // that same order. Serie, author and reader are flattened into prefixed columns such as
        // serieid and authorname.
        return "INSERT OR IGNORE INTO `BookLocal` (`id`,`title`,`description`,`imageUrl`,`rate`,`rateCount`,`favorite`,`totalTime`,`totalSize`,`readingProgress`,`timeCreated`,`favoriteChangeTime`,`serieid`,`seriename`,`seriebookId`,`authorid`,`authorname`,`authorbooksCount`,`authorbookId`,`readerid`,`readername`,`readerbooksCount`,`readerbookId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookLocal value) {
        // Positions 1 to 12 are the book's own fields. 13 to 15 are the serie, 16 to 19 the author
        // and 20 to 23 the reader.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getTitle()); }
        if (value.getDescription() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getDescription()); }
        if (value.getImageUrl() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getImageUrl()); }
        stmt.bindDouble(5, value.getRate());
        stmt.bindLong(6, value.getRateCount());
        // favorite is stored as 1 or 0, which is what getFavorites filters on with favorite = 1.
        final int _tmp = value.getFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getTotalTime());
        stmt.bindDouble(9, value.getTotalSize());
        stmt.bindDouble(10, value.getReadingProgress());
        stmt.bindLong(11, value.getTimeCreated());
        stmt.bindLong(12, value.getFavoriteChangeTime());
        // A book without a serie writes NULL into all three serie columns. If a serie is present,
        // its id may still be null on its own.
        final SerieLocal _tmpSerie = value.getSerie();
        if(_tmpSerie != null) {
          if (_tmpSerie.getId() == null) { stmt.bindNull(13); } else { stmt.bindLong(13, _tmpSerie.getId()); }
          if (_tmpSerie.getName() == null) { stmt.bindNull(14); } else { stmt.bindString(14, _tmpSerie.getName()); }
          stmt.bindLong(15, _tmpSerie.getBookId());
        } else {
          stmt.bindNull(13);
        stmt.bindNull(14);
        stmt.bindNull(15);
        }
        // Without an author, all four author columns are NULL. Otherwise id, booksCount and bookId
        // are always written as numbers.
        final AuthorLocal _tmpAuthor = value.getAuthor();
        if(_tmpAuthor != null) {
          stmt.bindLong(16, _tmpAuthor.getId());
          if (_tmpAuthor.getName() == null) { stmt.bindNull(17); } else { stmt.bindString(17, _tmpAuthor.getName()); }
          stmt.bindLong(18, _tmpAuthor.getBooksCount());
          stmt.bindLong(19, _tmpAuthor.getBookId());
        } else {
          stmt.bindNull(16);
        stmt.bindNull(17);
        stmt.bindNull(18);
        stmt.bindNull(19);
        }
        // Reader columns follow the same rule as the author columns.
        final ReaderLocal _tmpReader = value.getReader();
        if(_tmpReader != null) {
          stmt.bindLong(20, _tmpReader.getId());
          if (_tmpReader.getName() == null) { stmt.bindNull(21); } else { stmt.bindString(21, _tmpReader.getName()); }
          stmt.bindLong(22, _tmpReader.getBooksCount());
          stmt.bindLong(23, _tmpReader.getBookId());
        } else {
          stmt.bindNull(20);
        stmt.bindNull(21);
        stmt.bindNull(22);
        stmt.bindNull(23);
        }
      }
    };
    this.__insertionAdapterOfTrackLocal = new EntityInsertionAdapter<TrackLocal>(__db) {
      @Override
      public String createQuery() {
        // A conflicting track row is replaced, so saving a track with the same id again overwrites
        // its name, time and url.
        return "INSERT OR REPLACE INTO `TrackLocal` (`id`,`name`,`bookId`,`time`,`url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackLocal value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getName()); }
        stmt.bindLong(3, value.getBookId());
        stmt.bindLong(4, value.getTime());
        if (value.getUrl() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getUrl()); }
      }
    };
    this.__insertionAdapterOfBookWithCategory = new EntityInsertionAdapter<BookWithCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new link without an id gets one from the
        // database, while a non-zero id replaces the row that holds it.
        return "INSERT OR REPLACE INTO `BookWithCategory` (`bookId`,`categoryId`,`id`,`timeCreated`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookWithCategory value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getCategoryId());
        // Position 3 feeds the nullif, so this value is what decides between a new row and a
        // replaced one.
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getTimeCreated());
      }
    };
    this.__insertionAdapterOfBookWithGenre = new EntityInsertionAdapter<BookWithGenre>(__db) {
      @Override
      public String createQuery() {
        // Unlike BookWithCategory, the id is bound exactly as given, with no nullif.
        return "INSERT OR REPLACE INTO `BookWithGenre` (`bookId`,`genreId`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookWithGenre value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getGenreId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfLatestBook = new EntityInsertionAdapter<LatestBook>(__db) {
      @Override
      public String createQuery() {
        // Position 2 is the book's place in the latest list. getByCategoryIdLatestBooksPaging
        // sorts on it in ascending order.
        return "INSERT OR REPLACE INTO `LatestBook` (`bookId`,`latestPosition`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LatestBook value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getLatestPosition());
      }
    };
    this.__insertionAdapterOfPopularBook = new EntityInsertionAdapter<PopularBook>(__db) {
      @Override
      public String createQuery() {
        // popularPosition sets the order of getByCategoryIdPopularBooksPaging, lowest first.
        return "INSERT OR REPLACE INTO `PopularBook` (`bookId`,`popularPosition`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularBook value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getPopularPosition());
      }
    };
    this.__insertionAdapterOfBookTop = new EntityInsertionAdapter<BookTop>(__db) {
      @Override
      public String createQuery() {
        // ratingPosition sets the order of getByCategoryIdTopBooksPaging, lowest first.
        return "INSERT OR REPLACE INTO `BookTop` (`bookId`,`ratingPosition`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookTop value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getRatingPosition());
      }
    };
    this.__insertionAdapterOfBookWithAuthor = new EntityInsertionAdapter<BookWithAuthor>(__db) {
      @Override
      public String createQuery() {
        // Links a book to an author. getBooksByAuthorPaging and getCountByAuthor read these rows
        // by authorId.
        return "INSERT OR REPLACE INTO `BookWithAuthor` (`bookId`,`authorId`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookWithAuthor value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getAuthorId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfBookWithReader = new EntityInsertionAdapter<BookWithReader>(__db) {
      @Override
      public String createQuery() {
        // Links a book to a reader. getBooksByReaderPaging and getCountByReader read these rows by
        // readerId.
        return "INSERT OR REPLACE INTO `BookWithReader` (`bookId`,`readerId`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookWithReader value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getReaderId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__insertionAdapterOfBookProgressLocal = new EntityInsertionAdapter<BookProgressLocal>(__db) {
      @Override
      public String createQuery() {
        // Every save writes all four progress fields, and any conflicting row is replaced.
        // getBookProgress then returns the first row for the bookId.
        return "INSERT OR REPLACE INTO `BookProgressLocal` (`bookId`,`trackNumber`,`trackProgress`,`trackPercentPosition`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookProgressLocal value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getTrackNumber());
        stmt.bindLong(3, value.getTrackProgress());
        stmt.bindLong(4, value.getTrackPercentPosition());
      }
    };
    // Removes only the BookLocal row. Its tracks, links and position rows are untouched by this
    // statement.
    this.__deletionAdapterOfBookLocal = new EntityDeletionOrUpdateAdapter<BookLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BookLocal` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookLocal value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookWithCategory = new EntityDeletionOrUpdateAdapter<BookWithCategory>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at position 3 for SET and at position 5 for WHERE, so the row
        // keeps its id. OR REPLACE deletes other rows that would violate a unique constraint after
        // the update.
        return "UPDATE OR REPLACE `BookWithCategory` SET `bookId` = ?,`categoryId` = ?,`id` = ?,`timeCreated` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookWithCategory value) {
        stmt.bindLong(1, value.getBookId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getTimeCreated());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfBookLocal = new EntityDeletionOrUpdateAdapter<BookLocal>(__db) {
      @Override
      public String createQuery() {
        // Overwrites every column of the book with the given values. A stale object written here
        // therefore undoes newer changes such as favorite or readingProgress.
        return "UPDATE OR REPLACE `BookLocal` SET `id` = ?,`title` = ?,`description` = ?,`imageUrl` = ?,`rate` = ?,`rateCount` = ?,`favorite` = ?,`totalTime` = ?,`totalSize` = ?,`readingProgress` = ?,`timeCreated` = ?,`favoriteChangeTime` = ?,`serieid` = ?,`seriename` = ?,`seriebookId` = ?,`authorid` = ?,`authorname` = ?,`authorbooksCount` = ?,`authorbookId` = ?,`readerid` = ?,`readername` = ?,`readerbooksCount` = ?,`readerbookId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookLocal value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getTitle()); }
        if (value.getDescription() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getDescription()); }
        if (value.getImageUrl() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getImageUrl()); }
        stmt.bindDouble(5, value.getRate());
        stmt.bindLong(6, value.getRateCount());
        final int _tmp = value.getFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getTotalTime());
        stmt.bindDouble(9, value.getTotalSize());
        stmt.bindDouble(10, value.getReadingProgress());
        stmt.bindLong(11, value.getTimeCreated());
        stmt.bindLong(12, value.getFavoriteChangeTime());
        final SerieLocal _tmpSerie = value.getSerie();
        if(_tmpSerie != null) {
          if (_tmpSerie.getId() == null) { stmt.bindNull(13); } else { stmt.bindLong(13, _tmpSerie.getId()); }
          if (_tmpSerie.getName() == null) { stmt.bindNull(14); } else { stmt.bindString(14, _tmpSerie.getName()); }
          stmt.bindLong(15, _tmpSerie.getBookId());
        } else {
          stmt.bindNull(13);
        stmt.bindNull(14);
        stmt.bindNull(15);
        }
        final AuthorLocal _tmpAuthor = value.getAuthor();
        if(_tmpAuthor != null) {
          stmt.bindLong(16, _tmpAuthor.getId());
          if (_tmpAuthor.getName() == null) { stmt.bindNull(17); } else { stmt.bindString(17, _tmpAuthor.getName()); }
          stmt.bindLong(18, _tmpAuthor.getBooksCount());
          stmt.bindLong(19, _tmpAuthor.getBookId());
        } else {
          stmt.bindNull(16);
        stmt.bindNull(17);
        stmt.bindNull(18);
        stmt.bindNull(19);
        }
        final ReaderLocal _tmpReader = value.getReader();
        if(_tmpReader != null) {
          stmt.bindLong(20, _tmpReader.getId());
          if (_tmpReader.getName() == null) { stmt.bindNull(21); } else { stmt.bindString(21, _tmpReader.getName()); }
          stmt.bindLong(22, _tmpReader.getBooksCount());
          stmt.bindLong(23, _tmpReader.getBookId());
        } else {
          stmt.bindNull(20);
        stmt.bindNull(21);
        stmt.bindNull(22);
        stmt.bindNull(23);
        }
        // Position 24 is the WHERE id. With no row of that id, nothing changes and no error is
        // raised.
        stmt.bindLong(24, value.getId());
      }
    };
    this.__preparedStmtOfClearLatestBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the whole LatestBook table. It touches no BookLocal rows and no category links.
        final String _query = "DELETE FROM LatestBook";
        return _query;
      }
    };
    this.__preparedStmtOfClearPopularBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the whole PopularBook table.
        final String _query = "DELETE FROM PopularBook";
        return _query;
      }
    };
    this.__preparedStmtOfClearTopBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the whole BookTop table.
        final String _query = "DELETE FROM BookTop";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the link of one book from one category. Parameter 1 is bookId and parameter 2 is
        // categoryId.
        final String _query = "DELETE FROM BookWithCategory WHERE bookId = ? AND categoryId = ?";
        return _query;
      }
    };
  }

  // Resolves to the row id of the inserted link, which is the id the database assigned when the
  // passed id was 0.
  @Override
  public Object insertToCategory(final BookWithCategory book, final Continuation<? super Long> continuation) {
    // true runs the Callable on Room's transaction executor, so writes are serialized with other
    // transactions.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful runs only after the insert succeeds. If the insert throws,
        // endTransaction in the finally rolls everything back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfBookWithCategory.insertAndReturnId(book);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the row id of the inserted genre link.
  @Override
  public Object insertToGenre(final BookWithGenre book, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfBookWithGenre.insertAndReturnId(book);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the row id of the inserted LatestBook row.
  @Override
  public Object insertToLatest(final LatestBook book, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfLatestBook.insertAndReturnId(book);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the row id of the inserted PopularBook row.
  @Override
  public Object insertToPopular(final PopularBook book, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfPopularBook.insertAndReturnId(book);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the row id of the inserted BookTop row.
  @Override
  public Object insertToTop(final BookTop book, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfBookTop.insertAndReturnId(book);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the row id of the inserted author link.
  @Override
  public Object insertToAuthor(final BookWithAuthor book, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfBookWithAuthor.insertAndReturnId(book);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Resolves to the row id of the inserted reader link.
  @Override
  public Object insertToReader(final BookWithReader book, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfBookWithReader.insertAndReturnId(book);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Uses insert rather than insertAndReturnId, so the caller gets Unit and no row id.
  @Override
  public Object saveBookProgress(final BookProgressLocal bookProgressLocal, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookProgressLocal.insert(bookProgressLocal);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Because of INSERT OR IGNORE, a book whose id is already stored is silently skipped and the
  // stored values remain.
  @Override
  public Object insert(final BookLocal bookLocal, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookLocal.insert(bookLocal);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // All tracks go in within one transaction. If one fails, none of them are kept.
  @Override
  public Object insert(final List<TrackLocal> tracks, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrackLocal.insert(tracks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes by id. A book that is not stored causes no change and no error.
  @Override
  public Object delete(final BookLocal book, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBookLocal.handle(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites the link found by its id. An id with no stored row updates nothing.
  @Override
  public Object updateBookWithCategory(final BookWithCategory book, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBookWithCategory.handle(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites the stored book with this object, matched by id.
  @Override
  public Object update(final BookLocal book, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBookLocal.handle(book);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's own body of insertAllBookWithGenres inside withTransaction. The DAO calls
  // made there join that one transaction, so a failure rolls back every row written before it.
  @Override
  public Object insertAllBookWithGenres(final List<FullBookDTO> list, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return BookDao.DefaultImpls.insertAllBookWithGenres(BookDao_Impl.this, list, __cont);
      }
    }, continuation);
  }

  // offset and list are passed unchanged to the interface body, which runs as a single
  // transaction.
  @Override
  public Object insertAllTopBooks(final int offset, final List<FullBookDTO> list, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return BookDao.DefaultImpls.insertAllTopBooks(BookDao_Impl.this, offset, list, __cont);
      }
    }, continuation);
  }

  // Same transactional wrapping as insertAllTopBooks, over the interface body of
  // insertAllPopularBooksByPosition.
  @Override
  public Object insertAllPopularBooksByPosition(final int offset, final List<FullBookDTO> list, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return BookDao.DefaultImpls.insertAllPopularBooksByPosition(BookDao_Impl.this, offset, list, __cont);
      }
    }, continuation);
  }

  // Same transactional wrapping, over the interface body of insertAllLatestBooks.
  @Override
  public Object insertAllLatestBooks(final int offset, final List<FullBookDTO> list, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return BookDao.DefaultImpls.insertAllLatestBooks(BookDao_Impl.this, offset, list, __cont);
      }
    }, continuation);
  }

  // All books of the list are saved in one transaction by the interface body of insertAll.
  @Override
  public Object insertAll(final List<BookDTO> list, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return BookDao.DefaultImpls.insertAll(BookDao_Impl.this, list, __cont);
      }
    }, continuation);
  }

  // The removals for all booksIds commit together or not at all.
  @Override
  public Object deleteBooksFromCategory(final List<Long> booksIds, final long categoryId, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return BookDao.DefaultImpls.deleteBooksFromCategory(BookDao_Impl.this, booksIds, categoryId, __cont);
      }
    }, continuation);
  }

  // The statement is acquired before the transaction begins and released only after
  // endTransaction, so no other caller uses it while the delete is still open.
  @Override
  public Object clearLatestBooks(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearLatestBooks.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearLatestBooks.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same acquire, run and release order as clearLatestBooks, on PopularBook.
  @Override
  public Object clearPopularBooks(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPopularBooks.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearPopularBooks.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same acquire, run and release order as clearLatestBooks, on BookTop.
  @Override
  public Object clearTopBooks(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTopBooks.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearTopBooks.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deleting a link that does not exist changes nothing and raises no error.
  @Override
  public Object deleteFromCategory(final long bookId, final long categoryId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromCategory.acquire();
        // Arguments are bound before the transaction opens. The reused statement holds them until
        // release clears them.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, bookId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, categoryId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFromCategory.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every stored book, oldest timeCreated first, each with its tracks, genres, authors and
  // readers.
  @Override
  public Object getAll(final Continuation<? super List<BookDTO>> continuation) {
    final String _sql = "SELECT * FROM BookLocal ORDER BY timeCreated";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs as a transaction because __bookDTOsFromCursor issues up to four more queries. Inside
    // one transaction they all see the same data as the main query.
    return CoroutinesRoom.execute(__db, true, new Callable<List<BookDTO>>() {
      @Override
      public List<BookDTO> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<BookDTO> _result = __bookDTOsFromCursor(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // release returns the query object to Room's pool, so _statement cannot be used after
            // this point.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The statement is acquired once and shared by every data source the factory creates, so it is
  // never released here.
  @Override
  public DataSource.Factory<Integer, BookDTO> getAllPaging() {
    final String _sql = "SELECT * FROM BookLocal ORDER BY timeCreated";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        // The listed tables cover every table __bookDTOsFromCursor reads. A change to any of them
        // invalidates the current data source, and paging then builds a new one. true runs the
        // count, the page and the relation lookups in one transaction.
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // false uses the plain query executor with no transaction, because there is a single query and
  // no relations to load.
  @Override
  public Object getAllCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(id) FROM BookLocal";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields one row, so the result is the number of books, and 0 when the
          // table is empty.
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

  // Resolves to the book only if it is linked to that category, otherwise to null.
  @Override
  public Object getByCategoryAndBookId(final long bookId, final long categoryId, final Continuation<? super BookDTO> continuation) {
    // The first parameter is bookId and the second is categoryId, matching the argument order of
    // the method.
    final String _sql = "SELECT BookLocal.* FROM BookLocal, BookWithCategory WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.bookId == ? AND BookWithCategory.categoryId == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.execute(__db, true, new Callable<BookDTO>() {
      @Override
      public BookDTO call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<BookDTO> _list = __bookDTOsFromCursor(_cursor);
            // If the book has several links in the category, the join returns one row per link and
            // only the first one is kept.
            final BookDTO _result = _list.isEmpty() ? null : _list.get(0);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // There is no GROUP BY here, so a book linked to the category twice appears twice. The result
  // has no ORDER BY, so its order is not defined.
  @Override
  public Object getByCategoryId(final long categoryId, final Continuation<? super List<BookDTO>> continuation) {
    final String _sql = "SELECT BookLocal.* FROM BookLocal, BookWithCategory WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.execute(__db, true, new Callable<List<BookDTO>>() {
      @Override
      public List<BookDTO> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<BookDTO> _result = __bookDTOsFromCursor(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // GROUP BY BookLocal.id lists each book once even with several links. Books whose link was
  // created most recently come first.
  @Override
  public DataSource.Factory<Integer, BookDTO> getByCategoryIdPaging(final long categoryId) {
    final String _sql = "SELECT BookLocal.* FROM BookLocal, BookWithCategory WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? GROUP BY BookLocal.id ORDER BY BookWithCategory.timeCreated DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        // BookWithCategory is watched too, so adding or removing a link reloads the paged list.
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal","BookWithCategory") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // Resolves to the book with that id, or null when none is stored.
  @Override
  public Object getById(final long id, final Continuation<? super BookDTO> continuation) {
    final String _sql = "SELECT * FROM BookLocal WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, true, new Callable<BookDTO>() {
      @Override
      public BookDTO call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<BookDTO> _list = __bookDTOsFromCursor(_cursor);
            final BookDTO _result = _list.isEmpty() ? null : _list.get(0);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A book appears only if it is in the category and also has a LatestBook row. For positions 3, 0
  // and 7, the order is 0, 3, 7.
  @Override
  public DataSource.Factory<Integer, BookDTO> getByCategoryIdLatestBooksPaging(final long categoryId) {
    final String _sql = "SELECT BookLocal.* FROM BookLocal, BookWithCategory, LatestBook WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? AND LatestBook.bookId == BookWithCategory.bookId GROUP BY LatestBook.bookId ORDER BY LatestBook.latestPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        // LatestBook is watched, so clearLatestBooks followed by insertToLatest reloads the list.
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal","BookWithCategory","LatestBook") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // Same shape as the latest list, joined on PopularBook and ordered by popularPosition.
  @Override
  public DataSource.Factory<Integer, BookDTO> getByCategoryIdPopularBooksPaging(final long categoryId) {
    final String _sql = "SELECT BookLocal.* FROM BookLocal, BookWithCategory, PopularBook WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? AND PopularBook.bookId == BookWithCategory.bookId GROUP BY PopularBook.bookId ORDER BY PopularBook.popularPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal","BookWithCategory","PopularBook") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // Same shape as the latest list, joined on BookTop and ordered by ratingPosition.
  @Override
  public DataSource.Factory<Integer, BookDTO> getByCategoryIdTopBooksPaging(final long categoryId) {
    final String _sql = "SELECT BookLocal.* FROM BookLocal, BookWithCategory, BookTop WHERE BookLocal.id == BookWithCategory.bookId AND BookWithCategory.categoryId == ? AND BookTop.bookId == BookWithCategory.bookId GROUP BY BookTop.bookId ORDER BY BookTop.ratingPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal","BookWithCategory","BookTop") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // Raw LatestBook rows with no related data and no defined order.
  @Override
  public Object getAllLatestBooks(final Continuation<? super List<LatestBook>> continuation) {
    final String _sql = "SELECT * FROM LatestBook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<LatestBook>>() {
      @Override
      public List<LatestBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the query's column order does not matter. A missing
          // column throws.
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          // The list is sized to the row count up front, so it never grows while being filled.
          final List<LatestBook> _result = new ArrayList<LatestBook>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LatestBook _item;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            _item = new LatestBook(_tmpBookId,_tmpLatestPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Raw PopularBook rows with no related data and no defined order.
  @Override
  public Object getAllPopularBooks(final Continuation<? super List<PopularBook>> continuation) {
    final String _sql = "SELECT * FROM PopularBook";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<PopularBook>>() {
      @Override
      public List<PopularBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfPopularPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "popularPosition");
          final List<PopularBook> _result = new ArrayList<PopularBook>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PopularBook _item;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpPopularPosition;
            _tmpPopularPosition = _cursor.getInt(_cursorIndexOfPopularPosition);
            _item = new PopularBook(_tmpBookId,_tmpPopularPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Raw BookTop rows with no related data and no defined order.
  @Override
  public Object getAllTopBooks(final Continuation<? super List<BookTop>> continuation) {
    final String _sql = "SELECT * FROM BookTop";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BookTop>>() {
      @Override
      public List<BookTop> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfRatingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingPosition");
          final List<BookTop> _result = new ArrayList<BookTop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookTop _item;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpRatingPosition;
            _tmpRatingPosition = _cursor.getInt(_cursorIndexOfRatingPosition);
            _item = new BookTop(_tmpBookId,_tmpRatingPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Every category link of every book, in no defined order.
  @Override
  public Object getAllCategoryBooks(final Continuation<? super List<BookWithCategory>> continuation) {
    final String _sql = "SELECT * FROM BookWithCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BookWithCategory>>() {
      @Override
      public List<BookWithCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final List<BookWithCategory> _result = new ArrayList<BookWithCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookWithCategory _item;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTimeCreated;
            _tmpTimeCreated = _cursor.getLong(_cursorIndexOfTimeCreated);
            _item = new BookWithCategory(_tmpBookId,_tmpCategoryId,_tmpId,_tmpTimeCreated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs the same query as getById and returns the first book found, or null.
  @Override
  public Object getBookInfo(final long id, final Continuation<? super BookDTO> continuation) {
    final String _sql = "SELECT * FROM BookLocal WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, true, new Callable<BookDTO>() {
      @Override
      public BookDTO call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<BookDTO> _list = __bookDTOsFromCursor(_cursor);
            final BookDTO _result = _list.isEmpty() ? null : _list.get(0);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // IN (subquery) lists each book once, even when it is linked to the author more than once. Books
  // are ordered by timeCreated, oldest first.
  @Override
  public DataSource.Factory<Integer, BookDTO> getBooksByAuthorPaging(final long id) {
    final String _sql = "SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithAuthor WHERE authorId = ?) ORDER BY timeCreated";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal","BookWithAuthor") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // Uses the same filter as getBooksByAuthorPaging, so the count matches the number of books that
  // paging delivers.
  @Override
  public Object getCountByAuthor(final long id, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(id) FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithAuthor WHERE authorId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
    }, continuation);
  }

  // Paged books of one genre, found through BookWithGenre, oldest first.
  @Override
  public DataSource.Factory<Integer, BookDTO> getBooksByGenrePaging(final long id) {
    final String _sql = "SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithGenre WHERE genreId = ?) ORDER BY timeCreated";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal","BookWithGenre") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // Uses the same filter as getBooksByGenrePaging, so both give the same total.
  @Override
  public Object getCountByGenre(final long id, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(id) FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithGenre WHERE genreId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
    }, continuation);
  }

  // Paged books of one reader, found through BookWithReader, oldest first.
  @Override
  public DataSource.Factory<Integer, BookDTO> getBooksByReaderPaging(final long id) {
    final String _sql = "SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithReader WHERE readerId = ?) ORDER BY timeCreated";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal","BookWithReader") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // Uses the same filter as getBooksByReaderPaging, so both give the same total.
  @Override
  public Object getCountByReader(final long id, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(id) FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithReader WHERE readerId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
    }, continuation);
  }

  // Only books stored with favorite 1, newest favoriteChangeTime first.
  @Override
  public DataSource.Factory<Integer, BookDTO> getFavorites() {
    final String _sql = "SELECT * FROM BookLocal WHERE favorite = 1 ORDER BY BookLocal.favoriteChangeTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // str is used as the whole LIKE pattern, so any % wildcards must come from the caller. "abc"
  // alone matches only the title abc, ignoring ASCII case. No ORDER BY is given.
  @Override
  public DataSource.Factory<Integer, BookDTO> searchByNamePaging(final String str) {
    final String _sql = "SELECT * FROM BookLocal WHERE title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      // A null pattern makes LIKE yield NULL for every row, so the list stays empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    return new DataSource.Factory<Integer, BookDTO>() {
      @Override
      public LimitOffsetDataSource<BookDTO> create() {
        return new LimitOffsetDataSource<BookDTO>(__db, _statement, true, "TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal") {
          @Override
          protected List<BookDTO> convertRows(Cursor cursor) {
            return __bookDTOsFromCursor(cursor);
          }
        };
      }
    };
  }

  // Applies the same pattern rules as searchByNamePaging. Given the same text, both agree on the
  // total.
  @Override
  public Object getCountLikeName(final String name, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(id) FROM BookLocal WHERE title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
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
    }, continuation);
  }
  // The LiveData reruns the Callable whenever one of the listed tables changes while it has active
  // observers.
  @Override
  public LiveData<List<BookDTO>> getAllLive() {
    final String _sql = "SELECT * FROM BookLocal ORDER BY timeCreated";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal"}, true, new Callable<List<BookDTO>>() {
      @Override
      public List<BookDTO> call() throws Exception {
        // Runs as a transaction for the same reason as getAll, so the book rows and their
        // relations come from one consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<BookDTO> _result = __bookDTOsFromCursor(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The statement has to survive for the next rerun.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released only when the Callable is garbage-collected, because every rerun
      // of the LiveData reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits null while no book with that id is stored, and again after the book is deleted.
  @Override
  public LiveData<BookDTO> getBookInfoLive(final long id) {
    final String _sql = "SELECT * FROM BookLocal WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrackLocal","GenreLocal","AuthorLocal","ReaderLocal","BookLocal"}, true, new Callable<BookDTO>() {
      @Override
      public BookDTO call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<BookDTO> _list = __bookDTOsFromCursor(_cursor);
            final BookDTO _result = _list.isEmpty() ? null : _list.get(0);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking call that runs on the caller's thread. Its query and ordering match
  // getBooksByGenrePaging.
  @Override
  public List<BookDTO> getBooksByGenre(final long id) {
    final String _sql = "SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithGenre WHERE genreId = ?) ORDER BY timeCreated";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws when called from a coroutine inside a suspending withTransaction block, where a
    // blocking call on another thread could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final List<BookDTO> _result = __bookDTOsFromCursor(_cursor);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of one progress row. It resolves to null when the book has no saved progress.
  @Override
  public BookProgressLocal getBookProgress(final long bookId) {
    final String _sql = "SELECT * FROM BookProgressLocal WHERE bookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTrackNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackNumber");
      final int _cursorIndexOfTrackProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "trackProgress");
      final int _cursorIndexOfTrackPercentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "trackPercentPosition");
      final BookProgressLocal _result;
      // Only the first row is read. Any further rows for the same bookId are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final int _tmpTrackNumber;
        _tmpTrackNumber = _cursor.getInt(_cursorIndexOfTrackNumber);
        final long _tmpTrackProgress;
        _tmpTrackProgress = _cursor.getLong(_cursorIndexOfTrackProgress);
        final int _tmpTrackPercentPosition;
        _tmpTrackPercentPosition = _cursor.getInt(_cursorIndexOfTrackPercentPosition);
        _result = new BookProgressLocal(_tmpBookId,_tmpTrackNumber,_tmpTrackProgress,_tmpTrackPercentPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds genres through the BookWithGenre links. __bookDTOsFromCursor instead reads them by
  // GenreLocal.bookId, so the two paths can return different lists.
  @Override
  public Object getBookGenres(final long id, final Continuation<? super List<GenreLocal>> continuation) {
    final String _sql = "SELECT * FROM GenreLocal WHERE id IN (SELECT genreId FROM BookWithGenre WHERE bookId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A single query with no relations, so it runs without a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<GenreLocal>>() {
      @Override
      public List<GenreLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final List<GenreLocal> _result = new ArrayList<GenreLocal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new GenreLocal(_cursor.getLong(_cursorIndexOfId),_cursor.getLong(_cursorIndexOfBookId),_cursor.getString(_cursorIndexOfName),_cursor.getString(_cursorIndexOfImage)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Rows of a BookLocal query with their tracks, genres, authors and readers (linked by bookId).
   */
  private List<BookDTO> __bookDTOsFromCursor(final Cursor cursor) {
    // Only the id column is needed on the first pass to collect the keys for the relation queries.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final LongSparseArray<ArrayList<TrackLocal>> _collectionTracks = new LongSparseArray<ArrayList<TrackLocal>>();
    final LongSparseArray<ArrayList<GenreLocal>> _collectionGenres = new LongSparseArray<ArrayList<GenreLocal>>();
    final LongSparseArray<ArrayList<AuthorLocal>> _collectionAuthors = new LongSparseArray<ArrayList<AuthorLocal>>();
    final LongSparseArray<ArrayList<ReaderLocal>> _collectionReaders = new LongSparseArray<ArrayList<ReaderLocal>>();
    // The first pass makes one empty list per distinct book id in each of the four maps.
    while (cursor.moveToNext()) {
      final long _tmpKey = cursor.getLong(_cursorIndexOfId);
      // A repeated id keeps the lists made for its first row, so every row of that book later
      // shares the same lists.
      if (!_collectionTracks.containsKey(_tmpKey)) {
        _collectionTracks.put(_tmpKey, new ArrayList<TrackLocal>());
        _collectionGenres.put(_tmpKey, new ArrayList<GenreLocal>());
        _collectionAuthors.put(_tmpKey, new ArrayList<AuthorLocal>());
        _collectionReaders.put(_tmpKey, new ArrayList<ReaderLocal>());
      }
    }
    // Rewinds the cursor to before the first row, so that the second loop starts again from the
    // top.
    cursor.moveToPosition(-1);
    // The key index 2 points at bookId in this SELECT list, which is how each track is routed to
    // its book's list.
    __fetchRelationship(_collectionTracks, "SELECT `id`,`name`,`bookId`,`time`,`url` FROM `TrackLocal` WHERE `bookId` IN (", new __RowReader<TrackLocal>() {
      @Override
      public TrackLocal read(Cursor c) {
        return new TrackLocal(c.getLong(0), c.getString(1), c.getLong(2), c.getLong(3), c.getString(4));
      }
    }, 2);
    // Here bookId is the second selected column, so the key index is 1.
    __fetchRelationship(_collectionGenres, "SELECT `id`,`bookId`,`name`,`image` FROM `GenreLocal` WHERE `bookId` IN (", new __RowReader<GenreLocal>() {
      @Override
      public GenreLocal read(Cursor c) {
        return new GenreLocal(c.getLong(0), c.getLong(1), c.getString(2), c.getString(3));
      }
    }, 1);
    // In the author SELECT, bookId is the fourth column, which gives index 3.
    __fetchRelationship(_collectionAuthors, "SELECT `id`,`name`,`booksCount`,`bookId` FROM `AuthorLocal` WHERE `bookId` IN (", new __RowReader<AuthorLocal>() {
      @Override
      public AuthorLocal read(Cursor c) {
        return new AuthorLocal(c.getLong(0), c.getString(1), c.getInt(2), c.getLong(3));
      }
    }, 3);
    // Reader rows are keyed on the fourth column, bookId, just like authors.
    __fetchRelationship(_collectionReaders, "SELECT `id`,`name`,`booksCount`,`bookId` FROM `ReaderLocal` WHERE `bookId` IN (", new __RowReader<ReaderLocal>() {
      @Override
      public ReaderLocal read(Cursor c) {
        return new ReaderLocal(c.getLong(0), c.getString(1), c.getInt(2), c.getLong(3));
      }
    }, 3);
    // Holds one BookDTO per cursor row, duplicates included.
    final List<BookDTO> _result = new ArrayList<BookDTO>(cursor.getCount());
    while (cursor.moveToNext()) {
      final BookLocal _tmpBookEntity = __entityCursorConverter_BookLocal(cursor);
      final long _tmpKey = cursor.getLong(_cursorIndexOfId);
      // Example: rows with ids 5, 7 and 5 give three BookDTOs. The first and the third hold the
      // same four list objects.
      _result.add(new BookDTO(_tmpBookEntity, _collectionTracks.get(_tmpKey), _collectionGenres.get(_tmpKey), _collectionAuthors.get(_tmpKey), _collectionReaders.get(_tmpKey)));
    }
    return _result;
  }

  // Builds one BookLocal from the current row. It looks every column up by name, so it works for
  // both SELECT * and BookLocal.* queries.
  private BookLocal __entityCursorConverter_BookLocal(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
    final int _cursorIndexOfRateCount = CursorUtil.getColumnIndexOrThrow(cursor, "rateCount");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
    final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(cursor, "totalTime");
    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
    final int _cursorIndexOfReadingProgress = CursorUtil.getColumnIndexOrThrow(cursor, "readingProgress");
    final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(cursor, "timeCreated");
    final int _cursorIndexOfFavoriteChangeTime = CursorUtil.getColumnIndexOrThrow(cursor, "favoriteChangeTime");
    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "serieid");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "seriename");
    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(cursor, "seriebookId");
    final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "authorid");
    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "authorname");
    final int _cursorIndexOfBooksCount = CursorUtil.getColumnIndexOrThrow(cursor, "authorbooksCount");
    final int _cursorIndexOfBookId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "authorbookId");
    final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(cursor, "readerid");
    final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(cursor, "readername");
    final int _cursorIndexOfBooksCount_1 = CursorUtil.getColumnIndexOrThrow(cursor, "readerbooksCount");
    final int _cursorIndexOfBookId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "readerbookId");
    final Long _tmpSerieId;
    // The serie id is the only embedded number that keeps NULL as null.
    if (cursor.isNull(_cursorIndexOfId_1)) {
      _tmpSerieId = null;
    } else {
      _tmpSerieId = cursor.getLong(_cursorIndexOfId_1);
    }
    // The serie, author and reader objects are always created, even for a book that was saved
    // without them.
    final SerieLocal _tmpSerie = new SerieLocal(_tmpSerieId, cursor.getString(_cursorIndexOfName), cursor.getLong(_cursorIndexOfBookId));
    final AuthorLocal _tmpAuthor = new AuthorLocal(cursor.getLong(_cursorIndexOfId_2), cursor.getString(_cursorIndexOfName_1), cursor.getInt(_cursorIndexOfBooksCount), cursor.getLong(_cursorIndexOfBookId_1));
    final ReaderLocal _tmpReader = new ReaderLocal(cursor.getLong(_cursorIndexOfId_3), cursor.getString(_cursorIndexOfName_2), cursor.getInt(_cursorIndexOfBooksCount_1), cursor.getLong(_cursorIndexOfBookId_2));
    // Any non-zero favorite value reads back as true.
    final boolean _tmpFavorite = cursor.getInt(_cursorIndexOfFavorite) != 0;
    // The constructor takes serie, author and reader right after imageUrl. That differs from the
    // column order, so the arguments must stay in this order.
    return new BookLocal(cursor.getLong(_cursorIndexOfId), cursor.getString(_cursorIndexOfTitle), cursor.getString(_cursorIndexOfDescription), cursor.getString(_cursorIndexOfImageUrl), _tmpSerie, _tmpAuthor, _tmpReader, cursor.getDouble(_cursorIndexOfRate), cursor.getInt(_cursorIndexOfRateCount), _tmpFavorite, cursor.getLong(_cursorIndexOfTotalTime), cursor.getFloat(_cursorIndexOfTotalSize), cursor.getFloat(_cursorIndexOfReadingProgress), cursor.getLong(_cursorIndexOfTimeCreated), cursor.getLong(_cursorIndexOfFavoriteChangeTime));
  }

  // Builds one item from a relation row by column position. The positions must match the order of
  // the matching SELECT list.
  private interface __RowReader<T> {
    T read(Cursor cursor);
  }

  /**
   * Fills each list of _map with the rows whose key column (keyIndex of the selected columns)
   * equals the map key; keys are bound in chunks of MAX_BIND_PARAMETER_CNT.
   */
  private <T> void __fetchRelationship(final LongSparseArray<ArrayList<T>> _map, final String _select,
      final __RowReader<T> _reader, final int _keyIndex) {
    // No keys, no query. This also keeps an empty IN () out of the SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement are split into chunks of MAX_BIND_PARAMETER_CNT. With a
    // limit of 999, 2100 keys run as 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<T>> _tmpInnerMap = new LongSparseArray<ArrayList<T>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // A chunk shares the caller's list objects, so rows added while handling the chunk land in
        // the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // A full chunk never exceeds the limit, so this recursive call goes straight to the
          // query path below.
          __fetchRelationship(_tmpInnerMap, _select, _reader, _keyIndex);
          _tmpInnerMap = new LongSparseArray<ArrayList<T>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final, partly filled chunk. When the key count is an exact multiple of the
      // limit, nothing is left and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationship(_tmpInnerMap, _select, _reader, _keyIndex);
      }
      return;
    }
    // The SQL becomes the select prefix, one ? per key and a closing bracket. For 3 keys the IN
    // part is (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_select);
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Parameters are bound in the map's key order, which is ascending for a LongSparseArray.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    // No transaction is opened here. The query runs inside whatever transaction the calling read
    // opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // Rows whose key is not in the map are skipped, so stray bookIds never cause an error.
        final ArrayList<T> _tmpRelation = _map.get(_cursor.getLong(_keyIndex));
        if (_tmpRelation != null) {
          _tmpRelation.add(_reader.read(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
