/*
 * Defines the Room database behind the app's local storage. The annotation lists the table classes
 * and a schema version, and Room generates the concrete subclass that implements the abstract DAO
 * getters. Callers build one instance and reach the tables only through those DAO getters, so
 * every query runs on that instance's connection.
 */
package com.garvedex.abook.source.storage.local.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.BookmarkLocal
import com.garvedex.abook.source.storage.local.data.GenreLocal
import com.garvedex.abook.source.storage.local.data.SerieLocal
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.data.author.BookWithAuthor
import com.garvedex.abook.source.storage.local.data.book.BookLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal
import com.garvedex.abook.source.storage.local.data.categories.BookWithCategory
import com.garvedex.abook.source.storage.local.data.genres.BookWithGenre
import com.garvedex.abook.source.storage.local.data.latest.LatestBook
import com.garvedex.abook.source.storage.local.data.popular.PopularBook
import com.garvedex.abook.source.storage.local.data.rating.BookRating
import com.garvedex.abook.source.storage.local.data.reader.BookWithReader
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal
import com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow
import com.garvedex.abook.source.storage.local.data.top.BookTop
import com.garvedex.abook.source.storage.local.repository.author.AuthorDao
import com.garvedex.abook.source.storage.local.repository.book.BookDao
import com.garvedex.abook.source.storage.local.repository.book.BookRatingDao
import com.garvedex.abook.source.storage.local.repository.book.ReadingNowDao
import com.garvedex.abook.source.storage.local.repository.bookSeries.BookSeriesDao
import com.garvedex.abook.source.storage.local.repository.bookmark.BookmarkDao
import com.garvedex.abook.source.storage.local.repository.genre.GenreDao
import com.garvedex.abook.source.storage.local.repository.reader.ReaderDao

/**
 * Each class listed in entities becomes a table, and a class left off this list cannot be used by
 * any DAO query. Room writes the version into the database file and checks it when the database
 * opens. Any change to these tables therefore needs this number raised, together with a migration
 * or a destructive fallback. Without that, opening a database created by an older build fails.
 */
@Database(
    entities = [GenreLocal::class,
        BookLocal::class,
        SerieLocal::class,
        AuthorLocal::class,
        ReaderLocal::class,
        BookWithCategory::class,
        TrackLocal::class,
        BookWithGenre::class,
        BookmarkLocal::class,
        BookWithAuthor::class,
        BookWithReader::class,
        BookTop::class,
        LatestBook::class,
        PopularBook::class,
        BookProgressLocal::class,
        ReadingNow::class,
        BookRating::class,
        BookSeriesLocal::class,
        BookSeriesAuthorLocal::class],
    version = 20
)
/**
 * Abstract because Room generates the implementation at build time. Code uses an instance of that
 * generated subclass and never subclasses this itself.
 */
abstract class LocalDatabase : RoomDatabase() {

    /**
     * Room generates each getter body. Each returns a DAO bound to this database instance, so all
     * eight DAOs read and write the same tables and connection.
     */
    abstract fun bookDao(): BookDao
    abstract fun genreDao(): GenreDao
    abstract fun authorDao(): AuthorDao
    abstract fun readerDao(): ReaderDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun readingNowDao(): ReadingNowDao
    abstract fun bookSeriesDao(): BookSeriesDao
    abstract fun bookRatingDao(): BookRatingDao

    companion object {
        /**
         * Kept in the companion so it can be read without a database instance.
         */
        const val NAME = "ABookDatabase"
    }
}
