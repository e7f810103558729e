/*
 * Room data-access interface for locally stored audiobooks: it reads BookLocal rows either
 * directly or through link tables for categories, genres, authors and readers, and through
 * position tables for the latest, popular and top lists. Reads come back as suspend lists,
 * LiveData, or DataSource.Factory for the paging library. Writes go through transactional default
 * methods that insert the book row (kept as is if it already exists), replace its tracks, then add
 * each link row. For ranked lists the caller passes a page offset, and offset zero with a
 * non-empty page wipes that position table first, so pages must be stored from zero upward for
 * positions to stay contiguous.
 */
package com.garvedex.abook.source.storage.local.repository.book

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.GenreLocal
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.data.author.BookWithAuthor
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.book.BookLocal
import com.garvedex.abook.source.storage.local.data.book.FullBookDTO
import com.garvedex.abook.source.storage.local.data.categories.BookCategory
import com.garvedex.abook.source.storage.local.data.categories.BookWithCategory
import com.garvedex.abook.source.storage.local.data.genres.BookWithGenre
import com.garvedex.abook.source.storage.local.data.latest.LatestBook
import com.garvedex.abook.source.storage.local.data.popular.PopularBook
import com.garvedex.abook.source.storage.local.data.reader.BookWithReader
import com.garvedex.abook.source.storage.local.data.top.BookTop

@Dao
interface BookDao {

    /**
     * Ascending timeCreated, so the oldest stored book comes first; the Live and Paging variants
     * below use the same ordering.
     */
    @Query("SELECT * FROM BookLocal ORDER BY timeCreated")
    suspend fun getAll(): List<BookDTO>

    @Query("SELECT * FROM BookLocal ORDER BY timeCreated")
    fun getAllLive(): LiveData<List<BookDTO>>

    @Query("SELECT * FROM BookLocal ORDER BY timeCreated")
    fun getAllPaging(): DataSource.Factory<Int, BookDTO>

    /**
     * COUNT(id) skips rows whose id is NULL, so this counts every row only if id is never NULL.
     */
    @Query("SELECT COUNT(id) FROM BookLocal")
    suspend fun getAllCount(): Int

    //category books
    @Query(
        "SELECT BookLocal.* FROM BookLocal, BookWithCategory " +
                "WHERE BookLocal.id == BookWithCategory.bookId " +
                "AND BookWithCategory.bookId == :bookId " +
                "AND BookWithCategory.categoryId == :categoryId "
    )
    /**
     * Returns null when the book is not linked to that category, even if the book row exists, so
     * it can serve as a membership check.
     */
    suspend fun getByCategoryAndBookId(bookId: Long, categoryId: Long): BookDTO?

    @Query(
        "SELECT BookLocal.* FROM BookLocal, BookWithCategory " +
                "WHERE BookLocal.id == BookWithCategory.bookId " +
                "AND BookWithCategory.categoryId == :categoryId"
    )
    /**
     * Has no GROUP BY or ORDER BY, so it yields one entry per matching link row in no stated
     * order.
     */
    suspend fun getByCategoryId(categoryId: Long): List<BookDTO>

    @Query(
        "SELECT BookLocal.* FROM BookLocal, BookWithCategory " +
                "WHERE BookLocal.id == BookWithCategory.bookId " +
                "AND BookWithCategory.categoryId == :categoryId " +
                "GROUP BY BookLocal.id " +
                "ORDER BY BookWithCategory.timeCreated DESC"
    )
    /**
     * GROUP BY collapses several links for the same book into one row, and the most recently
     * created link is listed first.
     */
    fun getByCategoryIdPaging(categoryId: Long): DataSource.Factory<Int, BookDTO>

    @Query("SELECT * FROM BookLocal WHERE id = :id")
    suspend fun getById(id: Long): BookDTO?

