/*
 * Robolectric tests of the home screen's carousels and the book lists opened from them, run on the
 * StandInServer data. Each test calls Launcher.prepare, either through start or directly, opens
 * MainActivity, and polls with its own waitFor, which alternates real sleeps with main-looper
 * idling. Each carousel is found by its container id and read through the cvList RecyclerView
 * inside it. List screens are reached through the carousel's cvMore button and the
 * BooksListFragment it puts in the container. Database changes go through the BookUseCase from the
 * app's Kodein container, and favourites are read back by observing the paged list of
 * FavoriteBooksStrategy.
 */
package com.garvedex.abook.presentation.books

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.FavoriteBooksStrategy
import com.garvedex.abook.presentation.RotatableImageView
import com.garvedex.abook.presentation.books.common.holder.DownloadedBookHolder
import com.garvedex.abook.presentation.booksList.BooksListFragment
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abook.presentation.main.R
import com.garvedex.abookpro.Launcher
import com.garvedex.server.StandInServer
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Home carousels (H1-H3) and book lists (H4-H5) on the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
class BooksScreensTest {
    private lateinit var activity: MainActivity
    /**
     * Getters, so each use resolves from the application of the current test.
     */
    private val kodein get() = (Launcher.app as KodeinAware).kodein.direct
    private val useCase get() = kodein.instance<BookUseCase>()

