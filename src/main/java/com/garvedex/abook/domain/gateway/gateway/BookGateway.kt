/*
 * Serves book data to use cases by combining a server repository with a local store. Most paged
 * lists are read from the local store. toLiveData is given a count lambda and a loader lambda, and
 * the loader fetches a server page by offset and PAGE_SIZE and writes it into the same store the
 * list reads. Author and series lists instead page through server-backed data sources and save
 * each page locally. The favorites, reading, downloaded and showed lists come only from the local
 * store. Rating and reporting call the server first and act locally, or call back, only on a
 * SuccessResult.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.gateway.common.BookSeriesDataSource
import com.garvedex.abook.domain.gateway.common.BooksByAuthorDataSource
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.abook.domain.gateway.common.mapper.local.toEntity
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocalFull
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.source.storage.local.data.categories.BookCategory
import com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository as ILocalBookRepository
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.gateway.boundary.toLiveData
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.core.remote.result.SuccessResult
import com.garvedex.networkmanager.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * resources is used only to turn errors into messages. remote and local are internal rather than
 * private, so they are visible across the module. getBookInfo hands the gateway itself to
 * emitBookInfo.
 */
class BookGateway(
    networkManager: NetworkManager,
    private val resources: Resources,
    internal val remote: IBookRepository,
    internal val local: ILocalBookRepository
) : BaseGateway(networkManager), IBookGateway {

    /**
     * Refreshes the first page of latest books, PAGE_SIZE books from offset 0.
     */
    override suspend fun updateLatestBooks() {
        getLatestBooks(0, PAGE_SIZE)
    }

    /**
     * Refreshes the first page of the top list: getTopBooks(0, 30) requests 30 books from offset 0
     * and saves them at position 0.
     */
    override suspend fun updateTopBooks() {
        getTopBooks(0, PAGE_SIZE)
    }

    /**
     * Refreshes the first page of the popular list, which is the same stored list that getRating
     * pages over.
     */
    override suspend fun updateRatedBooks() {
        getPopularBooks(0, PAGE_SIZE)

    }

    override fun getBookInfo(id: Long): LiveData<Book> {
        // emitSource keeps forwarding every later change of the stored book, not just the first
        // value; the book is then refreshed from the server.
        return liveData {
            emitBookInfo(this@BookGateway, id)
        }
    }

    override suspend fun addBook(book: Book) {
        local.addBook(book.toBookLocal())
    }

    @Deprecated("delete")
    override suspend fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long) {
        local.setBookProgress(id, trackIndex, currentPosition)
    }

    override suspend fun saveReadBookProgress(bookId: Long, trackIndex: Int, trackPosition: Long, percentProgress: Int) {
        local.saveReadBookProgress(bookId, trackIndex, trackPosition, percentProgress)
    }

    override suspend fun getReadBookProgress(bookId: Long): ReadBookProgress? {
        // Yields null when nothing is stored for the book; otherwise the stored row is mapped to
        // the domain entity.
        return local.getReadBookProgress(bookId)?.toEntity()
    }

    /**
     * Runs the lookups on the IO dispatcher: the server's copy when it answers, else the stored
     * one, else null.
     */
    override suspend fun getBookInfoAsync(id: Long): Book? {
        // loadBookInfoAsync reports its result by writing into this holder. The holder's element
        // starts as null, so if nothing is written, null is returned.
        val book = Ref.ObjectRef<Book?>()
        withContext(Dispatchers.IO){
            loadBookInfoAsync(id, book)
        }
        return book.element
    }

    override suspend fun setBookFavoritesState(book: Book) {
        local.setBookFavoritesState(book.id, book.favorite)
    }

    override fun getFavorites(): LiveData<PagedList<Book>> {
        // The single-argument toLiveData gets no count or loader lambda. This list and the other
        // three category lists below therefore never request server pages.
        return local
            .getFavorites()
            .map { it.toBook() }
            .toLiveData(PAGE_SIZE)
    }

    override fun getReading(): LiveData<PagedList<Book>> {
        return local
            .loadReading()
            .map { it.toBook() }
            .toLiveData(PAGE_SIZE)
    }

    override suspend fun addToReading(bookId: Long) {
        // Category membership is stored by BookCategory id. addToDownloaded and addToShowed follow
        // the same pattern with their own ids.
        local.addToCategory(bookId, BookCategory.READING.id)
    }

    override fun getDownloaded(): LiveData<PagedList<Book>> {
        return local
            .loadDownloaded()
            .map { it.toBook() }
            .toLiveData(PAGE_SIZE)
    }

    override suspend fun addToDownloaded(bookId: Long) {
        local.addToCategory(bookId, BookCategory.DOWNLOADED.id)
    }

    override fun getShowed(): LiveData<PagedList<Book>> {
        return local
            .loadShowed()
            .map { it.toBook() }
            .toLiveData(PAGE_SIZE)
    }

    override suspend fun addToShowed(bookId: Long) {
        local.addToCategory(bookId, BookCategory.SHOWED.id)
    }

    override suspend fun removeBooksFromCategory(booksIds: List<Long>, category: Category) {
        // Only three Category values have a stored id. Any other value yields -1L, and the
        // repository is still called with that id.
        val categoryId = when (category) {
            Category.SHOWED -> BookCategory.SHOWED.id
            Category.DOWNLOADED -> BookCategory.DOWNLOADED.id
            Category.READING -> BookCategory.READING.id
            else -> -1L
        }
        local.removeBooksFromCategory(booksIds, categoryId)
    }

    override fun getRating(): LiveData<PagedList<Book>> {
        // The loader's argument is passed on as currentSize. For example, an argument of 60
        // becomes getPopularBooks(60, 30), which requests 30 items starting at 60 and saves them
        // at position 60.
        return local
            .getPopulars()
            .map { it.toBook() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getAllPopularCount() },
                { getPopularBooks(it, PAGE_SIZE) }
            )
    }

    @Deprecated("don`t user for popular")
    suspend internal fun getAllCount() = local.getAllCount()

    suspend internal fun getAllPopularCount() = local.getAllPopularCount()

    override fun getTopBooks(): LiveData<PagedList<Book>> {

        return local
            .getTopBooks()
            .map { it.toBook() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getAllTopBooksCount() },
                { getTopBooks(it, PAGE_SIZE) }
            )
    }

    suspend internal fun getAllTopBooksCount() = local.getAllTopCount()

    override fun getLatestBooks(): LiveData<PagedList<Book>> {

        return local
            .getLatestBooks()
            .map { it.toBook() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getLatestBooksCount() },
                { getLatestBooks(it, PAGE_SIZE) }
            )
    }

    suspend internal fun getLatestBooksCount() = local.getAllLatestCount()

    suspend internal fun getReadingNowBooksCount() = local.getReadingNowBooksCount()

    /**
     * Server pages are stored as books plus ReadingNow counts; each row is read back with its book.
     */
    override fun getReadingNow(): LiveData<PagedList<Book>> {
        // Each stored row is turned into a book with a blocking lookup of its book id. If the book
        // is not stored, the row falls back to a Book holding only the id, and readingNow is
        // always taken from the row.
        return local
            .getReadingNowBooks()
            .map { row ->
                (runBlocking { local.getBookInfo(row.bookId) }?.toBook() ?: Book(id = row.bookId))
                    .apply { readingNow = row.readingCount }
            }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getReadingNowBooksCount() },
                { getReadingNowBooks(it, PAGE_SIZE) }
            )
    }

    suspend internal fun getReadingNowBooks(currentSize: Int, itemsCount: Int) {
        try {
            val result = executeRemote { remote.getReadingNow(itemsCount, currentSize) }
            // A non-null readingBook?.id guarantees that both readingBook and its id exist. That
            // is what lets the two lines below use !! on every remaining item.
            val items = result.mapDataIfSuccess { it }.orEmpty().filter { it.readingBook?.id != null }
            // As with the ranked lists, a non-empty first page replaces the stored one.
            if (currentSize == 0 && items.isNotEmpty()) {
                local.clearAllReadingNowBooks()
            }
            // The books are saved before their counts, so when a count row appears, the lookup in
            // getReadingNow can already find its book.
            local.savePopularBooksFull(items.map { it.readingBook!!.toBook() }.toLocalFull())
            // A missing readingNowCount is stored as 0.
            local.saveReadingNowBooks(items.map { ReadingNow(it.readingBook!!.id!!, it.readingNowCount ?: 0) })
        } catch (e: Exception) {
            // Failures are only printed. A fetch that fails after the clear leaves the stored list
            // emptied.
            e.printStackTrace()
        }
    }


    @Deprecated("don`t use for popular books  ")
    suspend internal fun getNewBooks(currentSize: Int, count: Int) {
        try {
            val result = executeRemote { remote.getPopular(count, currentSize) }
            val books = result.mapDataIfSuccess { it.map { book -> book.toBook() } } ?: listOf()
            local.savePopularBooksFull(books.toLocalFull())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend internal fun getPopularBooks(currentSize: Int, itemsCount: Int) {
        try {
            val result = executeRemote { remote.getPopular(itemsCount, currentSize) }
            // When mapDataIfSuccess gives null, an empty list is passed to the store instead.
            val books = result.mapDataIfSuccess { it.map { item -> item.toBook() } } ?: listOf()
            // The offset is passed as the save position, so page 60–89 lands at position 60 rather
            // than being appended.
            local.savePopularBooksByPosition(currentSize, books.toLocalFull())
        } catch (e: Exception) {
            // Because exceptions stop here, the update methods and paging loaders never see a
            // failed fetch.
            e.printStackTrace()
        }
    }

    suspend internal fun getTopBooks(currentSize: Int, itemsCount: Int) {
        try {
            val result = executeRemote { remote.getTop(itemsCount, currentSize) }
            val books = result.mapDataIfSuccess { it.map { book -> book.toBook() } } ?: listOf()
            // Like the popular list, the top list is saved at the requested offset.
            local.saveTopBooksFull(currentSize, books.toLocalFull())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend internal fun getLatestBooks(currentSize: Int, itemsCount: Int) {
        try {
            val result = executeRemote { remote.getLatestBooks(itemsCount, currentSize) }
            val books = result.mapDataIfSuccess { it.map { book -> book.toBook() } } ?: listOf()
            // The latest list is also saved at the requested offset.
            local.saveLatestBooksFull(currentSize, books.toLocalFull())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getBooksByGenre(genreId: Long): LiveData<PagedList<Book>> {
        return local
            .getAllBooksByGenre(genreId)
            .map { it.toBook() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getCountByGenre(genreId) },
                { getNewBooksByGenre(genreId, it, PAGE_SIZE) }
            )
    }

    override fun getBooksByAuthor(authorId: Long): LiveData<PagedList<Book>> {
        // This list is paged straight from the server through the data source rather than read
        // from the store. Each fetched page is also saved via savePopularBooksFull. Exceptions
        // thrown inside these lambdas are not caught here.
        val dataSourceFactory = BooksByAuthorDataSource(
            authorId,
            { id, pageSize, offset -> executeRemote { remote.getListByAuthor(id, pageSize, offset) } },
            { local.savePopularBooksFull(it.toLocalFull()) })

        return LivePagedListBuilder(
            dataSourceFactory,
            PagedList
                .Config
                .Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setPageSize(PAGE_SIZE)
                .build()
        ).build()
    }

    override fun getBooksByReader(readerId: Long): LiveData<PagedList<Book>> {
        return local
            .getAllBooksByReader(readerId)
            .map { it.toBook() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getCountByReader(readerId) },
                { getNewBooksByReader(readerId, it, PAGE_SIZE) }
            )
    }

    override fun getBooksBySeries(seriesId: Int): LiveData<PagedList<Book>> {
        val dataSourceFactory = BookSeriesDataSource(
            seriesId,
            { id, pageSize, offset -> executeRemote { remote.getListBySerie(id, pageSize, offset) } },
            { local.savePopularBooksFull(it.toLocalFull()) })

        return LivePagedListBuilder(
            dataSourceFactory,
            PagedList
                .Config
                .Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setPageSize(PAGE_SIZE)
                .build()
        ).build()
    }

    /**
     * These counts are read from local storage only, and the paging lambdas use them to learn how
     * many matching books are stored.
     */
    suspend internal fun getCountByGenre(id: Long): Int = local.getCountByGenre(id)

    suspend internal fun getCountByAuthor(id: Long): Int = local.getCountByAuthor(id)

    suspend internal fun getCountByReader(id: Long): Int = local.getCountByReader(id)

    suspend internal fun getNewBooksByGenre(id: Long, currentSize: Int, count: Int) {
        try {
            val result =
                executeRemote { remote.getListByGenre(id, count, currentSize) }
            val books = result.mapDataIfSuccess { it.map { book -> book.toBook() } } ?: listOf()

            // Genre, reader and search pages are saved through savePopularBooksFull without a
            // position, unlike the ranked lists.
            local.savePopularBooksFull(books.toLocalFull())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend internal fun getNewBooksByReader(id: Long, currentSize: Int, count: Int) {
        try {
            val result = executeRemote { remote.getListByReader(id, count, currentSize) }
            val books = result.mapDataIfSuccess { it.map { book -> book.toBook() } } ?: listOf()

            local.savePopularBooksFull(books.toLocalFull())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun searchByName(query: String): LiveData<PagedList<Book>> {

        return local
            .searchByName(query)
            .map { it.toBook() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getCountLikeName(query) },
                { getNewBooksLikeName(query, it, PAGE_SIZE) }
            )
    }

    suspend internal fun getCountLikeName(name: String): Int {
        return local
            .getCountLikeName(name)
    }

    suspend internal fun getNewBooksLikeName(name: String, currentSize: Int, count: Int) {
        try {
            // Each search page fetch is logged under this tag.
            Log.d("myBookLog", "getNewBooksLikeName")
            val result =
                executeRemote { remote.search(name, count, currentSize) }
            val books = result.mapDataIfSuccess { it.map { item -> item.toBook() } } ?: listOf()
            local.savePopularBooksFull(books.toLocalFull())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun getRandomBook(): Long? {
        // Unlike the loaders, this call has no try/catch, so an exception from the server
        // repository reaches the caller.
        val result = remote.getRandomBook()
        // Yields null when mapDataIfSuccess gives no data.
        return result.mapDataIfSuccess { it.id }
    }



    /**
     * The local rating is saved only if the remote call answers with a SuccessResult. Both calls
     * take Int ids, so bookId is narrowed with toInt().
     */
    override suspend fun rateBook(bookId: Long, rate: Double) {
        try {
            if (remote.rateBook(bookId.toInt(), rate) is SuccessResult<*>)
                local.saveBookRating(bookId.toInt(), rate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isUserRateBookLD(bookId: Long): LiveData<Boolean> {
        // Narrowing wraps large ids: for example, 2147483648L.toInt() is -2147483648, so the
        // lookup would use that id.
        return local.isUserAlreadyRateBookLD(bookId.toInt())
    }


    /**
     * The error builds its own text from the held Resources.
     */
    override fun calculateMessage(error: BaseError): String = error.calculateMessage(resources)

    override suspend fun reportBook(bookId: Long, text: String?, onSuccess: () -> Unit) {
        try {
            val result = remote.reportBook(bookId, text)
            // Only a SuccessResult triggers onSuccess. Other results, and exceptions, which are
            // printed, end the call with no callback.
            when (result) {
                is SuccessResult<*> -> {
                    onSuccess()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * PAGE_SIZE is both the paging page size and the item count of each server request, so
         * offsets advance in steps of 30.
         */
        private const val PAGE_SIZE = 30
    }

}
