/*
 * Robolectric tests that drive the main screen through its series, genres, collections,
 * favourites, bookmarks and settings tabs, once in the vertical phone layout and once in the
 * horizontal layout on a tablet screen. Every test calls start first, which stores the layout
 * choice, prepares the app and launches MainActivity, and then keeps the launched activity in a
 * field that every helper reads. Clicks and queries change the screen on other threads, so each
 * check polls through waitFor until a condition holds. Helpers find lists, rows, panes and book
 * lists so that each test describes only the screen flow.
 */
package com.garvedex.abook.presentation

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookWithBookmarkStrategy
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import com.garvedex.abook.presentation.authors.AuthorsFragment
import com.garvedex.abook.presentation.book_series.phone.BookSeriesFragmentPhone
import com.garvedex.abook.presentation.bookInfo.BookInfoActivity
import com.garvedex.abook.presentation.bookInfo.dbCount
import com.garvedex.abook.presentation.booksList.BooksListFragment
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abookpro.Launcher
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Series (C1), genres (C2), collections (C3), favourites (C4), bookmarks (C5) and settings (C6). */
@RunWith(RobolectricTestRunner::class)
class CollectionScreensTest {
    // The horizontal interface's panes run on a landscape tablet screen, where its lists show their
    // first rows whole; on the default phone screen the series column fits two rows and the list
    // could stay scrolled past row 0.
    private companion object { const val TABLET = "w1024dp-h768dp-land" }

    /**
     * Replaced on every start and on the relaunch in the settings test, so helpers always look
     * into the newest activity.
     */
    private lateinit var activity: MainActivity
    /**
     * Recomputed on each access, and resolves use cases straight from the app's Kodein container
     * rather than through the screens.
     */
    private val kodein get() = (Launcher.app as KodeinAware).kodein.direct

    /**
     * The orientation setting is written before the activity is launched, so the new activity can
     * read it when it is created. A null param leaves the intent with no start extra.
     */
    private fun start(vertical: Boolean = true, param: MainStartParam? = null) {
        AppSharedSettings(Launcher.app).updateIsNeedUseVerticalUI(vertical)
        Launcher.prepare()
        val intent = Intent(Launcher.app, MainActivity::class.java)
        param?.let { intent.putExtra("ket_start_from_param", it) }
        activity = Launcher.start(intent) as MainActivity
    }

