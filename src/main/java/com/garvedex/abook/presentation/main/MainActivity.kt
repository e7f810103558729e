/*
 * Hosts the main screen: a bottom navigation bar whose tabs all route through one MainRouter, a
 * toolbar and search view that fragments drive through the ToolbarListener and SearchListener
 * methods, and a player strip that mirrors the current playback metadata. The strip is shown or
 * hidden by the PlayerController's initLive data and by a close broadcast, and its text and image
 * are refreshed by a data broadcast and on resume. In diModule every Router contract in the module
 * resolves to the same MainRouter singleton. onCreate applies theme and orientation before the
 * superclass call, routes the launch intent, and shows the tutorial only after the user agreement
 * has been accepted. Unless it is recreated for a configuration change, destroying the activity
 * cancels the sleep timer work, downloads and notifications, and broadcasts a player stop.
 */
package com.garvedex.abook.presentation.main

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.downloader.PRDownloader
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.RouteListener
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.audio_activity.AudioActivity
import com.garvedex.abook.presentation.authors.AuthorsContract
import com.garvedex.abook.presentation.book_series.BookSeriesContract
import com.garvedex.abook.presentation.bookmarks.BookmarksContract
import com.garvedex.abook.presentation.books.BooksContract
import com.garvedex.abook.presentation.booksList.BooksListContract
import com.garvedex.abook.presentation.genres.GenresContract
import com.garvedex.abook.presentation.main.common.RatingAppDelegate
import com.garvedex.abook.presentation.main.databinding.ActivityMainBinding
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.player.general.simpleReceiver
import com.garvedex.abook.presentation.readers.ReadersContract
import com.garvedex.abook.presentation.selections.SelectionsContract
import com.garvedex.abook.presentation.settings.SettingsContract
import com.garvedex.abook.presentation.selections.tablet.SelectionDetailSelectCallback
import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import com.garvedex.abook.presentation.utils.extensions.gone
import com.garvedex.abook.presentation.utils.extensions.visible
import com.garvedex.networkmanager.NetworkManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton


