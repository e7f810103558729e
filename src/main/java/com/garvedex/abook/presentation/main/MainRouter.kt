/*
 * MainRouter turns navigation requests from the main screen's presenters into fragment
 * transactions on MainActivity's support FragmentManager, activity launches and outside intents.
 * Full screens go into R.id.container, and book lists can go into the detail panes genresDetail,
 * seriesDetail or selectionDetailContainer, picked from the strategy's type and the vertical-UI
 * setting. After most transitions it calls routeListener's navigate or hideSearchView so the host
 * can react. setupActivity must be called with the live activity, because every transaction reads
 * the activity field at call time. currentBookId remembers the last opened book for
 * navigateToCurrentBook, and startFromParam turns a launch parameter into one of these calls.
 */
package com.garvedex.abook.presentation.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSearchStrategyActive
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.ListAuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.SearchAuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.BookCategoryStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.SearchReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookWithBookmarkStrategy
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.OnlyBookStrategy
import com.garvedex.abook.presentation.RouteListener
import com.garvedex.abook.presentation.authors.AuthorsContract
import com.garvedex.abook.presentation.authors.AuthorsFragment
import com.garvedex.abook.presentation.bookInfo.BookInfoActivity
import com.garvedex.abook.presentation.bookInfo.dialogs.BookPreviewAlertDialog
import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerActivity
import com.garvedex.abook.presentation.book_series.BookSeriesContract
import com.garvedex.abook.presentation.book_series.BookSeriesFragment
import com.garvedex.abook.presentation.book_series.phone.BookSeriesFragmentPhone
import com.garvedex.abook.presentation.bookmarks.BookmarksContract
import com.garvedex.abook.presentation.books.BooksContract
import com.garvedex.abook.presentation.books.BooksFragment
import com.garvedex.abook.presentation.booksList.BooksListContract
import com.garvedex.abook.presentation.booksList.BooksListFragment
import com.garvedex.abook.presentation.favorites.FavoriteFragment
import com.garvedex.abook.presentation.genres.GenresContract
import com.garvedex.abook.presentation.genres.GenresFragment
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.readers.ReadersContract
import com.garvedex.abook.presentation.readers.ReadersFragment
import com.garvedex.abook.presentation.selections.SelectionFragment
import com.garvedex.abook.presentation.selections.SelectionsContract
import com.garvedex.abook.presentation.settings.SettingsContract
import com.garvedex.abook.presentation.settings.SettingsFragment
import com.garvedex.abook.presentation.subscription.SubscriptionActivity
import com.garvedex.abook.presentation.utils.extensions.addWithBackStack
import com.garvedex.abook.presentation.utils.extensions.replace
import com.garvedex.abook.presentation.utils.extensions.replaceWithBackStack
import com.garvedex.abook.presentation.utils.extensions.replaceWithoutBackStack

/**
 * One object implements the Router contracts of many screens, so every screen hosted in
 * MainActivity navigates through the same activity reference and listener.
 */