    @Query(
        "SELECT BookLocal.* FROM BookLocal, BookWithCategory, LatestBook " +
                "WHERE BookLocal.id == BookWithCategory.bookId " +
                "AND BookWithCategory.categoryId == :categoryId " +
                "AND LatestBook.bookId == BookWithCategory.bookId " +
                "GROUP BY LatestBook.bookId " +
                "ORDER BY LatestBook.latestPosition ASC"
    )
    /**
     * A book appears only if it has both a link to the category and a LatestBook row; ordering by
     * latestPosition replays the offset + index numbers written by insertAllLatestBooks.
     */
    fun getByCategoryIdLatestBooksPaging(categoryId: Long): DataSource.Factory<Int, BookDTO>

    @Query(
        "SELECT BookLocal.* FROM BookLocal, BookWithCategory, PopularBook " +
                "WHERE BookLocal.id == BookWithCategory.bookId " +
                "AND BookWithCategory.categoryId == :categoryId " +
                "AND PopularBook.bookId == BookWithCategory.bookId " +
                "GROUP BY PopularBook.bookId " +
                "ORDER BY PopularBook.popularPosition ASC"
    )
    /**
     * Same shape as the latest query, ranked by popularPosition from
     * insertAllPopularBooksByPosition.
     */
    fun getByCategoryIdPopularBooksPaging(categoryId: Long): DataSource.Factory<Int, BookDTO>

    @Query(
        "SELECT BookLocal.* FROM BookLocal, BookWithCategory, BookTop " +
                "WHERE BookLocal.id == BookWithCategory.bookId " +
                "AND BookWithCategory.categoryId == :categoryId " +
                "AND BookTop.bookId == BookWithCategory.bookId " +
                "GROUP BY BookTop.bookId " +
                "ORDER BY BookTop.ratingPosition ASC"
    )
    /**
     * Same shape again, ranked by ratingPosition from insertAllTopBooks.
     */
    fun getByCategoryIdTopBooksPaging(categoryId: Long): DataSource.Factory<Int, BookDTO>
    //end category books

    //latest books
    @Transaction
    @Query("DELETE FROM LatestBook")
    suspend fun clearLatestBooks()

    @Query("SELECT * FROM LatestBook")
    suspend fun getAllLatestBooks(): List<LatestBook>
    //end latest books

    //popular books
    @Transaction
    @Query("DELETE FROM PopularBook")
    suspend fun clearPopularBooks()

    @Query("SELECT * FROM PopularBook")
    suspend fun getAllPopularBooks(): List<PopularBook>
    //end popular books

    //top books
    @Transaction
    @Query("DELETE FROM BookTop")
    suspend fun clearTopBooks()

    @Query("SELECT * FROM BookTop")
    suspend fun getAllTopBooks(): List<BookTop>
    //end top books

    @Query("SELECT * FROM BookLocal WHERE id =:id")
    fun getBookInfoLive(id: Long): LiveData<BookDTO>

    @Query("SELECT * FROM BookLocal WHERE id =:id")
    suspend fun getBookInfo(id: Long): BookDTO?

    @Query("SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithAuthor WHERE authorId = :id) ORDER BY timeCreated")
    fun getBooksByAuthorPaging(id: Long): DataSource.Factory<Int, BookDTO>

    /**
     * The IN subquery counts each book once, even when it has several links to the same author.
     */
    @Query("SELECT COUNT(id) FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithAuthor WHERE authorId = :id)")
    suspend fun getCountByAuthor(id: Long): Int

    @Query("SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithGenre WHERE genreId = :id) ORDER BY timeCreated")
    fun getBooksByGenre(id: Long): List<BookDTO>

    @Query("SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithGenre WHERE genreId = :id) ORDER BY timeCreated")
    fun getBooksByGenrePaging(id: Long): DataSource.Factory<Int, BookDTO>

    @Query("SELECT COUNT(id) FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithGenre WHERE genreId = :id)")
    suspend fun getCountByGenre(id: Long): Int

    @Query("SELECT * FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithReader WHERE readerId = :id) ORDER BY timeCreated")
    fun getBooksByReaderPaging(id: Long): DataSource.Factory<Int, BookDTO>

