/*
 * Runs the app's use cases end to end, each resolved from the application's Kodein, against a
 * server started before every test. Results arrive through LiveData, so await observes a result
 * and repeatedly idles the Robolectric main looper until a condition holds. scroll also asks paged
 * lists for their last item, so boundary callbacks fetch further server pages. Assertions check
 * the counts, order and fields the server's data yields.
 */
package com.garvedex.abook.domain.use_case.interactor

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.PlayerBook
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import com.garvedex.abook.domain.use_case.interactor.author.AuthorUseCase
import com.garvedex.abook.domain.use_case.interactor.book.BookInteractor
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSearchStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.FavoriteBooksStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.ListAuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.SearchAuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.BookCategoryStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ListReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.SearchReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookWithBookmarkStrategy
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import com.garvedex.abook.domain.use_case.interactor.reader.ReaderUseCase
import com.garvedex.networkmanager.NetworkManager
import com.garvedex.server.StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The use cases screens call, through the app's gateways, Room and Retrofit, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UseCasesTest {
    /**
     * Read anew on every access. The test application must implement KodeinAware or the cast
     * fails.
     */
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct
    private val books get() = kodein.instance<BookUseCase>()

    @Before
    fun server() {
        // Started before each test. A test that stops the server starts it again in its finally
        // block.
        StandInServer.start(StandInServer.DEFAULT_PORT)
    }

    /**
     * Polls up to 150 rounds 100 ms apart, about 15 s in all. Each round idles the main looper so
     * pending values reach the observer. It returns the latest value once cond holds and otherwise
     * hands that value to step.
     */
    private fun <T> LiveData<T>.await(what: String, step: (T) -> Unit = {}, cond: (T) -> Boolean): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        // observeForever makes the LiveData active without a lifecycle, which starts its loading.
        observeForever(observer)
        try {
            repeat(150) {
                shadowOf(Looper.getMainLooper()).idle()
                // return inside the inline repeat leaves await itself. step runs only for values
                // that fail cond, for example to load another page.
                value?.let { if (cond(it)) return it else step(it) }
                Thread.sleep(100)
            }
            fail("timed out waiting for $what")
            // fail has already thrown. This throw only satisfies the T return type, since fail is
            // declared void.
            throw AssertionError()
        } finally {
            // Removed even on timeout, so no observer keeps the LiveData active into later awaits.
            removeObserver(observer)
        }
    }

    /** Scrolls to the end of each page, as a list does, until cond holds. */
    private fun <T> LiveData<PagedList<T>>.scroll(what: String, cond: (PagedList<T>) -> Boolean) =
        await(what, { if (it.isNotEmpty()) it.loadAround(it.size - 1) }, cond)

    @Test
    fun searchLatestAndReadingNowPages() {
        // Matches arrive a page at a time, and the wait ends only at 37, so scroll has to drive
        // further server fetches.
        val found = books.getBookFromSource(BookSearchStrategy("the")).scroll("search past 30") { it.size == 37 }
        assertTrue(found.all { it!!.title.contains("the", ignoreCase = true) })
        books.getBookFromSource(BookCategoryStrategy(Category.LATEST)).scroll("latest past 30") { it.size == 37 }
        val reading = books.getReadingNowBooks().scroll("reading now") { it.size == 7 }
        // Reading-now books come sorted by readingNow descending, from 35 down to 5 in steps of 5.
        assertEquals(listOf(35, 30, 25, 20, 15, 10, 5), reading.map { it!!.readingNow })
        assertTrue(reading.all { it!!.title.isNotEmpty() })
    }

    @Test
    fun favouritesNewestFirstAndReadingList() {
        // getBookById is suspend, hence runBlocking. Books 1 and 2 must exist.
        val (a, b) = runBlocking { books.getBookById(1)!! to books.getBookById(2)!! }
        a.favorite = true
        // The flag is set on the object first, and setBookFavoritesState stores that state.
        books.setBookFavoritesState(a)
        val favourites = books.getBookFromSource(FavoriteBooksStrategy())
        favourites.await("first favourite") { it.size == 1 }
        // Puts time between the two favourite changes, so the newest-first order checked below
        // cannot rest on a tie.
        Thread.sleep(20)
        b.favorite = true
        books.setBookFavoritesState(b)
        val list = favourites.await("second favourite") { it.size == 2 }
        // b was favourited later and comes first, giving ids 2 then 1.
        assertEquals(listOf(2L, 1L), list.map { it!!.id })

        books.addToReading(a.id)
        val reading = books.getBookFromSource(BookCategoryStrategy(Category.READING))
        assertEquals(a.id, reading.await("reading") { it.size == 1 }[0]!!.id)
        // Removal takes a list of ids and a category. The same LiveData must then report an empty
        // list.
        books.removeBooksFromCategory(listOf(a.id), Category.READING)
        reading.await("reading emptied") { it.isEmpty() }
    }

    @Test
    fun bookmarksAddAndRemove() {
        val bookmarks = kodein.instance<BookmarkUseCase>()
        val book = runBlocking { books.getBookById(4)!! }
        val mark = Bookmark().apply {
            // Uses the book's second track, so book 4 needs at least two tracks.
            id = 77; this.book = book; time = 1500; text = "here"; trackUrl = book.tracks[1].url; trackId = book.tracks[1].id
        }
        bookmarks.addBookmark(mark)
        val list = bookmarks.getBookmarks().await("bookmark added") { it.size == 1 }
        // The stored bookmark must compare equal to the one added.
        assertEquals(mark, list[0])
        // Looking up id 77 returns the bookmark with its book filled in.
        assertEquals(book.title, runBlocking { bookmarks.getBookmark(77) }!!.book.title)
        bookmarks.removeBookmarks(listOf(77L))
        bookmarks.getBookmarks().await("bookmark removed") { it.isEmpty() }
    }

    @Test
    fun bookWithBookmarkLoadsTheBookmarkOffTheMainThread() {
        val bookmarks = kodein.instance<BookmarkUseCase>()
        val book = runBlocking { books.getBookById(4)!! }
        bookmarks.addBookmark(Bookmark().apply {
            id = 78; this.book = book; time = 1500; text = "here"; trackUrl = book.tracks[1].url; trackId = book.tracks[1].id
        })
        bookmarks.getBookmarks().await("bookmark added") { it.size == 1 }
        val stored = kodein.instance<IBookmarkGateway>()
        // The bookmark lookup takes a second, as on a busy database.
        val slow = object : IBookmarkGateway by stored {
            override suspend fun getBookmarkAsync(bookmarkId: Long) =
                withContext(Dispatchers.IO) { Thread.sleep(1000); stored.getBookmarkAsync(bookmarkId) }
        }
        // Built directly so it uses the slow gateway instead of the one from Kodein.
        val live = BookInteractor(kodein.instance(), slow, RuntimeEnvironment.getApplication().filesDir)
            .getPlayerBook(BookWithBookmarkStrategy(4, 78))
        var seen: PlayerBook? = null
        live.observeForever { seen = it }
        var longest = 0L
        // Until the bookmark arrives, each round times one idle of the main looper in
        // milliseconds. If the lookup ran on the main thread, one idle would take about 1000 ms
        // and exceed the 500 ms limit.
        repeat(100) {
            if (seen?.bookmark == null) {
                val start = System.nanoTime()
                shadowOf(Looper.getMainLooper()).idle()
                longest = maxOf(longest, (System.nanoTime() - start) / 1_000_000)
                Thread.sleep(50)
            }
        }
        assertTrue("main looper held for $longest ms", longest < 500)
        // Both bookmark 78 and book 4 must be present in the PlayerBook.
        assertEquals(78L to 4L, seen!!.bookmark!!.id to seen!!.book!!.id)
    }

    @Test
    fun detailsOfBookNotStoredThenServerDown() {
        // Book 7 comes from the server here, and a copy is kept that answers once the server is
        // down.
        val book = runBlocking { books.getBookById(7) }!!
        assertEquals("The Distant Forest", book.title)
        // Track names are the title prefixed with 01_, 02_ and 03_, and the ids run from 16 to 18.
        assertEquals(listOf("01_${book.title}", "02_${book.title}", "03_${book.title}"), book.tracks.map { it.name })
        assertEquals(listOf(16L, 17L, 18L), book.tracks.map { it.id })
        val errors = mutableListOf<String?>()
        // Collects every error message NetworkManager publishes from here on.
        kodein.instance<NetworkManager>().getErrors().observeForever { errors.add(it.message) }
        // start returns the running server, which is stopped at once so every later call fails to
        // connect.
        StandInServer.start(StandInServer.DEFAULT_PORT).stop()
        try {
            // The stored copy answers, rating and size included.
            val stored = runBlocking { books.getBookById(7) }!!
            // Compared as one list of doubles, so a mismatch shows all three values together.
            assertEquals(listOf(book.rate, book.rateCount.toDouble(), book.totalSize.toDouble()),
                listOf(stored.rate, stored.rateCount.toDouble(), stored.totalSize.toDouble()))
            // Idling lets any pending main-thread delivery reach the observer before the check.
            shadowOf(Looper.getMainLooper()).idle()
            // The failed fetch yields exactly one message, Connection lost.
            assertEquals(listOf("Connection lost"), errors)
            // Book 8 was never fetched, so with no server and no stored copy the result is null.
            assertEquals(null, runBlocking { books.getBookById(8) })
        } finally {
            // Restarted so that later tests find the server up.
            StandInServer.start(StandInServer.DEFAULT_PORT)
        }
    }

    @Test
    fun rateAndReport() {
        val before = runBlocking { books.getBookById(9) }!!
        // Rates book 9 with 5.0. Its rateCount must then be one higher.
        runBlocking { books.rateBook(9, 5.0) }
        // Waits until the rated state for book 9 reads true.
        books.isUserAlreadyRateBook(9).await("rated") { it }
        assertEquals(before.rateCount + 1, runBlocking { books.getBookById(9) }!!.rateCount)
        var reported = false
        // The callback passed to reportBook must have run by the time runBlocking returns.
        runBlocking { books.reportBook(9, "no sound", { reported = true }) }
        assertTrue(reported)
        // The server keeps reports keyed by book id, and one must pair 9 with the text sent.
        assertTrue(StandInServer.start(StandInServer.DEFAULT_PORT).reports.any { it.key == 9L && it.value == "no sound" })
    }

    @Test
    fun seriesAuthorsReadersGenresListsAndSearches() {
        val series = kodein.instance<BookSeriesUseCase>()
        assertEquals(4, series.getSeriesBooks().scroll("series") { it.size == 4 }.size)
        // "tower" matches exactly one series, Glass Tower, whose id and name then select its
        // books.
        val tower = series.getBookSeriesByQuery("tower").scroll("series search") { it.size == 1 }[0]!!
        assertEquals("Glass Tower", tower.name)
        // Every book listed for the series carries that series' id.
        assertTrue(books.getBookFromSource(BookSeriesStrategy(tower.id, tower.name)).scroll("series books") { it.size > 0 }
            .all { it!!.series?.id == tower.id.toLong() })

        val authors = kodein.instance<AuthorUseCase>()
        assertEquals(12, authors.getAuthors(ListAuthorStrategy()).scroll("authors") { it.size == 12 }.size)
        // "olm" matches one author, and every book listed for that author must include the
        // author's id.
        val greta = authors.getAuthors(SearchAuthorStrategy("olm")).scroll("author search") { it.size == 1 }[0]!!
        assertTrue(books.getBookFromSource(AuthorStrategy(greta.id!!, greta.name)).scroll("author books") { it.size > 0 }
            .all { greta.id in it!!.authorsIds })
        assertTrue(greta.booksCount!! > 0)

        val readers = kodein.instance<ReaderUseCase>()
        assertEquals(7, readers.getReaders(ListReaderStrategy()).scroll("readers") { it.size == 7 }.size)
        val nina = readers.getReaders(SearchReaderStrategy("nina")).scroll("reader search") { it.size == 1 }[0]!!
        // The reader's books are scrolled until their count equals the reader's booksCount.
        books.getBookFromSource(ReaderStrategy(nina.id, nina.name)).scroll("reader books") { it.size == nina.booksCount }

        // Six genres, with History among them exactly once.
        val genres = kodein.instance<GenreUseCase>().getGenreList().await("genres") { it.size == 6 }
        val history = genres.single { it.name == "History" }
        // History lists between 1 and 36 books.
        books.getBookFromSource(GenreStrategy(history.id, history.name)).scroll("genre books") { it.size in 1..36 }
    }

    @Test
    fun bookNotificationScheduledUntilSwitchedOff() {
        val notifications = kodein.instance<NotificationsUseCase>()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Enqueues WorkManager work tagged book_notification for book 3.
        notifications.sendBookNotification(3, "The Book")
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosByTag("book_notification").get().single().state)
        // Switching notifications off shows at once in getShowState and cancels the queued work.
        notifications.updateShowState(false)
        assertEquals(false, notifications.getShowState().value)
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosByTag("book_notification").get().single().state)
        notifications.sendBookNotification(3, "The Book")
        // With notifications off, sending again adds no work. The tag still has one entry, the
        // cancelled one.
        assertEquals(1, work.getWorkInfosByTag("book_notification").get().size)
    }
}