    private fun start(serverUp: Boolean = true) {
        Launcher.prepare()
        // With serverUp=false, the server on the default port is stopped before the activity
        // starts, so its requests find nothing. failingServerShowsToast restarts it in its finally
        // block.
        if (!serverUp) StandInServer.start(StandInServer.DEFAULT_PORT).stop()
        activity = Launcher.start(Intent(Launcher.app, MainActivity::class.java)) as MainActivity
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // The condition is checked before any idling, so one that already holds returns at once.
        // Otherwise up to 300 passes of 50 ms sleep plus 200 ms of looper time run, about 15 s of
        // wall clock and 60 s of looper time, before the test fails.
        repeat(300) { if (cond()) return; Thread.sleep(50); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        fail("timed out waiting for $what")
    }

    private fun <T : View> find(id: Int): T = activity.findViewById(id)
    private fun list(cv: Int): RecyclerView = find<View>(cv).findViewById(R.id.cvList)
    /**
     * Zero while the list has no adapter yet.
     */
    private fun count(cv: Int) = list(cv).adapter?.itemCount ?: 0
    // Rows are looked up only once laid out: a newer list waiting for its layout pass leaves none.
    private fun laidOut(cv: Int, pos: Int = 0) = list(cv).findViewHolderForAdapterPosition(pos) != null
    /**
     * The cast requires the carousel to be backed by a PagedListAdapter. Index 0 requires its
     * first item to be loaded, which home ensures by waiting for a laid-out first row.
     */
    private fun firstBook(cv: Int) = (list(cv).adapter as PagedListAdapter<*, *>).currentList!![0] as Book
    private fun home(): Book {
        start()
        waitFor("latest books") { count(R.id.cvLatestBooks) > 0 && laidOut(R.id.cvLatestBooks) }
        return firstBook(R.id.cvLatestBooks)
    }
    private fun openMore(cv: Int): RecyclerView {
        find<View>(cv).findViewById<View>(R.id.cvMore).performClick()
        // Returns rvBooks only after BooksListFragment occupies the container.
        waitFor("books list") { activity.supportFragmentManager.findFragmentById(R.id.container) is BooksListFragment }
        return find(R.id.rvBooks)
    }
    private fun favourites(): List<Book> {
        var books: PagedList<Book>? = null
        useCase.getBookFromSource(FavoriteBooksStrategy()).observeForever(Observer { books = it })
        // Idling delivers the paged list to the observer; if nothing arrives, the result is an
        // empty list.
        Launcher.idle()
        return books.orEmpty()
    }

    @Test
    fun homeCarouselsFillFromServerAndDatabase() {
        val book = home()
        waitFor("server carousels") {
            listOf(R.id.cvTopBooks, R.id.cvPopularBooks, R.id.cvReadingNowBooks, R.id.cvBookSeries).all { count(it) > 0 }
        }
        // Each call writes a different piece of local state for the same book, and the database
        // carousels must then pick it up.
        useCase.addToReading(book.id)
        runBlocking { useCase.addToShowed(book.id) }
        useCase.addToDownloading(book.id)
        waitFor("database carousels") {
            // The downloads carousel counts 2: the one downloaded book plus the subscribe tile.
            // laidOut at position 1 waits until that tile has a holder.
            count(R.id.cvReadingBooks) == 1 && count(R.id.cvShowedBooks) == 1 && count(R.id.cvDownloadedBooks) == 2 &&
                laidOut(R.id.cvDownloadedBooks, 1)
        }
        val root = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as ViewGroup
        // single() requires exactly one RotatableImageView among the fragment root's children; it
        // must be invisible once loading has finished.
        val spinner = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<RotatableImageView>().single()
        assertEquals(View.INVISIBLE, spinner.visibility)
        // Not subscribed: the downloads row ends with the subscribe tile.
        assertTrue(list(R.id.cvDownloadedBooks).findViewHolderForAdapterPosition(1) is DownloadedBookHolder)
        listOf(R.id.banner, R.id.randomBookBanner, R.id.supportAppBanner).forEach { assertTrue(find<View>(it).isShown) }
        assertTrue(find<AdView>(R.id.banner).background != null)
    }

    @Test
    fun recreatedHomeLeavesNoOldDownloadsObserver() { // H1, S11
        Launcher.prepare()
        val controller = Launcher.open(MainActivity::class.java, Intent(Launcher.app, MainActivity::class.java))
        activity = controller.get()
        waitFor("latest books") { count(R.id.cvLatestBooks) > 0 && laidOut(R.id.cvLatestBooks) }
        val vm = (activity.supportFragmentManager.findFragmentById(R.id.container) as BooksFragment).viewModel
        // Counts the observers on the view model's subscribed LiveData by reading LiveData's
        // private mObservers map through reflection.
        val observers = { (androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
            .get(vm.subscribed) as androidx.arch.core.internal.SafeIterableMap<*, *>).size() }
        val before = observers()
        controller.recreate()
        activity = controller.get()
        waitFor("latest books again") { count(R.id.cvLatestBooks) > 0 && laidOut(R.id.cvLatestBooks) }
        // The recreated fragment must keep the same view model, so an observer left behind by the
        // destroyed view would raise the count.
        assertTrue(vm === (activity.supportFragmentManager.findFragmentById(R.id.container) as BooksFragment).viewModel)
        assertEquals(before, observers())
    }

    @Test
    fun moreLongPressAndRandomBanner() {
        val book = home()
        list(R.id.cvLatestBooks).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        Launcher.idle()
        // The long-press dialog is expected to show the first book's title somewhere in its view
        // tree.
        assertTrue(Launcher.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(book.title))
        ShadowDialog.getLatestDialog().dismiss()
        find<View>(R.id.randomBookBanner).performClick()
        // peek leaves the started intent in the queue rather than consuming it.
        waitFor("book screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val rv = openMore(R.id.cvLatestBooks)
        waitFor("list rows") { (rv.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun starStoresFavourite() {
        val book = home()
        val star = list(R.id.cvLatestBooks).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bvStar)
        star.performClick()
        // favourites() builds a fresh observation on every poll, so each check sees the stored
        // state at that moment.
        waitFor("favourite stored") { favourites().any { it.id == book.id } }
        star.performClick()
        waitFor("favourite removed") { favourites().none { it.id == book.id } }
    }

    @Test
    fun listPagesRefreshesAndShowsEmptyMessage() {
        home()
        val rv = openMore(R.id.cvLatestBooks)
        // The first page is expected to hold at least 30 rows; scrolling to the last row must load
        // more.
        waitFor("first page") { (rv.adapter?.itemCount ?: 0) >= 30 }
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        waitFor("second page") { rv.adapter!!.itemCount > 30 }
        val swipe = find<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The refresh listener is private, so mListener is read through reflection and onRefresh
        // is called as a swipe would call it.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitFor("refreshed") { !swipe.isRefreshing && rv.adapter!!.itemCount > 0 }
        // A query expected to match nothing brings up the empty message, and that message must
        // echo the query text.
        activity.setQuery("zzzz", true)
        waitFor("empty message") { find<View>(R.id.tvMessage).isShown }
        assertTrue(Launcher.texts(find(R.id.container)).any { it.contains("zzzz") })
    }

    @Test
    fun removeSelectedDownloadedBookDeletesFiles() {
        val book = home()
        // A folder under root_directory/abook/<title> holding one mp3 stands in for the downloaded
        // files. Removing the book must delete the whole folder.
        val folder = File(kodein.instance<File>("root_directory"), "abook/${book.title}").apply { mkdirs() }
        File(folder, "01_${book.title}.mp3").writeText("x")
        useCase.addToDownloading(book.id)
        waitFor("downloaded row") { count(R.id.cvDownloadedBooks) == 2 }
        val rv = openMore(R.id.cvDownloadedBooks)
        waitFor("row") { rv.childCount == 1 }
        // The row is tapped through Launcher.tap before btRightAction is pressed, and the removal
        // is confirmed with the dialog's positive button.
        Launcher.tap(rv, rv.getChildAt(0))
        find<View>(R.id.btRightAction).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("row removed") { rv.adapter!!.itemCount == 0 && !folder.exists() }
    }

    @Test
    fun failingServerShowsToast() {
        try {
            // The finally block restarts the server on the default port even when this test fails,
            // so the tests after it still have one.
            start(serverUp = false)
            waitFor("error toast") { ShadowToast.getTextOfLatestToast() != null }
        } finally {
            StandInServer.start(StandInServer.DEFAULT_PORT)
        }
    }
}
