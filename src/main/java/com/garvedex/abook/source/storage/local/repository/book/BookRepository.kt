/*
 * Provides IBookRepository over a local LocalDatabase, passing most calls straight to the book,
 * reading-now and rating DAOs it fetches from the database on each call. Paging sources and
 * LiveData come back from the DAO unchanged, and writes are suspend functions. Only a few methods
 * add logic of their own. addToCategory inserts a book-category link or refreshes its timestamp,
 * the book-info methods merge separately queried genres into the book, and setBookProgress turns a
 * track index and position into a capped percentage.
 */
package com.garvedex.abook.source.storage.local.repository.book

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.book.BookLocal
import com.garvedex.abook.source.storage.local.data.book.FullBookDTO
import com.garvedex.abook.source.storage.local.data.categories.BookCategory
import com.garvedex.abook.source.storage.local.data.categories.BookWithCategory
import com.garvedex.abook.source.storage.local.data.genres.BookWithGenre
import com.garvedex.abook.source.storage.local.data.rating.BookRating
import com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

import java.util.Calendar

class BookRepository(private val database: LocalDatabase) : IBookRepository {

    /**
     * The getter asks the database for the rating DAO on every access instead of keeping one
     * instance.
     */
    private val bookRatingDao: BookRatingDao
    get() = database.bookRatingDao()

    override suspend fun removeBooksFromCategory(booksIds: List<Long>, categoryId: Long) {
        database.bookDao().deleteBooksFromCategory(booksIds, categoryId)
    }

    override suspend fun addToGenre(bookId: Long, genreId: Long) {
        database.bookDao().insertToGenre(BookWithGenre(bookId, genreId))
    }

    override suspend fun addBook(book: BookDTO) {
        database.bookDao().insertAll(listOf(book))
    }

    override suspend fun addToCategory(bookId: Long, categoryId: Long) {
        val existing = database.bookDao().getByCategoryAndBookId(bookId, categoryId)
        // A missing link is inserted. An existing link has its timeCreated reset to now, except in
        // the DOWNLOADED category, where it keeps its original time.
        if (existing == null) {
            database.bookDao().insertToCategory(BookWithCategory(bookId, categoryId))
        } else if (categoryId != BookCategory.DOWNLOADED.id) {
            // Loads every book-category link and filters in memory for this pair, so each matching
            // row gets its own current timestamp.
            database.bookDao().getAllCategoryBooks()
                    .filter {
                        it.bookId == bookId && it.categoryId == categoryId
                    }
                    .forEach {
                        database.bookDao().updateBookWithCategory(it.apply {
                            timeCreated = Calendar.getInstance().timeInMillis
                        })
                    }
        }
    }

    override suspend fun savePopularBooks(items: List<BookDTO>) {
        database.bookDao().insertAll(items)
    }

    override suspend fun savePopularBooksFull(items: List<FullBookDTO>) {
        database.bookDao().insertAllBookWithGenres(items)
    }

    override suspend fun savePopularBooksByPosition(offset: Int, items: List<FullBookDTO>) {
        database.bookDao().insertAllPopularBooksByPosition(offset, items)
    }

    override suspend fun saveLatestBooksFull(offset: Int, items: List<FullBookDTO>) {
        database.bookDao().insertAllLatestBooks(offset, items)
    }

    override suspend fun saveTopBooksFull(offset: Int, items: List<FullBookDTO>) {
        database.bookDao().insertAllTopBooks(offset, items)
    }

    /**
     * Genres are read once when the LiveData starts, so later genre changes are not seen, while
     * changes to the book row are.
     */
    override fun getBookInfoLive(id: Long): LiveData<BookDTO?> = liveData {
        val sourceLocal = database.bookDao().getBookInfoLive(id)
        val genres = database.bookDao().getBookGenres(id)

        emitSource(sourceLocal.map {
            // A missing book is emitted as a placeholder whose BookLocal id is -2, not as null.
            it?.copy(genres = genres) ?: BookDTO(bookEntity = BookLocal(id = -2))
        })
    }

    override suspend fun getBookInfo(id: Long): BookDTO? {
        // The genre query runs even when the book is absent, and the method then returns null.
        val book = database.bookDao().getBookInfo(id)
        val genres = database.bookDao().getBookGenres(id)
        return book?.copy(genres = genres)
    }

    override fun getPopularsBookLive(): LiveData<List<BookDTO>> {
        return database.bookDao().getAllLive()
    }

    /**
     * loadReading, loadShowed and loadDownloaded differ only in the BookCategory id passed to the
     * same paging query.
     */
    override fun loadReading() = database.bookDao().run {
        getByCategoryIdPaging(BookCategory.READING.id)
    }

    override fun loadShowed() = database.bookDao().run {
        getByCategoryIdPaging(BookCategory.SHOWED.id)
    }

    override fun loadDownloaded() = database.bookDao().run {
        getByCategoryIdPaging(BookCategory.DOWNLOADED.id)
    }

    override fun getAllBooksByGenre(id: Long) = database.bookDao().getBooksByGenrePaging(id)

