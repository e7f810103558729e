/*
 * Defines, for the Room library, the local book database: the schema of nineteen tables, how that
 * schema is created, dropped, checked against an existing file and emptied, and lazily built DAO
 * objects for books, genres, series, bookmarks, authors, readers, reading-now counts and ratings.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite helper factory, so that table
 * creation, schema checks and open-time setup run when the file is opened. Each DAO getter creates
 * its DAO once and hands it this database. The same nineteen table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added or renamed in one place must be changed in all five.
 */
package com.garvedex.abook.source.storage.local.repository;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garvedex.abook.source.storage.local.repository.author.AuthorDao;
import com.garvedex.abook.source.storage.local.repository.author.AuthorDao_Impl;
import com.garvedex.abook.source.storage.local.repository.book.BookDao;
import com.garvedex.abook.source.storage.local.repository.book.BookDao_Impl;
import com.garvedex.abook.source.storage.local.repository.book.BookRatingDao;
import com.garvedex.abook.source.storage.local.repository.book.BookRatingDao_Impl;
import com.garvedex.abook.source.storage.local.repository.book.ReadingNowDao;
import com.garvedex.abook.source.storage.local.repository.book.ReadingNowDao_Impl;
import com.garvedex.abook.source.storage.local.repository.bookSeries.BookSeriesDao;
import com.garvedex.abook.source.storage.local.repository.bookSeries.BookSeriesDao_Impl;
import com.garvedex.abook.source.storage.local.repository.bookmark.BookmarkDao;
import com.garvedex.abook.source.storage.local.repository.bookmark.BookmarkDao_Impl;
import com.garvedex.abook.source.storage.local.repository.genre.GenreDao;
import com.garvedex.abook.source.storage.local.repository.genre.GenreDao_Impl;
import com.garvedex.abook.source.storage.local.repository.reader.ReaderDao;
import com.garvedex.abook.source.storage.local.repository.reader.ReaderDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that extends LocalDatabase and fills in its open helper, invalidation
 * tracker, table clearing and DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Each DAO field starts null and is set at most once, inside synchronized(this) in its getter.
  // volatile lets the unsynchronized null check in the getter see a DAO that another thread has
  // fully built.
  private volatile GenreDao _genreDao;

  private volatile BookDao _bookDao;

  private volatile BookSeriesDao _bookSeriesDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile AuthorDao _authorDao;

  private volatile ReaderDao _readerDao;

  private volatile ReadingNowDao _readingNowDao;

  private volatile BookRatingDao _bookRatingDao;

  // Builds the SQLite open helper for the given configuration. The returned helper carries the
  // RoomOpenHelper callback defined here, so the delegate methods below run when the database file
  // is created, opened, migrated or checked.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 20. The first hash string passed after the
    // delegate must equal the identity_hash that createAllTables writes into room_master_table,
    // because RoomOpenHelper compares the stored value with it on open. A change to any table
    // below therefore needs a new version and new hash values together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Creates every table on a fresh file. IF NOT EXISTS means a second run against tables that
      // already exist does nothing and does not fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per genre id. A genre row holds a single bookId, so storing the same genre id
        // for a second book replaces or collides with the first row rather than adding a second
        // one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GenreLocal` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Wide book row. It has 23 columns, and the columns prefixed serie, author and reader sit
        // in the same row as the book fields. serieid and seriename are the only columns here
        // without NOT NULL, so a book may have no series, while author and reader fields are
        // always required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookLocal` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `rate` REAL NOT NULL, `rateCount` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `totalSize` REAL NOT NULL, `readingProgress` REAL NOT NULL, `timeCreated` INTEGER NOT NULL, `favoriteChangeTime` INTEGER NOT NULL, `serieid` INTEGER, `seriename` TEXT, `seriebookId` INTEGER NOT NULL, `authorid` INTEGER NOT NULL, `authorname` TEXT NOT NULL, `authorbooksCount` INTEGER NOT NULL, `authorbookId` INTEGER NOT NULL, `readerid` INTEGER NOT NULL, `readername` TEXT NOT NULL, `readerbooksCount` INTEGER NOT NULL, `readerbookId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The id column is the primary key but, unlike the other tables, has no NOT NULL, and name
        // is nullable too. Only bookId is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SerieLocal` (`id` INTEGER, `name` TEXT, `bookId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthorLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `booksCount` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReaderLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `booksCount` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only table whose id is AUTOINCREMENT. SQLite assigns the id when none is given, and
        // AUTOINCREMENT keeps an id from being reused after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookWithCategory` (`bookId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeCreated` INTEGER NOT NULL)");
        // Tracks belong to a book through bookId. ON DELETE CASCADE removes a book's tracks when
        // its BookLocal row is deleted, and ON UPDATE CASCADE follows a change of that book's id.
        // Both take effect only while foreign keys are switched on, which onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `bookId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`bookId`) REFERENCES `BookLocal`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookWithGenre` (`bookId` INTEGER NOT NULL, `genreId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookmarks are tied to BookLocal in the same cascading way as tracks, so deleting a book
        // also deletes its bookmarks. A bookmark's bookId must exist in BookLocal when foreign
        // keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkLocal` (`id` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `trackUrl` TEXT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `trackId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`bookId`) REFERENCES `BookLocal`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookWithAuthor` (`bookId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookWithReader` (`bookId` INTEGER NOT NULL, `readerId` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // BookTop, LatestBook and PopularBook are keyed by their position column, not by bookId.
        // Each position holds one book, and the same bookId may appear at several positions. A
        // second row at a position already taken violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookTop` (`bookId` INTEGER NOT NULL, `ratingPosition` INTEGER NOT NULL, PRIMARY KEY(`ratingPosition`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LatestBook` (`bookId` INTEGER NOT NULL, `latestPosition` INTEGER NOT NULL, PRIMARY KEY(`latestPosition`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PopularBook` (`bookId` INTEGER NOT NULL, `popularPosition` INTEGER NOT NULL, PRIMARY KEY(`popularPosition`))");
        // Keyed by bookId, so there is at most one progress row per book. ReadingNow and
        // BookRating below follow the same one-row-per-book rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookProgressLocal` (`bookId` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `trackProgress` INTEGER NOT NULL, `trackPercentPosition` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadingNow` (`bookId` INTEGER NOT NULL, `readingCount` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookRating` (`bookId` INTEGER NOT NULL, `rating` REAL NOT NULL, PRIMARY KEY(`bookId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesLocal` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by authorId alone, so each author can be linked to only one seriesId at a time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesAuthorLocal` (`authorId` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`authorId`))");
        // Room's bookkeeping table. It is not part of the nineteen entity tables, and
        // dropAllTables and clearAllTables leave it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row. Its identity_hash must match the
        // first hash passed to RoomOpenHelper, or the open fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89f672838a6e3b850c1d5a8914fe695d')");
      }

      // Drops all nineteen entity tables during a destructive migration and then tells each
      // registered callback. room_master_table is not dropped here, and createAllTables rewrites
      // its row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GenreLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `SerieLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthorLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `ReaderLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookWithCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `TrackLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookWithGenre`");
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookWithAuthor`");
        _db.execSQL("DROP TABLE IF EXISTS `BookWithReader`");
        _db.execSQL("DROP TABLE IF EXISTS `BookTop`");
        _db.execSQL("DROP TABLE IF EXISTS `LatestBook`");
        _db.execSQL("DROP TABLE IF EXISTS `PopularBook`");
        _db.execSQL("DROP TABLE IF EXISTS `BookProgressLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `ReadingNow`");
        _db.execSQL("DROP TABLE IF EXISTS `BookRating`");
        _db.execSQL("DROP TABLE IF EXISTS `BookSeriesLocal`");
        _db.execSQL("DROP TABLE IF EXISTS `BookSeriesAuthorLocal`");
        // mCallbacks may be null when no callbacks were registered. An indexed loop over the list
        // calls each callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables have been created for a new file. It only forwards the event to
      // registered callbacks, in their list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration. The order matters: the database reference
      // is stored first, then foreign keys are switched on, then the invalidation tracker is set
      // up, and user callbacks run last, so they see enforced constraints and a working tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class before anything else uses it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection so that observers of the tables named in
        // createInvalidationTracker are told when those tables change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps and removes Room's FTS sync triggers so that migrations can
      // alter tables freely.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks an existing file against the schema this class expects. For each table in turn, it
      // builds the expected TableInfo from columns, foreign keys and indices, reads the actual
      // TableInfo from the file and compares the two. It returns a failure at the first table that
      // differs, so the message names only that table even if later tables differ too. A success
      // result is returned only when all nineteen tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGenreLocal = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, type affinity, notNull, primary-key position and default
        // value. A position of 1 marks the first primary-key column and 0 means the column is not
        // in the key. So id here is the sole key column and is NOT NULL, matching the GenreLocal
        // CREATE statement.
        _columnsGenreLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenreLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenreLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenreLocal.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // GenreLocal has no foreign keys and no indices, so both expected sets are empty. The file
        // must have none either for the comparison to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenreLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenreLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenreLocal = new TableInfo("GenreLocal", _columnsGenreLocal, _foreignKeysGenreLocal, _indicesGenreLocal);
        // Reads the table's actual columns, foreign keys and indices from the open file.
        final TableInfo _existingGenreLocal = TableInfo.read(_db, "GenreLocal");
        // TableInfo equality covers the table name, columns (type, notNull, key position), foreign
        // keys and indices. Any single difference fails validation.
        if (! _infoGenreLocal.equals(_existingGenreLocal)) {
          // The failure text puts the expected and found table descriptions one after the other,
          // which shows exactly which column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "GenreLocal(com.garvedex.abook.source.storage.local.data.GenreLocal).\n"
                  + " Expected:\n" + _infoGenreLocal + "\n"
                  + " Found:\n" + _existingGenreLocal);
        }
        // The capacity of 23 equals the number of BookLocal columns put in below, so the map holds
        // them all without resizing.
        final HashMap<String, TableInfo.Column> _columnsBookLocal = new HashMap<String, TableInfo.Column>(23);
        _columnsBookLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("rateCount", new TableInfo.Column("rateCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("totalSize", new TableInfo.Column("totalSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readingProgress", new TableInfo.Column("readingProgress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("favoriteChangeTime", new TableInfo.Column("favoriteChangeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // serieid and seriename are the only BookLocal columns expected with notNull false. A file
        // where either is NOT NULL, or where any other column allows null, fails the comparison.
        _columnsBookLocal.put("serieid", new TableInfo.Column("serieid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("seriename", new TableInfo.Column("seriename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("seriebookId", new TableInfo.Column("seriebookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("authorid", new TableInfo.Column("authorid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("authorname", new TableInfo.Column("authorname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("authorbooksCount", new TableInfo.Column("authorbooksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("authorbookId", new TableInfo.Column("authorbookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readerid", new TableInfo.Column("readerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readername", new TableInfo.Column("readername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readerbooksCount", new TableInfo.Column("readerbooksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookLocal.put("readerbookId", new TableInfo.Column("readerbookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookLocal = new TableInfo("BookLocal", _columnsBookLocal, _foreignKeysBookLocal, _indicesBookLocal);
        final TableInfo _existingBookLocal = TableInfo.read(_db, "BookLocal");
        if (! _infoBookLocal.equals(_existingBookLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookLocal(com.garvedex.abook.source.storage.local.data.book.BookLocal).\n"
                  + " Expected:\n" + _infoBookLocal + "\n"
                  + " Found:\n" + _existingBookLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsSerieLocal = new HashMap<String, TableInfo.Column>(3);
        // The expected id is the primary key with notNull false, matching the CREATE statement for
        // SerieLocal. Declaring it NOT NULL would make the existing file fail validation.
        _columnsSerieLocal.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerieLocal.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerieLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSerieLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSerieLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSerieLocal = new TableInfo("SerieLocal", _columnsSerieLocal, _foreignKeysSerieLocal, _indicesSerieLocal);
        final TableInfo _existingSerieLocal = TableInfo.read(_db, "SerieLocal");
        if (! _infoSerieLocal.equals(_existingSerieLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "SerieLocal(com.garvedex.abook.source.storage.local.data.SerieLocal).\n"
                  + " Expected:\n" + _infoSerieLocal + "\n"
                  + " Found:\n" + _existingSerieLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthorLocal = new HashMap<String, TableInfo.Column>(4);
        _columnsAuthorLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorLocal.put("booksCount", new TableInfo.Column("booksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorLocal = new TableInfo("AuthorLocal", _columnsAuthorLocal, _foreignKeysAuthorLocal, _indicesAuthorLocal);
        final TableInfo _existingAuthorLocal = TableInfo.read(_db, "AuthorLocal");
        if (! _infoAuthorLocal.equals(_existingAuthorLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthorLocal(com.garvedex.abook.source.storage.local.data.author.AuthorLocal).\n"
                  + " Expected:\n" + _infoAuthorLocal + "\n"
                  + " Found:\n" + _existingAuthorLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsReaderLocal = new HashMap<String, TableInfo.Column>(4);
        _columnsReaderLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderLocal.put("booksCount", new TableInfo.Column("booksCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReaderLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReaderLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReaderLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaderLocal = new TableInfo("ReaderLocal", _columnsReaderLocal, _foreignKeysReaderLocal, _indicesReaderLocal);
        final TableInfo _existingReaderLocal = TableInfo.read(_db, "ReaderLocal");
        if (! _infoReaderLocal.equals(_existingReaderLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "ReaderLocal(com.garvedex.abook.source.storage.local.data.reader.ReaderLocal).\n"
                  + " Expected:\n" + _infoReaderLocal + "\n"
                  + " Found:\n" + _existingReaderLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsBookWithCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsBookWithCategory.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is expected as the key at position 1 even though its column is listed third. Key
        // position, not insertion order into the map, is what the comparison uses.
        _columnsBookWithCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithCategory.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookWithCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookWithCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookWithCategory = new TableInfo("BookWithCategory", _columnsBookWithCategory, _foreignKeysBookWithCategory, _indicesBookWithCategory);
        final TableInfo _existingBookWithCategory = TableInfo.read(_db, "BookWithCategory");
        if (! _infoBookWithCategory.equals(_existingBookWithCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "BookWithCategory(com.garvedex.abook.source.storage.local.data.categories.BookWithCategory).\n"
                  + " Expected:\n" + _infoBookWithCategory + "\n"
                  + " Found:\n" + _existingBookWithCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackLocal = new HashMap<String, TableInfo.Column>(5);
        _columnsTrackLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackLocal.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackLocal.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 1 because TrackLocal has exactly one foreign key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackLocal = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign key arguments are the parent table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. So bookId references BookLocal.id with both actions set to
        // CASCADE, matching the TrackLocal CREATE statement.
        _foreignKeysTrackLocal.add(new TableInfo.ForeignKey("BookLocal", "CASCADE", "CASCADE", Arrays.asList("bookId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackLocal = new TableInfo("TrackLocal", _columnsTrackLocal, _foreignKeysTrackLocal, _indicesTrackLocal);
        final TableInfo _existingTrackLocal = TableInfo.read(_db, "TrackLocal");
        if (! _infoTrackLocal.equals(_existingTrackLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackLocal(com.garvedex.abook.source.storage.local.data.TrackLocal).\n"
                  + " Expected:\n" + _infoTrackLocal + "\n"
                  + " Found:\n" + _existingTrackLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsBookWithGenre = new HashMap<String, TableInfo.Column>(3);
        _columnsBookWithGenre.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithGenre.put("genreId", new TableInfo.Column("genreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithGenre.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookWithGenre = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookWithGenre = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookWithGenre = new TableInfo("BookWithGenre", _columnsBookWithGenre, _foreignKeysBookWithGenre, _indicesBookWithGenre);
        final TableInfo _existingBookWithGenre = TableInfo.read(_db, "BookWithGenre");
        if (! _infoBookWithGenre.equals(_existingBookWithGenre)) {
          return new RoomOpenHelper.ValidationResult(false, "BookWithGenre(com.garvedex.abook.source.storage.local.data.genres.BookWithGenre).\n"
                  + " Expected:\n" + _infoBookWithGenre + "\n"
                  + " Found:\n" + _existingBookWithGenre);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarkLocal = new HashMap<String, TableInfo.Column>(7);
        _columnsBookmarkLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("trackUrl", new TableInfo.Column("trackUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkLocal.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkLocal = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBookmarkLocal.add(new TableInfo.ForeignKey("BookLocal", "CASCADE", "CASCADE", Arrays.asList("bookId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBookmarkLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkLocal = new TableInfo("BookmarkLocal", _columnsBookmarkLocal, _foreignKeysBookmarkLocal, _indicesBookmarkLocal);
        final TableInfo _existingBookmarkLocal = TableInfo.read(_db, "BookmarkLocal");
        if (! _infoBookmarkLocal.equals(_existingBookmarkLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookmarkLocal(com.garvedex.abook.source.storage.local.data.BookmarkLocal).\n"
                  + " Expected:\n" + _infoBookmarkLocal + "\n"
                  + " Found:\n" + _existingBookmarkLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsBookWithAuthor = new HashMap<String, TableInfo.Column>(3);
        _columnsBookWithAuthor.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithAuthor.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithAuthor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookWithAuthor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookWithAuthor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookWithAuthor = new TableInfo("BookWithAuthor", _columnsBookWithAuthor, _foreignKeysBookWithAuthor, _indicesBookWithAuthor);
        final TableInfo _existingBookWithAuthor = TableInfo.read(_db, "BookWithAuthor");
        if (! _infoBookWithAuthor.equals(_existingBookWithAuthor)) {
          return new RoomOpenHelper.ValidationResult(false, "BookWithAuthor(com.garvedex.abook.source.storage.local.data.author.BookWithAuthor).\n"
                  + " Expected:\n" + _infoBookWithAuthor + "\n"
                  + " Found:\n" + _existingBookWithAuthor);
        }
        final HashMap<String, TableInfo.Column> _columnsBookWithReader = new HashMap<String, TableInfo.Column>(3);
        _columnsBookWithReader.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithReader.put("readerId", new TableInfo.Column("readerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookWithReader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookWithReader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookWithReader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookWithReader = new TableInfo("BookWithReader", _columnsBookWithReader, _foreignKeysBookWithReader, _indicesBookWithReader);
        final TableInfo _existingBookWithReader = TableInfo.read(_db, "BookWithReader");
        if (! _infoBookWithReader.equals(_existingBookWithReader)) {
          return new RoomOpenHelper.ValidationResult(false, "BookWithReader(com.garvedex.abook.source.storage.local.data.reader.BookWithReader).\n"
                  + " Expected:\n" + _infoBookWithReader + "\n"
                  + " Found:\n" + _existingBookWithReader);
        }
        final HashMap<String, TableInfo.Column> _columnsBookTop = new HashMap<String, TableInfo.Column>(2);
        _columnsBookTop.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ratingPosition, not bookId, is the key at position 1, which matches the position-keyed
        // design of BookTop.
        _columnsBookTop.put("ratingPosition", new TableInfo.Column("ratingPosition", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookTop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookTop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookTop = new TableInfo("BookTop", _columnsBookTop, _foreignKeysBookTop, _indicesBookTop);
        final TableInfo _existingBookTop = TableInfo.read(_db, "BookTop");
        if (! _infoBookTop.equals(_existingBookTop)) {
          return new RoomOpenHelper.ValidationResult(false, "BookTop(com.garvedex.abook.source.storage.local.data.top.BookTop).\n"
                  + " Expected:\n" + _infoBookTop + "\n"
                  + " Found:\n" + _existingBookTop);
        }
        final HashMap<String, TableInfo.Column> _columnsLatestBook = new HashMap<String, TableInfo.Column>(2);
        _columnsLatestBook.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestBook.put("latestPosition", new TableInfo.Column("latestPosition", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLatestBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLatestBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatestBook = new TableInfo("LatestBook", _columnsLatestBook, _foreignKeysLatestBook, _indicesLatestBook);
        final TableInfo _existingLatestBook = TableInfo.read(_db, "LatestBook");
        if (! _infoLatestBook.equals(_existingLatestBook)) {
          return new RoomOpenHelper.ValidationResult(false, "LatestBook(com.garvedex.abook.source.storage.local.data.latest.LatestBook).\n"
                  + " Expected:\n" + _infoLatestBook + "\n"
                  + " Found:\n" + _existingLatestBook);
        }
        final HashMap<String, TableInfo.Column> _columnsPopularBook = new HashMap<String, TableInfo.Column>(2);
        _columnsPopularBook.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularBook.put("popularPosition", new TableInfo.Column("popularPosition", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularBook = new TableInfo("PopularBook", _columnsPopularBook, _foreignKeysPopularBook, _indicesPopularBook);
        final TableInfo _existingPopularBook = TableInfo.read(_db, "PopularBook");
        if (! _infoPopularBook.equals(_existingPopularBook)) {
          return new RoomOpenHelper.ValidationResult(false, "PopularBook(com.garvedex.abook.source.storage.local.data.popular.PopularBook).\n"
                  + " Expected:\n" + _infoPopularBook + "\n"
                  + " Found:\n" + _existingPopularBook);
        }
        final HashMap<String, TableInfo.Column> _columnsBookProgressLocal = new HashMap<String, TableInfo.Column>(4);
        // bookId is the key here, so validation expects exactly one progress row per book.
        _columnsBookProgressLocal.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProgressLocal.put("trackNumber", new TableInfo.Column("trackNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProgressLocal.put("trackProgress", new TableInfo.Column("trackProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookProgressLocal.put("trackPercentPosition", new TableInfo.Column("trackPercentPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookProgressLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookProgressLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookProgressLocal = new TableInfo("BookProgressLocal", _columnsBookProgressLocal, _foreignKeysBookProgressLocal, _indicesBookProgressLocal);
        final TableInfo _existingBookProgressLocal = TableInfo.read(_db, "BookProgressLocal");
        if (! _infoBookProgressLocal.equals(_existingBookProgressLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookProgressLocal(com.garvedex.abook.source.storage.local.data.BookProgressLocal).\n"
                  + " Expected:\n" + _infoBookProgressLocal + "\n"
                  + " Found:\n" + _existingBookProgressLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsReadingNow = new HashMap<String, TableInfo.Column>(2);
        _columnsReadingNow.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadingNow.put("readingCount", new TableInfo.Column("readingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadingNow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadingNow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadingNow = new TableInfo("ReadingNow", _columnsReadingNow, _foreignKeysReadingNow, _indicesReadingNow);
        final TableInfo _existingReadingNow = TableInfo.read(_db, "ReadingNow");
        if (! _infoReadingNow.equals(_existingReadingNow)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadingNow(com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow).\n"
                  + " Expected:\n" + _infoReadingNow + "\n"
                  + " Found:\n" + _existingReadingNow);
        }
        final HashMap<String, TableInfo.Column> _columnsBookRating = new HashMap<String, TableInfo.Column>(2);
        _columnsBookRating.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookRating.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookRating = new TableInfo("BookRating", _columnsBookRating, _foreignKeysBookRating, _indicesBookRating);
        final TableInfo _existingBookRating = TableInfo.read(_db, "BookRating");
        if (! _infoBookRating.equals(_existingBookRating)) {
          return new RoomOpenHelper.ValidationResult(false, "BookRating(com.garvedex.abook.source.storage.local.data.rating.BookRating).\n"
                  + " Expected:\n" + _infoBookRating + "\n"
                  + " Found:\n" + _existingBookRating);
        }
        final HashMap<String, TableInfo.Column> _columnsBookSeriesLocal = new HashMap<String, TableInfo.Column>(4);
        _columnsBookSeriesLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesLocal.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesLocal.put("timeCreated", new TableInfo.Column("timeCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookSeriesLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookSeriesLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookSeriesLocal = new TableInfo("BookSeriesLocal", _columnsBookSeriesLocal, _foreignKeysBookSeriesLocal, _indicesBookSeriesLocal);
        final TableInfo _existingBookSeriesLocal = TableInfo.read(_db, "BookSeriesLocal");
        if (! _infoBookSeriesLocal.equals(_existingBookSeriesLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookSeriesLocal(com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal).\n"
                  + " Expected:\n" + _infoBookSeriesLocal + "\n"
                  + " Found:\n" + _existingBookSeriesLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsBookSeriesAuthorLocal = new HashMap<String, TableInfo.Column>(3);
        // authorId is the sole key column, matching the one-series-per-author rule of the CREATE
        // statement.
        _columnsBookSeriesAuthorLocal.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesAuthorLocal.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookSeriesAuthorLocal.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookSeriesAuthorLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookSeriesAuthorLocal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookSeriesAuthorLocal = new TableInfo("BookSeriesAuthorLocal", _columnsBookSeriesAuthorLocal, _foreignKeysBookSeriesAuthorLocal, _indicesBookSeriesAuthorLocal);
        final TableInfo _existingBookSeriesAuthorLocal = TableInfo.read(_db, "BookSeriesAuthorLocal");
        if (! _infoBookSeriesAuthorLocal.equals(_existingBookSeriesAuthorLocal)) {
          return new RoomOpenHelper.ValidationResult(false, "BookSeriesAuthorLocal(com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal).\n"
                  + " Expected:\n" + _infoBookSeriesAuthorLocal + "\n"
                  + " Found:\n" + _existingBookSeriesAuthorLocal);
        }
        // Reached only after every table check has passed, so the result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after migrations in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "89f672838a6e3b850c1d5a8914fe695d", "aef5ff588ee632574ba4e8572e8d2d60");
    // Passes on the database name from the configuration and attaches the RoomOpenHelper callback,
    // so the delegate above handles the open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the concrete helper. This method only returns it and does not
    // open the database itself.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that reports table changes to observers. It lists the same nineteen tables
  // that createAllTables creates.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no shadow tables and no views, so every table
    // tracked below is a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table missing from this list would still be written, but observers of it would never be
    // told about changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GenreLocal","BookLocal","SerieLocal","AuthorLocal","ReaderLocal","BookWithCategory","TrackLocal","BookWithGenre","BookmarkLocal","BookWithAuthor","BookWithReader","BookTop","LatestBook","PopularBook","BookProgressLocal","ReadingNow","BookRating","BookSeriesLocal","BookSeriesAuthorLocal");
  }

  // Deletes every row from all nineteen tables in one transaction, then checkpoints the
  // write-ahead log and compacts the file. The foreign-key handling depends on the Android
  // version, and the schema and room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the DELETEs, checkpoint and VACUUM block until
    // they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // True from Android 5.0 (API 21, LOLLIPOP) upward. That branch defers foreign-key checks
    // inside the transaction, while older versions switch enforcement off around it.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // Only on older versions: foreign keys are switched off before the transaction starts,
      // because SQLite ignores a change to foreign_keys made inside a transaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Every DELETE below runs inside this transaction, so a failure part way through rolls back
      // and leaves all tables as they were.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers foreign-key checks until commit, so the intermediate states between the DELETE
        // statements cannot fail a constraint. By commit every table is empty and no reference is
        // left dangling.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting BookLocal also cascades to TrackLocal and BookmarkLocal while enforcement is on.
      // Their own DELETE statements then find nothing left, or clear any rows that were not
      // cascaded.
      _db.execSQL("DELETE FROM `GenreLocal`");
      _db.execSQL("DELETE FROM `BookLocal`");
      _db.execSQL("DELETE FROM `SerieLocal`");
      _db.execSQL("DELETE FROM `AuthorLocal`");
      _db.execSQL("DELETE FROM `ReaderLocal`");
      _db.execSQL("DELETE FROM `BookWithCategory`");
      _db.execSQL("DELETE FROM `TrackLocal`");
      _db.execSQL("DELETE FROM `BookWithGenre`");
      _db.execSQL("DELETE FROM `BookmarkLocal`");
      _db.execSQL("DELETE FROM `BookWithAuthor`");
      _db.execSQL("DELETE FROM `BookWithReader`");
      _db.execSQL("DELETE FROM `BookTop`");
      _db.execSQL("DELETE FROM `LatestBook`");
      _db.execSQL("DELETE FROM `PopularBook`");
      _db.execSQL("DELETE FROM `BookProgressLocal`");
      _db.execSQL("DELETE FROM `ReadingNow`");
      _db.execSQL("DELETE FROM `BookRating`");
      _db.execSQL("DELETE FROM `BookSeriesLocal`");
      _db.execSQL("DELETE FROM `BookSeriesAuthorLocal`");
      // Marks the transaction for commit. If any DELETE throws first, this line is skipped and
      // endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Switches enforcement back on for older versions, even when the clear failed, so later
        // writes on this connection keep their cascades.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies all write-ahead log content into the main file. The returned cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, compaction is skipped and the rows are still gone.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation of the genre DAO. The first call builds a GenreDao_Impl bound to
  // this database, and later calls return that same instance.
  @Override
  public GenreDao genreDao() {
    // Fast path without locking, once the volatile field has been set.
    if (_genreDao != null) {
      return _genreDao;
    } else {
      // All eight DAO getters lock on this database, so two threads creating different DAOs at the
      // same moment wait on each other briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and acquiring the lock. Without this check a second instance could replace
        // the first.
        if(_genreDao == null) {
          _genreDao = new GenreDao_Impl(this);
        }
        return _genreDao;
      }
    }
  }

  // Same lazy single-instance pattern as genreDao, here for the book DAO.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the book series DAO.
  @Override
  public BookSeriesDao bookSeriesDao() {
    if (_bookSeriesDao != null) {
      return _bookSeriesDao;
    } else {
      synchronized(this) {
        if(_bookSeriesDao == null) {
          _bookSeriesDao = new BookSeriesDao_Impl(this);
        }
        return _bookSeriesDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the bookmark DAO.
  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the author DAO.
  @Override
  public AuthorDao authorDao() {
    if (_authorDao != null) {
      return _authorDao;
    } else {
      synchronized(this) {
        if(_authorDao == null) {
          _authorDao = new AuthorDao_Impl(this);
        }
        return _authorDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the reader DAO.
  @Override
  public ReaderDao readerDao() {
    if (_readerDao != null) {
      return _readerDao;
    } else {
      synchronized(this) {
        if(_readerDao == null) {
          _readerDao = new ReaderDao_Impl(this);
        }
        return _readerDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the ReadingNow DAO.
  @Override
  public ReadingNowDao readingNowDao() {
    if (_readingNowDao != null) {
      return _readingNowDao;
    } else {
      synchronized(this) {
        if(_readingNowDao == null) {
          _readingNowDao = new ReadingNowDao_Impl(this);
        }
        return _readingNowDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the book rating DAO.
  @Override
  public BookRatingDao bookRatingDao() {
    if (_bookRatingDao != null) {
      return _bookRatingDao;
    } else {
      synchronized(this) {
        if(_bookRatingDao == null) {
          _bookRatingDao = new BookRatingDao_Impl(this);
        }
        return _bookRatingDao;
      }
    }
  }
}