class MainRouter : MainContract.Router, BooksContract.Router, BooksListContract.Router, BookmarksContract.Router,
        GenresContract.Router, SettingsContract.Router, AuthorsContract.Router, ReadersContract.Router,
        SelectionsContract.Router, BookSeriesContract.Router {
    /**
     * Replaced by setupActivity; every method reads its supportFragmentManager when called, so
     * transactions target whichever activity was set last.
     */
    private var activity: MainActivity

    /**
     * Holds -1 until the private navigateToBook stores the id of an opened book.
     */
    private var currentBookId = -1L

    /**
     * When null, the navigate and hideSearchView notifications are skipped.
     */
    var routeListener: RouteListener? = null

    /**
     * Builds a new AppSharedSettings from the current activity on each access instead of caching
     * one.
     */
    private val appSettings: AppSharedSettings
        get() = AppSharedSettings(activity)

    constructor(activity: MainActivity) {
        this.activity = activity
    }

    override fun setupActivity(activity: AppCompatActivity) {
        // The cast throws ClassCastException if any other AppCompatActivity is passed.
        this.activity = activity as MainActivity
    }

    override fun shareApp() {
        val resource = activity.resources
        // The format string is filled with the package name as its only argument.
        val shareTextFormat = resource.getString((R.string.share_app_text))

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TITLE, resource.getString(R.string.app_name))
            val shareText = java.lang.String.format(
                    shareTextFormat,
                    activity.packageName
            )
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        // The chooser lets the user pick the target app instead of using a default sender.
        activity.startActivity(Intent.createChooser(shareIntent, resource.getString(R.string.share_chooser_title)))
    }

    override fun openAppPageInPlayStore() {
        val appPackageName = activity.packageName
        // Tries the market: scheme first; if no app handles it, retries with the https store page,
        // and only if that also fails shows a toast.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: android.content.ActivityNotFoundException) {
            try {
                activity.startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "You don't have any app that can open this link", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun navigateToDonate() {
        SubscriptionActivity.start(activity, true)
    }

    /**
     * The url is parsed as given and opened with ACTION_VIEW; nothing here catches a missing
     * handler.
     */
    override fun navigateToDevSite(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    /**
     * With an empty back stack the activity's own back handling runs; otherwise one entry is
     * popped and the listener is told. Any exception is printed and swallowed, so back never
     * throws.
     */
    override fun back() {
        try {
            val fm: FragmentManager = activity.supportFragmentManager
            if (fm.backStackEntryCount == 0) {
                activity.onBackPressed()
            } else {
                activity.supportFragmentManager.popBackStack()
                routeListener?.navigate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun navigateToBookSeries() {
        // The series screen replaces the container and is recorded on the back stack, and the
        // listener is notified.
        activity.supportFragmentManager.replaceWithBackStack(R.id.container, BookSeriesFragment.newInstance(activity))
        routeListener?.navigate()
    }

    /**
     * Resolves the title resource and uses the two-argument overload, which leaves search
     * visibility to its own branches.
     */
    override fun navigateToBooksList(@StringRes titleRes: Int, source: BookSourceStrategy) {
        val title = activity.getString(titleRes)
        navigateToBooksList(title, source)
    }

    /**
     * The two-argument call may already have called navigate when it added a new list; this then
     * adds hideSearchView or a second navigate. Example: a plain source with hideSearch true gives
     * add, navigate, then hideSearchView.
     */
    override fun navigateToBooksList(title: String, source: BookSourceStrategy, hideSearch: Boolean) {
        navigateToBooksList(title, source)
        if (hideSearch) {
            routeListener?.hideSearchView()
        } else {
            routeListener?.navigate()
        }
    }

    /**
     * Branch order matters: tablet genre and series strategies go to their own detail panes.
     * Author and reader strategies go to selectionDetailContainer only when the vertical UI is
     * off. An existing list in the container is re-pointed rather than stacked. Otherwise a new
     * list is added with a back-stack entry. Example: AuthorStrategy with vertical UI on falls
     * through to the container checks.
     */
    override fun navigateToBooksList(title: String, source: BookSourceStrategy) {
        if (source is GenreStrategyTablet) {
            activity.supportFragmentManager.replace(R.id.genresDetail, BooksListFragment.newInstance(title, source))
        } else if (source is BookSeriesStrategyTablet) {
            activity.supportFragmentManager.replace(R.id.seriesDetail, BooksListFragment.newInstance(title, source))
        } else if (appSettings.isNeedUseVerticalUI().not() && (source is AuthorStrategy || source is ReaderStrategy)) {
            activity.supportFragmentManager.replace(
                    R.id.selectionDetailContainer,
                    BooksListFragment.newInstance(title, source)
            )
        } else if (activity.supportFragmentManager.findFragmentById(R.id.container) is BooksListFragment) {
            // The title is ignored here; only the list's source changes.
            updateBooksList(source)
        } else {
            activity.supportFragmentManager.addWithBackStack(
                    R.id.container,
                    BooksListFragment.newInstance(
                            title,
                            source
                    )
            )
            routeListener?.navigate()
        }
    }

    /**
     * Does nothing unless the container holds a BooksListFragment. postValue hands the new source
     * to the view model's LiveData on the main thread later, not at once.
     */
    override fun updateBooksList(source: BookSourceStrategy) {
        val fr = activity.supportFragmentManager.findFragmentById(R.id.container)
        if (fr is BooksListFragment) {
            fr.viewModel.source.postValue(source)
        }
    }

    override fun navigateToHome() {
        // Home replaces the container without a back-stack entry, so back from home does not
        // return to the previous screen.
        activity.supportFragmentManager.replaceWithoutBackStack(R.id.container, BooksFragment())
        routeListener?.navigate()
    }

    override fun navigateToBook(bookId: Long, playing: Boolean) {
        // The player controller is reached through a callback, so the book opens only when the
        // activity invokes it.
        activity.playerController { playerController: PlayerController ->
            val currentBookId: Long? = playerController.getLong("book_id")
            // The local currentBookId is the player's "book_id" value, not the field. sameBook is
            // true only when that value exists and equals bookId. Example: player on 42, bookId 42
            // gives true; no stored id gives false.
            val sameBook = currentBookId != null && currentBookId == bookId
            //Если книга играет то всегда воспроизводить ее
            navigateToBook(OnlyBookStrategy(bookId), sameBook)
        }
    }

    /**
     * Reopens the last book opened through this router with playing set to true.
     */
    fun navigateToCurrentBook() {
        navigateToBook(currentBookId, true)
    }

    /**
     * Takes the private navigateToBook with playing set to true.
     */
    override fun navigateToBookInfoFromBookmark(bookId: Long, bookmarkId: Long) {
        //книгу, открытую из закладки, всегда надо воспроизвести
        navigateToBook(BookWithBookmarkStrategy(bookId, bookmarkId), true)
    }

    private fun navigateToBook(
            source: com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy,
            playing: Boolean
    ) {
        // Stored before the launch so navigateToCurrentBook can reopen this book later.
        currentBookId = source.bookId
        // When the vertical UI is off, BookPlayerActivity is used and gets the bookmark id only
        // for bookmark strategies. When it is on, BookInfoActivity gets the whole strategy and the
        // playing flag.
        val intent = if (appSettings.isNeedUseVerticalUI().not()) {
            if (source is BookWithBookmarkStrategy) {
                BookPlayerActivity.newIntent(activity, source.bookId, source.bookmarkId)
            } else {
                BookPlayerActivity.newIntent(activity, source.bookId)
            }
        } else {
            BookInfoActivity.newIntent(activity, source, playing)
        }
        // Set before startActivity so the flag is already true when the new activity starts.
        activity.stopped = true
        activity.startActivity(intent)
        routeListener?.hideSearchView()
    }

    override fun navigateToFavoritesFragment() {
        // Returning early when favorites is already shown avoids recreating it and losing its
        // state. The same guard is used by the other tab-switch methods below.
        if (activity.supportFragmentManager.findFragmentById(R.id.container) is FavoriteFragment<*>) return
        activity.supportFragmentManager.replace(R.id.container, FavoriteFragment.newInstance(activity))
        routeListener?.hideSearchView()
    }

    override fun navigateToCollectionsFragment() {
        if (activity.supportFragmentManager.findFragmentById(R.id.container) is SelectionFragment<*>) return
        activity.supportFragmentManager.replace(R.id.container, SelectionFragment.newInstance(activity))
        routeListener?.hideSearchView()
    }

    override fun navigateToSettingsFragment() {
        if (activity.supportFragmentManager.findFragmentById(R.id.container) is SettingsFragment) return
        activity.supportFragmentManager.replace(R.id.container, SettingsFragment())
        routeListener?.hideSearchView()
    }

    override fun navigateToBooksFragment() {
        if (activity.supportFragmentManager.findFragmentById(R.id.container) is BooksFragment) return
        activity.supportFragmentManager.replace(R.id.container, BooksFragment())
        routeListener?.hideSearchView()
    }


    /**
     * popBackStack only queues an asynchronous pop, so the count is read once and one pop is
     * queued per entry instead of looping until the stack is empty.
     */
    fun clear() {
        val count: Int = activity.supportFragmentManager.backStackEntryCount
        var i = 0
        while (i < count) {
            activity.supportFragmentManager.popBackStack()
            i++
        }
    }

    override fun navigateToCategoriesFragment(startGenreId: Long, startGenreName: String) {
        // If a genres screen is already shown, startGenreId and startGenreName are dropped.
        if (activity.supportFragmentManager.findFragmentById(R.id.container) is GenresFragment<*>) return
        activity.supportFragmentManager.replace(
                R.id.container,
                GenresFragment.newInstance(activity, startGenreId, startGenreName)
        )
        routeListener?.hideSearchView()
    }

    override fun navigateToAuthorsFragment() {
        if (activity.supportFragmentManager.findFragmentById(R.id.container) is AuthorsFragment) return
        activity.supportFragmentManager.replaceWithoutBackStack(
                R.id.container,
                AuthorsFragment.newInstance(ListAuthorStrategy())
        )
        routeListener?.hideSearchView()
    }

    override fun navigateToSearchAuthors(searchValue: String) {
        val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.container)
        // An existing authors screen is reused: it is flagged to follow search and given a new
        // search strategy. Otherwise the listener is told first and a fresh search-mode authors
        // fragment replaces the container.
        if (currentFragment is AuthorsFragment) {
            currentFragment.subscribeToSearch = true
            currentFragment.viewModel.source.postValue(SearchAuthorStrategy(searchValue))
        } else {
            routeListener?.navigate()
            activity.supportFragmentManager.replaceWithoutBackStack(
                    R.id.container,
                    AuthorsFragment.newInstance(SearchAuthorStrategy(searchValue), true, searchValue, true)
            )
        }
    }

    /**
     * Unlike the tab switches, this adds a back-stack entry and calls navigate instead of
     * hideSearchView.
     */
    override fun navigateToSearchBookSeriesFragment() {
        activity.supportFragmentManager.replaceWithBackStack(
                R.id.container,
                BookSeriesFragmentPhone.newInstanceSearchState()
        )
        routeListener?.navigate()
    }

    override fun goToSearch() {
        // Opens the book list with an empty active-search query. If a list is already in the
        // container, only its source changes.
        navigateToBooksList("", BookSearchStrategyActive(""))
    }

    /**
     * Pops one entry without notifying the listener, unlike back.
     */
    override fun popLastFragment() {
        activity.supportFragmentManager.popBackStack()
    }

    /**
     * Unlike navigateToSearchAuthors, this always replaces the collections screen's detail pane
     * and does not notify the route listener.
     */
    override fun goToSearchAuthors(query: String) {
        activity.supportFragmentManager.replaceWithoutBackStack(
                R.id.selectionDetailContainer,
                AuthorsFragment.newInstance(SearchAuthorStrategy(query), true, query, true)
        )
    }

    /**
     * Like goToSearchAuthors, this always targets the detail pane and skips the listener.
     */
    override fun goToSearchReaders(query: String) {
        activity.supportFragmentManager.replaceWithoutBackStack(
                R.id.selectionDetailContainer,
                ReadersFragment.newInstance(SearchReaderStrategy(query), true, query, true)
        )
    }

    override fun navigateToSearchReaders(searchValue: String) {
        val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.container)
        // The readers version of navigateToSearchAuthors's reuse-or-replace logic.
        if (currentFragment is ReadersFragment) {
            currentFragment.subscribeToSearch = true
            currentFragment.viewModel.source.postValue(SearchReaderStrategy(searchValue))
        } else {
            routeListener?.navigate()
            activity.supportFragmentManager.replaceWithoutBackStack(
                    R.id.container,
                    ReadersFragment.newInstance(SearchReaderStrategy(searchValue), true, searchValue, true)
            )
        }
    }

    /**
     * Unlike navigateToDonate, this passes no second argument to SubscriptionActivity.start.
     */
    override fun navigateToSubscription() {
        SubscriptionActivity.start(activity)
    }

    override fun showBookPreviewDialog(book: Book) {
        BookPreviewAlertDialog().create(activity, book)
    }

    fun startFromParam(intent: Intent) {
        // The extra key must match the one the sender used; a missing parameter leaves the current
        // screen unchanged.
        val param = intent.getParcelableExtra<MainStartParam>("ket_start_from_param")
        param?.let {
            when (it.type) {
                MainStartParam.StartType.AUTHOR -> {
                    // Collections is opened first and the author list is posted 1000 ms later on
                    // the current thread's Looper, after the collections transaction has been
                    // queued. Search is hidden.
                    navigateToCollectionsFragment()
                    Handler().postDelayed({
                        navigateToBooksList(it.name, AuthorStrategy(it.id, it.name), true)
                    }, 1000)
                }
                MainStartParam.StartType.READER -> {
                    navigateToCollectionsFragment()
                    Handler().postDelayed({
                        navigateToBooksList(it.name, ReaderStrategy(it.id, it.name), true)
                    }, 1000)
                }
                // With the vertical UI the genre list goes straight into the container. Otherwise
                // the categories screen opens at that genre.
                MainStartParam.StartType.GENRE -> {
                    if (AppSharedSettings(activity).isNeedUseVerticalUI()) {
                        activity.supportFragmentManager.replace(
                                R.id.container,
                                BooksListFragment
                                        .newInstance(
                                                it.name,
                                                GenreStrategy(genreId = it.id, genreName = it.name)
                                        )
                        )
                    } else {
                        navigateToCategoriesFragment(it.id, it.name)
                    }
                }
                MainStartParam.StartType.CATEGORY_READ_BOOKS -> {
                    // Opens the reading category with its title resource, so it goes through the
                    // resource overload and its branches.
                    navigateToBooksList(Category.READING.titleRes, BookCategoryStrategy(Category.READING))
                }
                // The id is narrowed with toInt, so a Long outside Int range keeps only its low 32
                // bits.
                MainStartParam.StartType.SERIES -> {
                    activity.supportFragmentManager.replace(
                            R.id.container,
                            BooksListFragment
                                    .newInstance(
                                            it.name,
                                            BookSeriesStrategy(it.id.toInt(), it.name)
                                    )
                    )


                }
            }
        }
    }
}