    override fun getPopulars() = database.bookDao().getByCategoryIdPopularBooksPaging(BookCategory.POPULAR.id)
    /**
     * The three counts load the full list and take its size, and a null list counts as 0.
     */
    override suspend fun getAllPopularCount() = database.bookDao().getAllPopularBooks()?.size ?: 0
    override suspend fun getAllTopCount() = database.bookDao().getAllTopBooks()?.size ?: 0
    override suspend fun getAllLatestCount() = database.bookDao().getAllLatestBooks()?.size ?: 0
    override fun getTopBooks() = database.bookDao().getByCategoryIdTopBooksPaging(BookCategory.TOP.id)
    override fun getLatestBooks() = database.bookDao().getByCategoryIdLatestBooksPaging(BookCategory.LATEST.id)

    override suspend fun getReadBookProgress(bookId: Long) = database.bookDao().getBookProgress(bookId)

    /**
     * Wraps the term in % wildcards, so "war" becomes "%war%" and matches names containing it.
     * getCountLikeName does the same.
     */
    override fun searchByName(str: String) = database.bookDao().searchByNamePaging("%$str%")

    override fun getFavorites() = database.bookDao().getFavorites()

    override suspend fun getCountLikeName(name: String) = database.bookDao().getCountLikeName("%$name%")
    override suspend fun getAllCount() = database.bookDao().getAllCount()
    override suspend fun getCountByGenre(id: Long) = database.bookDao().getCountByGenre(id)

    override fun getReadingNowBooks() = database.readingNowDao().getReadingNow()

    override suspend fun saveReadingNowBooks(readingNow: List<ReadingNow>) {
        database.readingNowDao().insert(readingNow)
    }

    override suspend fun clearAllReadingNowBooks() {
        database.readingNowDao().clearTable()
    }

    override suspend fun getReadingNowBooksCount(): Int {
        return database.readingNowDao().getAllReadingNowBooks()?.size ?: 0
    }


    override suspend fun setBookFavoritesState(id: Long, favorite: Boolean) {
        // An unknown id returns without doing anything.
        val book = database.bookDao().getById(id)?.bookEntity ?: return
        // Toggling the favorite state also refreshes favoriteChangeTime, which orders favourites.
        book.copy(favoriteChangeTime = Calendar.getInstance().timeInMillis, favorite = favorite).run {
            database.bookDao().update(this)
        }
    }

    /**
     * Sums the full durations of all tracks before trackIndex plus currentPosition, then divides
     * by the book's totalTime. For example, with tracks of 60 and 120, trackIndex 1 and
     * currentPosition 30000, the sum is 60000 + 30000 = 90000, which against a totalTime of 180000
     * gives 50.
     */
    override suspend fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long) {
        try {
            val book = database.bookDao().getById(id)!!
            var time = 0L
            var totalTime = 0f
            // Sum the listened time of all tracks up to and including the current one
            if (trackIndex >= 0) {
                for (i in 0..trackIndex) {
                    time = if (i != trackIndex) {
                        // An index past the end of the track list adds the previous iteration's
                        // value again.
                        if (i < book.tracks.size) {
                            // Track times are multiplied by 1000 before they are added to
                            // currentPosition.
                            book.tracks[i].time * 1000
                        } else {
                            time
                        }
                    } else {
                        currentPosition
                    }

                    totalTime += time
                    if (i == trackIndex) {
                        break
                    }
                }
            }
            var progress = totalTime.times(100.0f)
            progress = progress.div(book.bookEntity.totalTime)
            // Progress is capped at 100, so a position beyond the book's totalTime still reads as
            // complete.
            if (progress > 100) {
                progress = 100f
            }

            database.bookDao().update(book.bookEntity.copy(
                    readingProgress = progress
            ))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun saveReadBookProgress(bookId: Long, trackIndex: Int, trackPosition: Long, percentProgress: Int) {

        Log.d("MYMY", "saveReadBookProgress: id=$bookId, index=$trackIndex, position=$trackPosition")
        // Stores the raw track index and position together with the caller's percentage as a
        // BookProgressLocal. This record is separate from the readingProgress written by
        // setBookProgress, and getReadBookProgress reads it back.
        database.bookDao().saveBookProgress(BookProgressLocal(bookId, trackIndex, trackPosition, percentProgress))
    }

    override fun getAllBooksByAuthor(id: Long) = database.bookDao().getBooksByAuthorPaging(id)

    /**
     * The author and reader counts pair with the paging queries above them and are answered by
     * separate DAO queries.
     */
    override suspend fun getCountByAuthor(id: Long) = database.bookDao().getCountByAuthor(id)

    override fun getAllBooksByReader(id: Long) = database.bookDao().getBooksByReaderPaging(id)

    override suspend fun getCountByReader(id: Long) = database.bookDao().getCountByReader(id)

    override suspend fun saveBookRating(bookId: Int, rating: Double) {
        // This method and isUserAlreadyRateBookLD key ratings by an Int book id, while the rest of
        // the repository uses Long.
        bookRatingDao.insert(BookRating(bookId, rating))
    }

    override fun isUserAlreadyRateBookLD(bookId: Int): LiveData<Boolean> =
            bookRatingDao.getRatingByBookIdLD(bookId).map { it != null }
}