    /**
     * Checks the condition first, so a condition that already holds returns at once. Otherwise it
     * runs up to 150 rounds of a 100 ms sleep and one Launcher.idle(1) step, which is about 15
     * seconds of sleeping, before it fails with the given label.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(150) { if (cond()) return; Thread.sleep(100); Launcher.idle(1) }
        fail("timed out waiting for $what")
    }

    /**
     * Setting the selected item acts like a user tap on the bottom bar, and the idle afterwards
     * lets the tab's fragment change run before the test looks for its views.
     */
    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.mainNavigationView).selectedItemId = id
        Launcher.idle()
    }
    private fun <T : View> find(id: Int, root: View = activity.window.decorView): T = root.findViewById(id)
    private fun pane(id: Int): Fragment? = activity.supportFragmentManager.findFragmentById(id)
    /**
     * A missing list or a list without an adapter counts as 0, so polling can begin before the tab
     * has built its views.
     */
    private fun count(rv: RecyclerView?) = rv?.adapter?.itemCount ?: 0
    // A row is looked up only once the list has laid it out: a newer page list waiting for its
    // layout pass leaves the view holders without an adapter position.
    private fun laidOut(rv: RecyclerView?, pos: Int = 0) = rv?.findViewHolderForAdapterPosition(pos) != null
    /**
     * Needs an exact row count plus a laid-out row. For example, shown(list, 6, 1) holds only when
     * the adapter has 6 items and row 1 has a view holder.
     */
    private fun shown(rv: RecyclerView, n: Int, pos: Int = 0) = count(rv) == n && laidOut(rv, pos)
    private fun row(rv: RecyclerView, pos: Int = 0) = rv.findViewHolderForAdapterPosition(pos)!!.itemView
    /**
     * Reads the item from the paged adapter's current list. It throws if no page list has arrived
     * yet or if pos is out of range.
     */
    private fun item(rv: RecyclerView, pos: Int = 0) = (rv.adapter as PagedListAdapter<*, *>).currentList!![pos]
    /**
     * Walks depth first, listing each fragment before its children, so book lists nested inside
     * pager or detail fragments are found as well.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    /**
     * A match is a BooksListFragment whose view sits directly in the container with the given id
     * and shows at least one book. When source is null, any list source passes; otherwise the view
     * model's current source must be an instance of that class.
     */
    private fun booksShown(pane: Int, source: Class<*>? = null) = fragments(activity.supportFragmentManager).any { f ->
        f is BooksListFragment && (f.view?.parent as? View)?.id == pane && (source?.isInstance(f.viewModel.source.value) ?: true) &&
            count(find(R.id.rvBooks, f.requireView())) > 0
    }

    /**
     * Waits for the home screen's series card, opens the full list through its More view, and then
     * waits for all four series with row 0 laid out.
     */
    private fun openSeries(): RecyclerView {
        waitFor("home") { activity.findViewById<View>(R.id.cvBookSeries) != null }
        find<View>(R.id.cvMore, find(R.id.cvBookSeries)).performClick()
        waitFor("series") { activity.findViewById<RecyclerView>(R.id.rv_book_series)?.let { shown(it, 4) } == true }
        return find(R.id.rv_book_series)
    }

    @Test
    fun seriesPhoneSearchWithoutMatchAndOpen() {
        start()
        val list = openSeries()
        // A query that matches no series must empty the list and show the empty view with the
        // not-found text.
        activity.setQuery("zzzz")
        waitFor("empty message") { count(list) == 0 && find<View>(R.id.empty_view).isShown }
        assertTrue(Launcher.texts(find(R.id.container)).contains(activity.getString(R.string.series_not_found)))
        // Narrowing to one match also hides the empty view again. Tapping that row must then open
        // a book list in the phone container.
        activity.setQuery("glass")
        waitFor("one match") { shown(list, 1) && !find<View>(R.id.empty_view).isShown }
        row(list).performClick()
        waitFor("series books") { booksShown(R.id.container) }
    }

    @Test
    @Config(qualifiers = TABLET)
    fun seriesTabletPaneRefreshAndSearchButton() {
        start(vertical = false)
        val list = openSeries()
        // The first series is read before the click so that the detail pane's title can be
        // compared with its name.
        val series = item(list) as BookSeries
        row(list).performClick()
        waitFor("series pane") { booksShown(R.id.seriesDetail) }
        assertEquals(series.name, find<TextView>(R.id.tvSelectedSeriesTitle).text.toString())
        // The refresh listener is a private field, so it is read by reflection and called
        // directly. This triggers a refresh without performing a swipe gesture.
        val swipe = find<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh the list must come back with all four series.
        waitFor("refreshed list") { shown(list, 4) }
        // On the tablet layout, the search button replaces the panes with the phone series screen
        // inside the main container.
        find<View>(R.id.imv_search).performClick()
        waitFor("series search screen") { pane(R.id.container) is BookSeriesFragmentPhone }
    }

    @Test
    fun genresPhoneOpenGenre() {
        start()
        tab(R.id.genres)
        val list = find<RecyclerView>(R.id.rvGenres)
        // Waits for row 1 to be laid out, not row 0, because row 1 is the one that is clicked.
        waitFor("genres") { shown(list, 6, 1) }
        row(list, 1).performClick()
        waitFor("genre books") { booksShown(R.id.container) }
    }

    @Test
    @Config(qualifiers = TABLET)
    fun genresTabletOpensFirstThenRequestedGenre() {
        start(vertical = false)
        // The pane opens the first genre of the first list it reads, which the home screen stores.
        waitFor("genres stored") { dbCount("SELECT COUNT(*) FROM GenreLocal") == 6L }
        // On the tablet, opening the tab with no request shows the first genre, whose title is
        // expected to be "Fantasy".
        tab(R.id.genres)
        waitFor("first genre") { booksShown(R.id.genresDetail) && find<TextView>(R.id.genreTitle).text == "Fantasy" }
        // Relaunching with a genre start parameter must show that genre in the same pane instead
        // of the first one.
        start(vertical = false, param = MainStartParam(MainStartParam.StartType.GENRE, 4, "History"))
        waitFor("requested genre") { booksShown(R.id.genresDetail) && find<TextView>(R.id.genreTitle).text == "History" }
    }

    @Test
    fun collectionsPhoneAuthorsSearchAndOpen() {
        start()
        tab(R.id.collections)
        // The authors list is looked up inside the selections pager, and all twelve authors must
        // be present before searching.
        waitFor("authors") { shown(find(R.id.rvAuthors, find(R.id.vpSelections)), 12) }
        Launcher.idle(1)
        activity.setQuery("an")
        // This is a lambda, so each poll looks up whichever AuthorsFragment is in the container at
        // that moment. The search result is a separate list from the one in the pager.
        val found = { (pane(R.id.container) as? AuthorsFragment)?.view?.let { find<RecyclerView>(R.id.rvAuthors, it) } }
        // "an" must match some authors but not all twelve.
        waitFor("found authors") { count(found()) in 1..11 && laidOut(found()) }
        row(found()!!).performClick()
        waitFor("author books") { booksShown(R.id.container, AuthorStrategy::class.java) }
    }

    @Test
    @Config(qualifiers = TABLET)
    fun collectionsTabletSelectSearchButtonAndReaders() {
        start(vertical = false)
        tab(R.id.collections)
        val authors = find<RecyclerView>(R.id.rvAuthors)
        // Row 1 is opened; its author is expected to be "Boris Lind".
        waitFor("authors") { shown(authors, 12, 1) }
        row(authors, 1).performClick()
        waitFor("author pane") { booksShown(R.id.selectionDetailContainer, AuthorStrategy::class.java) }
        assertEquals("Boris Lind", find<TextView>(R.id.tvDetail).text.toString())
        // The search button opens an AuthorsFragment in the detail pane; its list is expected to
        // hold exactly one author.
        find<View>(R.id.imvSearch).performClick()
        val found = { (pane(R.id.selectionDetailContainer) as? AuthorsFragment)?.view?.let { find<RecyclerView>(R.id.rvAuthors, it) } }
        waitFor("search result") { count(found()) == 1 && laidOut(found()) }
        row(found()!!).performClick()
        waitFor("found author's books") { booksShown(R.id.selectionDetailContainer, AuthorStrategy::class.java) }
        // Page 1 of the selections pager holds the readers list, and a reader row must open a list
        // backed by ReaderStrategy.
        find<ViewPager>(R.id.vpSelections).currentItem = 1
        val readers = find<RecyclerView>(R.id.rvReaders)
        waitFor("readers") { shown(readers, 7) }
        row(readers).performClick()
        waitFor("reader pane") { booksShown(R.id.selectionDetailContainer, ReaderStrategy::class.java) }
    }

    /**
     * runBlocking finishes the favourite and bookmark writes on the test thread before the
     * favourites tab is opened. Book 1 must exist, or the !! throws.
     */
    private fun favouriteAndBookmark() = runBlocking {
        val book = kodein.instance<BookUseCase>().getBookById(1)!!
        kodein.instance<BookUseCase>().setBookFavoritesState(book.apply { favorite = true })
        kodein.instance<BookmarkUseCase>().addBookmark(Bookmark().apply { id = 7; this.book = book; time = 1000; text = "note" })
    }

    @Test
    fun favouritesPhoneTabsAndBookmarkResumesAndDeletes() {
        start()
        favouriteAndBookmark()
        tab(R.id.favorites)
        waitFor("favourite book") { booksShown(R.id.vpFavorites) }
        // Page 1 of the favourites pager shows bookmarks.
        find<ViewPager>(R.id.vpFavorites).currentItem = 1
        val marks = find<RecyclerView>(R.id.rvBookmarks)
        waitFor("bookmark") { shown(marks, 1) }
        Launcher.idle(1) // the selection tracker is set up 200 ms after the view
        // A plain click starts BookInfoActivity for the bookmark. Its intent must carry a
        // BookWithBookmarkStrategy among its extras, whatever the key is.
        row(marks).performClick()
        waitFor("book screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.extras!!.keySet().any { intent.extras!!.get(it) is BookWithBookmarkStrategy })
        // After the row is tapped, the right action button and the dialog's positive button delete
        // the bookmark. The empty list then shows the empty message formatted with the bookmarks
        // label.
        Launcher.tap(marks, row(marks))
        find<View>(R.id.btRightAction).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("bookmark removed") { count(marks) == 0 &&
            find<TextView>(R.id.tvMessage, marks.parent as View).text == activity.getString(R.string.book_list_empty_message, activity.getString(R.string.bookmarks)) }
    }

    @Test
    @Config(qualifiers = TABLET)
    fun favouritesTabletPanes() {
        start(vertical = false)
        favouriteAndBookmark()
        tab(R.id.favorites)
        // The tablet shows favourites and bookmarks in two separate containers at once, so no
        // pager page is switched.
        waitFor("favourite pane") { booksShown(R.id.favoriteContainer) }
        waitFor("bookmarks pane") { shown(find(R.id.rvBookmarks, find(R.id.bookmarksContainer)), 1) }
    }

    @Test
    fun settingsSwitchesPersistAndLinks() {
        start()
        tab(R.id.settings)
        val notifications = find<Switch>(R.id.swNotifications)
        waitFor("notifications state") { notifications.isShown }
        val before = notifications.isChecked
        notifications.performClick()
        var stored: Boolean? = null
        // The stored notification state is read through the use case's LiveData. The wait passes
        // only when it is the opposite of the switch's state before the click.
        kodein.instance<NotificationsUseCase>().getShowState().observeForever { stored = it }
        waitFor("notifications stored") { stored == !before }
        // Each row is clicked in turn, and the next activity started on the app is recorded by its
        // data string, or else its action, or else "". The result keeps the order of the rows.
        val links = listOf(R.id.llRateApp, R.id.llShare, R.id.llMoreApp, R.id.llVisitDevSite).map {
            find<View>(it).performClick()
            shadowOf(Launcher.app).nextStartedActivity?.let { i -> i.dataString ?: i.action } ?: ""
        }
        // The rate link must contain the app's package name, and share must go through a chooser.
        assertTrue(links.toString(), links[0].contains(Launcher.app.packageName) && links[1] == Intent.ACTION_CHOOSER)
        assertEquals(listOf(activity.getString(R.string.more_app_url), activity.getString(R.string.developer_url)), links.drop(2))
        find<Switch>(R.id.swTheme).performClick()
        find<Switch>(R.id.swUiOrientation).performClick()
        Launcher.idle(1)
        // Turning both switches stores dark theme and turns the vertical layout off.
        assertTrue(AppSharedSettings(activity).isDarkTheme() && !AppSharedSettings(activity).isNeedUseVerticalUI())
        // The relaunch skips start, so the stored settings are not overwritten, and the switches
        // must show them as checked and unchecked.
        activity = Launcher.start(Intent(Launcher.app, MainActivity::class.java)) as MainActivity
        tab(R.id.settings)
        assertTrue(find<Switch>(R.id.swTheme).isChecked && !find<Switch>(R.id.swUiOrientation).isChecked)
    }
}