    @Query("SELECT COUNT(id) FROM BookLocal WHERE id IN (SELECT bookId FROM BookWithReader WHERE readerId = :id)")
    suspend fun getCountByReader(id: Long): Int

    @Query("SELECT * FROM BookWithCategory")
    suspend fun getAllCategoryBooks(): List<BookWithCategory>

    /**
     * Matches the existing row by primary key; with no matching row nothing is changed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateBookWithCategory(book: BookWithCategory)

    /**
     * Returns the SQLite row id of the written row; a conflicting link row is replaced rather than
     * duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToCategory(book: BookWithCategory): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToGenre(book: BookWithGenre): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToLatest(book: LatestBook): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToPopular(book: PopularBook): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToTop(book: BookTop): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToAuthor(book: BookWithAuthor): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToReader(book: BookWithReader): Long

    /**
     * The whole list is written in one transaction, so a failure partway rolls back every book in
     * it.
     */
    @Transaction
    suspend fun insertAllBookWithGenres(list: List<FullBookDTO>) {
        list.forEach { book ->
            insert(book.bookEntity)
            // Tracks use REPLACE, so track rows whose keys conflict with stored ones are
            // overwritten with fresh data even though the book row is not.
            insert(book.tracks)
            // Each genre id becomes a BookWithGenre(bookId, genreId) link; the author and reader
            // lists below are handled the same way.
            book.genres.map { BookWithGenre(book.bookEntity.id, it) }.forEach { insertToGenre(it) }
            book.authors.map { BookWithAuthor(book.bookEntity.id, it) }.forEach { insertToAuthor(it) }
            book.readers.map { BookWithReader(book.bookEntity.id, it) }.forEach { insertToReader(it) }
        }
    }

    @Transaction
    suspend fun insertAllTopBooks(offset: Int, list: List<FullBookDTO>) {
        // Only the first page resets the ranking. With pages of 20, offset 0 clears BookTop and
        // writes positions 0–19, then offset 20 appends 20–39. An empty first page keeps the old
        // ranking instead of erasing it.
        if (offset == 0 && list.isNotEmpty()) {
            clearTopBooks()
        }

        if (list.isEmpty()) {
            return
        }

        list.forEachIndexed { index, book ->
            insert(book.bookEntity)
            insert(book.tracks)
            // The category link is needed for getByCategoryIdTopBooksPaging to find the book.
            // Clearing BookTop leaves old category links in place, but that query also joins
            // BookTop, so books that have dropped out stop showing.
            insertToCategory(BookWithCategory(bookId = book.bookEntity.id, categoryId = BookCategory.TOP.id))
            // Position is absolute across pages: offset 40 with index 3 stores 43.
            insertToTop(BookTop(bookId = book.bookEntity.id, ratingPosition = offset + index))
            book.genres.map { BookWithGenre(book.bookEntity.id, it) }.forEach { insertToGenre(it) }
            book.authors.map { BookWithAuthor(book.bookEntity.id, it) }.forEach { insertToAuthor(it) }
            book.readers.map { BookWithReader(book.bookEntity.id, it) }.forEach { insertToReader(it) }
        }
    }

    @Transaction
    suspend fun insertAllPopularBooksByPosition(offset: Int, list: List<FullBookDTO>) {
        // Same reset rule as insertAllTopBooks; this method has no early return, but an empty list
        // simply writes nothing.
        if (offset == 0 && list.isNotEmpty()) {
            clearPopularBooks()
        }
        list.forEachIndexed { index, book ->
            insert(book.bookEntity)
            insert(book.tracks)
            insertToCategory(BookWithCategory(bookId = book.bookEntity.id, categoryId = BookCategory.POPULAR.id))
            // Absolute popularity position, read back in ascending order by
            // getByCategoryIdPopularBooksPaging.
            insertToPopular(PopularBook(bookId = book.bookEntity.id, popularPosition = offset + index))
            book.genres.map { BookWithGenre(book.bookEntity.id, it) }.forEach { insertToGenre(it) }
            book.authors.map { BookWithAuthor(book.bookEntity.id, it) }.forEach { insertToAuthor(it) }
            book.readers.map { BookWithReader(book.bookEntity.id, it) }.forEach { insertToReader(it) }
        }
    }