class MainActivity : AudioActivity<ActivityMainBinding>(), ToolbarListener, SearchListener, SelectionDetailSelectCallback,
    RouteListener {

    /**
     * Intent extra keys and broadcast actions shared with other components, plus styling values
     * for the tap-target tutorial.
     */
    companion object {
        const val ARG_SHOW_BOOK = "arg_show_book"
        const val ARG_BOOK_ID = "arg_book_id"
        const val SHOW_PLAYER_STRIP = "arg_show_player_strip"
        const val HIDE_PLAYER_STRIP = "arg_hide_player_strip"
        const val PLAYER_STRIP_BOOK_TITLE = "arg_player_strip_book_title"
        const val PLAYER_STRIP_DATA = "arg_player_strip_data"
        const val PLAYER_STRIP_BOOK_AUTHOR = "arg_player_strip_book_author"
        const val PLAYER_STRIP_BOOK_IMAGE_URL = "arg_player_strip_book_image_url"
        const val START_FROM_PARAM = "ket_start_from_param"
        const val TUTORIAL_TEXT_SIZE = 20
        const val TUTORIAL_BG_ALPHA = 0.96f
    }

    override fun getLayoutRes() = R.layout.activity_main

    override fun initPlayerController(controller: PlayerController) {
        // The null check attaches the controller and its initLive observer only once; a second
        // call would otherwise register another observer that toggles the strip.
        if (binding.mediaController == null) {
            binding.mediaController = controller
            binding.executePendingBindings()

            controller.initLive.observe(this, Observer {
                showHidePlayerStrip(it)
            })
        }
        // Clearing the intent makes the notification's open action run once. If the controller has
        // no "book_id", the return also skips the isInit refresh below.
        if (intent != null && intent.action == "com.garvedex.player.OPEN") {
            intent = null
            router.navigateToBook(controller.getLong("book_id") ?: return, true)
        }
        if (controller.isInit()) {
            showHidePlayerStrip(true)
            invalidatePlayerStrip()
        }
    }

    /**
     * Lazy, so the injected factory is first read when the view model is first accessed.
     */
    override val viewModel: MainContract.ViewModel by lazy {
        ViewModelProviders.of(this, factory)[MainViewModel::class.java]
    }

    override fun diModule() = Kodein.Module("MainActivityModule") {
        bind() from singleton { this@MainActivity }
        // Each Router contract resolves to the single MainRouter instance, so any screen
        // navigating through its contract moves the same router.
        bind<BooksContract.Router>() with singleton { instance<MainRouter>() }
        bind<BooksListContract.Router>() with singleton { instance<MainRouter>() }
        bind<GenresContract.Router>() with singleton { instance<MainRouter>() }
        bind<BookSeriesContract.Router>() with singleton { instance<MainRouter>() }
        bind<MainRouter>() with singleton { MainRouter(instance()) }
        bind<MainContract.Router>() with singleton { instance<MainRouter>() }
        bind<SettingsContract.Router>() with singleton { instance<MainRouter>() }
        bind<AuthorsContract.Router>() with singleton { instance<MainRouter>() }
        bind<ReadersContract.Router>() with singleton { instance<MainRouter>() }
        bind<SelectionsContract.Router>() with singleton { instance<MainRouter>() }
        bind<BookmarksContract.Router>() with singleton { instance<MainRouter>() }
        bind<MainViewModelFactory>() with provider { MainViewModelFactory() }
        // A provider binding, so every resolution builds a new BillingManager tied to this
        // activity.
        bind<BillingManager>() with provider { BillingManager(this@MainActivity) }
        bind<SharedPreferencesUtils>() with singleton {
            SharedPreferencesUtils(instance())
        }
    }

    private val factory by instance<MainViewModelFactory>()
    private val errorManager by instance<NetworkManager>()
    /**
     * True while the search view is collapsed to its icon.
     */
    override val isShowed: Boolean
        get() {
            val svSearch = findViewById<SearchView>(R.id.svSearch)
            return svSearch.isIconified
        }
    internal val router by instance<MainRouter>()
    private val sharedPreferences by instance<SharedPreferences>()
    private val prefUtils by instance<SharedPreferencesUtils>()


    /**
     * A "close_notification" broadcast hides the strip but leaves its title, author and image as
     * they are.
     */
    private val mCloseReceiver = simpleReceiver("close_notification") {
        showHidePlayerStrip(false)
    }
    /**
     * Any PLAYER_STRIP_DATA broadcast only triggers a re-read of the controller's metadata; the
     * intent's extras are ignored.
     */
    private var mPlayerStripDataReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            invalidatePlayerStrip()
        }

    }
    private val ratingAppDelegate by lazy { RatingAppDelegate(this, sharedPreferences) }


    /**
     * Reads title, subtitle and icon URI from the current media description. If metadata is null,
     * both texts are set to null and Glide is given a null model.
     */
    private fun invalidatePlayerStrip() {
        playerController {
            val title = it.metadata.value?.description?.title
            val author = it.metadata.value?.description?.subtitle
            val url = it.metadata.value?.description?.iconUri

            findViewById<View>(R.id.playerStrip).findViewById<TextView>(R.id.tvBookTitle).text = title
            findViewById<View>(R.id.playerStrip).findViewById<TextView>(R.id.tvBookAuthor).text = author

            // Glide refuses to start a request for a destroyed activity, so the image load is
            // skipped in that state.
            if (!isDestroyed) {
                Glide
                    .with(findViewById<View>(R.id.playerStrip).findViewById<AppCompatImageView>(R.id.ivBookImage))
                    .load(url)
                    .placeholder(R.drawable.ic_book_holder)
                    .into((findViewById<View>(R.id.playerStrip).findViewById<AppCompatImageView>(R.id.ivBookImage)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and orientation are set before super.onCreate so the layout is inflated with them.
        setupTheme()
        setupUIOrientation()

        super.onCreate(savedInstanceState)
        ratingAppDelegate.onActivityCreate(savedInstanceState)
        // Both receivers stay registered until onDestroy, so strip updates also arrive while the
        // activity is paused.
        registerReceiver(mPlayerStripDataReceiver, IntentFilter(PLAYER_STRIP_DATA))
        registerReceiver(mCloseReceiver, IntentFilter("close_notification"))
        router.routeListener = this

        // Must follow setting routeListener, because the router may already navigate here.
        handleNavigation(savedInstanceState)

        // Tapping the strip opens the book whose id the controller holds; nothing happens when it
        // has none.
        findViewById<View>(R.id.playerStrip).setOnClickListener {
            playerController {
                router.navigateToBook(it.getLong("book_id") ?: return@playerController, true)

            }
        }

        findViewById<BottomNavigationView>(R.id.mainNavigationView)
            .setOnNavigationItemSelectedListener {
                // Each tab clears the router before navigating, so switching tabs starts from that
                // tab's root screen. Returning true lets the item show as selected.
                when (it.itemId) {
                    R.id.books -> {
                        router.clear()
                        router.navigateToBooksFragment()
                    }
                    R.id.genres -> {
                        router.clear()
                        router.navigateToCategoriesFragment()
                    }
                    R.id.favorites -> {
                        router.clear()
                        router.navigateToFavoritesFragment()
                    }
                    R.id.collections -> {
                        router.clear()
                        router.navigateToCollectionsFragment()
                    }
                    R.id.settings -> {
                        router.clear()
                        router.navigateToSettingsFragment()
                    }
                }
                true
            }

        setDefaultBackButtonListener()
        // Every error the network manager publishes is shown as a long toast with its message.
        errorManager.getErrors().observe(this) {
            Toast.makeText(this, it?.message, Toast.LENGTH_LONG).show()
        }

        resetSearchOnDefault()
        // Asks the system to close open system dialogs, such as the notification shade, when the
        // screen opens.
        sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))

        if (!prefUtils.isPrivacyPolicyShowed()) {
            val context = this
            val textView = TextView(context)
            // The agreement text is followed by a web address that Linkify turns into a clickable
            // span; LinkMovementMethod is what makes taps on it open the link.
            val link = SpannableString("${textView.context.getString(R.string.accept_our_user_agreement)}\nhttp://docs.example/terms-and-conditions-general.html")
            Linkify.addLinks(link, Linkify.WEB_URLS)
            textView.text = link
            textView.movementMethod = LinkMovementMethod.getInstance()
            val padding = textView.resources.getDimensionPixelOffset(R.dimen.default_spacing_16dp)
            textView.setPadding(padding, padding, padding, padding)

            // Not cancelable, so the user must choose: OK records acceptance and moves on to the
            // tutorial, while No closes the activity without recording, so the dialog returns on
            // the next launch.
            AlertDialog
            .Builder(context)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) {di, _ ->
                prefUtils.privacyPolicyShowed()
                showTutorialIfNeed()
                di.dismiss()
            }
            .setNegativeButton(android.R.string.no) { di, _ ->
                di.dismiss()
                finish()
            }
            .setView(textView)
            .show()
        } else {
            showTutorialIfNeed()
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the strip in case playback moved on while the activity was in the background.
        invalidatePlayerStrip()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens before the early return so a recreated activity, which registers
        // fresh receivers in onCreate, never leaves the old ones attached.
        unregisterReceiver(mPlayerStripDataReceiver)
        unregisterReceiver(mCloseReceiver)
        // A recreation (theme or UI orientation switch, configuration change) closes nothing.
        if (isChangingConfigurations) return
        // Cancels the scheduled sleep timer work by tag, then all downloads and notifications, and
        // broadcasts a stop to the player service.
        WorkManager.getInstance().cancelAllWorkByTag("SLEEP_TIMER_WORKER")
        PRDownloader.cancelAll()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        applicationContext.sendBroadcast(Intent("PlayerService.stop"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // START_FROM_PARAM and the notification's open action are handled for new intents.
        // ARG_SHOW_BOOK is read only in onCreate.
        if (intent.action == "com.garvedex.player.OPEN")
            // Resolves the book id through the player controller; an intent without a stored id
            // leads nowhere.
            playerController { router.navigateToBook(it.getLong("book_id") ?: return@playerController, true) }
        if (intent.hasExtra(START_FROM_PARAM)) {
            router.startFromParam(intent)
            // The extra is removed so the same intent object is not routed twice.
            intent.removeExtra(START_FROM_PARAM)
        }
    }

    private fun handleNavigation(savedInstanceState: Bundle?) {
        // Only a fresh start pushes the books screen; after a restore the fragment state comes
        // back on its own.
        if (savedInstanceState == null) {
            router.navigateToBooksFragment()
        }

        when {
            // START_FROM_PARAM takes priority: when both extras are present, only it is handled
            // and ARG_SHOW_BOOK stays on the intent. Each handled extra is removed so a recreation
            // with the same intent does not navigate again.
            intent.hasExtra(START_FROM_PARAM) -> {
                router.startFromParam(intent)
                intent.removeExtra(START_FROM_PARAM)
            }
            intent.hasExtra(ARG_SHOW_BOOK) -> {
                // A missing or non-long extra yields -1, which is passed on to the router
                // unchanged.
                router.navigateToBook(intent.getLongExtra(ARG_SHOW_BOOK, -1), true)
                intent.removeExtra(ARG_SHOW_BOOK)
            }
        }
    }

    override fun setTitle(title: String?) {
        findViewById<Toolbar>(R.id.toolbarMain).findViewById<AppCompatTextView>(R.id.toolbarTitle).text = title
    }

    override fun setDefaultBackButtonListener() {
        findViewById<ImageButton>(R.id.btBack).setOnClickListener {
            router.back()
        }
    }

    override fun showHideLeftButton(isShow: Boolean) {
        findViewById<ImageButton>(R.id.btBack).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun showHideTitle(isShow: Boolean) {
        val tvTitle = findViewById<AppCompatTextView>(R.id.toolbarTitle)
        tvTitle.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setOnClickListenerOnLeftButton(listener: View.OnClickListener) {
        with(findViewById<ImageButton>(R.id.btBack)) {
            // Clearing first, then setting, replaces any earlier listener with the given one.
            setOnClickListener(null)
            setOnClickListener(listener)
        }
    }

    override fun setOnClickListenerOnRightButton(listener: View.OnClickListener) {
        with(findViewById<AppCompatImageView>(R.id.btRightAction)) {
            setOnClickListener(null)
            setOnClickListener(listener)
        }
    }

    override fun showHideRightButton(isShow: Boolean) {
        // The right button and the search view take turns: showing one hides the other.
        findViewById<AppCompatImageView>(R.id.btRightAction).visibility = if (isShow) View.VISIBLE else View.GONE
        findViewById<SearchView>(R.id.svSearch).visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun changeLeftButtonIcon(resourceId: Int) {
        findViewById<ImageButton>(R.id.btBack).setImageResource(resourceId)
    }

    override fun changeRightButtonIcon(resourceId: Int) {
        findViewById<AppCompatImageView>(R.id.btRightAction).setImageResource(resourceId)
    }

    /**
     * Restores the favorites toolbar: default back action hidden, back and search icons reset, and
     * the search view shown in place of the right button.
     */
    override fun hideSelectionToolbar() {
        setTitle(resources.getString(R.string.favorites))
        setDefaultBackButtonListener()
        showHideLeftButton(false)
        changeLeftButtonIcon(R.drawable.ic_arrow_back_black_24dp)
        changeRightButtonIcon(R.drawable.ic_search)
        findViewById<AppCompatImageView>(R.id.btRightAction).visibility = View.GONE
        findViewById<SearchView>(R.id.svSearch).visibility = View.VISIBLE
    }

    override fun showToolbar() {
        findViewById<AppBarLayout>(R.id.appbarMain)?.visible()
    }

    override fun hideToolbar() {
        findViewById<AppBarLayout>(R.id.appbarMain)?.gone()
    }

    override fun activateSearch() {
        findViewById<SearchView>(R.id.svSearch).onActionViewExpanded()
    }

    override fun setOnCloseListener(listener: SearchView.OnCloseListener) {
        findViewById<SearchView>(R.id.svSearch).setOnCloseListener(listener)
    }

    override fun hideSearch() {
        // isIconified is a non-null Boolean, so the check passes whenever the search view is
        // found; the title is shown again after collapsing.
        if (findViewById<SearchView>(R.id.svSearch)?.isIconified != null) {
            findViewById<SearchView>(R.id.svSearch)?.onActionViewCollapsed()
            showHideTitle(true)
        }
    }

    override fun showHideSearchIcon(isShow: Boolean) {
        // INVISIBLE keeps the search view's space in the toolbar, unlike the GONE used for the
        // left and right buttons.
        findViewById<SearchView>(R.id.svSearch)?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    override fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        findViewById<SearchView>(R.id.svSearch).setOnQueryTextListener(listener)
    }

    override fun setOnSearchClickListener(listener: View.OnClickListener) {
        findViewById<SearchView>(R.id.svSearch).setOnSearchClickListener(listener)
    }

    private fun resetSearchOnDefault() {
        // Attaches a fresh SearchHandler and the default close behaviour, replacing whatever
        // listeners a fragment set.
        val handler = SearchHandler(this, this, router, false)
        handler.attachTo(findViewById<SearchView>(R.id.svSearch))

        findViewById<SearchView>(R.id.svSearch).setOnCloseListener {
            // Closing the search pops one back stack entry when any exist, then collapses the
            // view; returning false leaves the SearchView's own close handling in place.
            if (this.supportFragmentManager.backStackEntryCount > 0) {
                onBackPressed()
            }
            hideSearch()
            false
        }
    }

    override fun clearFocus() {
        // A failure while hiding the keyboard is only printed, so the search view's focus is still
        // cleared below.
        try {
            val imm = this.applicationContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.hideSoftInputFromWindow(findViewById<SearchView>(R.id.svSearch).windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<SearchView>(R.id.svSearch)?.clearFocus()
    }

    override fun setQuery(query: String, submit: Boolean) {
        Log.d("myLog", "setQuery: $query")
        val searchView = findViewById<SearchView>(R.id.svSearch)
        searchView.setQuery(query, submit)
    }

    /**
     * Collapses the search unless isHide is true; in both cases the default search handling is
     * reattached.
     */
    override fun navigate(isHide: Boolean) {
        if (!isHide) {
            hideSearch()
        }
        resetSearchOnDefault()
    }

    override fun hideSearchView() {
        // Listeners are removed before collapsing so fragment callbacks do not fire during the
        // collapse; the defaults are reattached at the end.
        findViewById<SearchView>(R.id.svSearch).setOnQueryTextListener(null)
        findViewById<SearchView>(R.id.svSearch).setOnCloseListener(null)
        findViewById<SearchView>(R.id.svSearch).setOnSearchClickListener(null)
        findViewById<SearchView>(R.id.svSearch).onActionViewCollapsed()
        showHideTitle(true)
        resetSearchOnDefault()
    }

    private fun showHidePlayerStrip(isShow: Boolean) {
        findViewById<View>(R.id.playerStrip).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onSelected(name: String) {
        // Forwards the selection to the fragment in the container when it implements the callback;
        // otherwise the selection is dropped.
        val frag = this.supportFragmentManager.findFragmentById(R.id.container)
        if (frag != null && frag is SelectionDetailSelectCallback)
            frag.onSelected(name)
    }

    private fun showTutorialIfNeed() {
        if (!prefUtils.isSearchAuthorTutorialShowed()) {
            // Points at the collections target with the constants from the companion object; it
            // can be dismissed by tapping outside.
            TapTargetView.showFor(this,
                TapTarget.forView(
                    binding.targetCollection,
                    getString(R.string.tutorial_collections))
                    .outerCircleColor(R.color.dark_sky_blue)
                    .outerCircleAlpha(TUTORIAL_BG_ALPHA)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(TUTORIAL_TEXT_SIZE)
                    .drawShadow(true)
                    .cancelable(true)
                    .tintTarget(true)
                    .transparentTarget(false))
            // The flag is stored as soon as the tutorial is shown, so it appears at most once even
            // if dismissed right away.
            prefUtils.searchAuthorTutorialShowed()
        }
    }
}