    @Transaction
    suspend fun insertAllLatestBooks(offset: Int, list: List<FullBookDTO>) {
        if (offset == 0 && list.isNotEmpty()) {
            clearLatestBooks()
        }
        list.forEachIndexed { index, book ->
            insert(book.bookEntity)
            insert(book.tracks)
            insertToCategory(BookWithCategory(bookId = book.bookEntity.id, categoryId = BookCategory.LATEST.id))
            // Absolute position, read back by getByCategoryIdLatestBooksPaging.
            insertToLatest(LatestBook(bookId = book.bookEntity.id, latestPosition = offset + index))
            book.genres.map { BookWithGenre(book.bookEntity.id, it) }.forEach { insertToGenre(it) }
            book.authors.map { BookWithAuthor(book.bookEntity.id, it) }.forEach { insertToAuthor(it) }
            book.readers.map { BookWithReader(book.bookEntity.id, it) }.forEach { insertToReader(it) }
        }
    }

    /**
     * Stores only the book rows and their tracks; no category, genre, author or reader links are
     * written here.
     */
    @Transaction
    suspend fun insertAll(list: List<BookDTO>) {
        list.forEach { book ->
            insert(book.bookEntity)
            insert(book.tracks)
        }
    }

    /**
     * REPLACE means saving again for the same key overwrites the earlier progress row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBookProgress(bookProgressLocal: BookProgressLocal)

    /**
     * Returns null when no progress has been saved for the book; runs synchronously because it is
     * not a suspend function.
     */
    @Query("SELECT * FROM BookProgressLocal WHERE bookId = :bookId")
    fun getBookProgress(bookId: Long): BookProgressLocal?

    @Transaction
    suspend fun deleteBooksFromCategory(booksIds: List<Long>, categoryId: Long) {
        // All deletions run in one transaction, so either every link is removed or none is.
        booksIds.forEach { bookId -> deleteFromCategory(bookId, categoryId) }
    }

    /**
     * Removes only the link; the BookLocal row and any LatestBook, PopularBook or BookTop rows
     * stay in place.
     */
    @Query("DELETE FROM BookWithCategory WHERE bookId = :bookId AND categoryId = :categoryId")
    suspend fun deleteFromCategory(bookId: Long, categoryId: Long)

    /**
     * IGNORE leaves an already stored book untouched, so locally changed columns such as favorite
     * survive a re-import; use update to change the stored fields.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(bookLocal: BookLocal)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tracks: List<TrackLocal>)

    /**
     * Used to change an already stored book, since insert ignores a book row that already exists.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(book: BookLocal)

    @Query("SELECT * FROM GenreLocal WHERE id IN (SELECT genreId FROM BookWithGenre WHERE bookId = :id)")
    suspend fun getBookGenres(id: Long): List<GenreLocal>

    /**
     * Only rows with favorite = 1, with the most recently changed favorite listed first.
     */
    @Query("SELECT * FROM BookLocal WHERE favorite = 1 ORDER BY BookLocal.favoriteChangeTime DESC")
    fun getFavorites(): DataSource.Factory<Int, BookDTO>

    @Query(
        "SELECT * FROM BookLocal WHERE title LIKE :str"
    )
    /**
     * The string goes to LIKE unchanged, so the caller must add wildcards for a substring match,
     * for example "%war%"; SQLite's LIKE ignores case for ASCII letters only.
     */
    fun searchByNamePaging(str: String): DataSource.Factory<Int, BookDTO>

    /**
     * Takes the same kind of LIKE pattern as searchByNamePaging, so passing the same string gives
     * that search's row count.
     */
    @Query("SELECT COUNT(id) FROM BookLocal WHERE title LIKE :name")
    suspend fun getCountLikeName(name: String): Int

    /**
     * Matches the row to delete by the primary key of the given BookLocal.
     */
    @Delete
    suspend fun delete(book: BookLocal)

}
