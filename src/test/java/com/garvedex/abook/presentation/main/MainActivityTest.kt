/*
 * Robolectric tests of app start and the main screen on a 360x640 dp xhdpi configuration. They
 * cover splash timing, deep links, tabs, search, the player strip, start parameters, the privacy
 * and rating dialogs, closing versus recreating, outgoing links and theme settings. setUp runs
 * Launcher.prepare and sets the privacy-policy and search-author-tutorial flags to true; the
 * privacy test clears them again. main opens MainActivity with the given intent and idles one unit
 * of Launcher time. shown returns the fragment in the container, and next pops the latest activity
 * start.
 */
package com.garvedex.abook.presentation.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy
import com.garvedex.abook.presentation.BookWorker
import com.garvedex.abook.presentation.bookInfo.BookInfoActivity
import com.garvedex.abook.presentation.books.BooksFragment
import com.garvedex.abook.presentation.booksList.BooksListFragment
import com.garvedex.abook.presentation.genres.GenresFragment
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abook.presentation.settings.SettingsFragment
import com.garvedex.abook.presentation.splash.SplashActivity
import com.garvedex.abookpro.Launcher
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.app.AlertDialog as PlatformAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {
    private val app get() = Launcher.app
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun setUp() {
        Launcher.prepare()
        // commit writes synchronously, so the values are in place before any activity reads them.
        prefs.edit().putBoolean("key_is_need_show_privacy_policy", true)
            .putBoolean("key_is_need_show_search_author_tutorial", true).commit()
    }

    /**
     * setClass points the given intent at MainActivity and keeps its extras.
     */
    private fun main(intent: Intent = Intent()) = Launcher.open(MainActivity::class.java,
        intent.setClass(app, MainActivity::class.java)).get().also { Launcher.idle(1) }

    private fun shown(a: Activity) = (a as MainActivity).supportFragmentManager.findFragmentById(R.id.container)
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun splashShowsTwoSecondsThenMain() { // S2
        // The launcher intent, restricted to this package, is expected to start SplashActivity.
        val splash = Launcher.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))
        assertTrue(splash is SplashActivity)
        Launcher.idle(1)
        // After the first idle(1) nothing has started yet; after the second, MainActivity has
        // started and the splash is finishing.
        assertNull(next(splash))
        Launcher.idle(1)
        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun deepLinkOpensTheBook() { // S2
        val splash = Launcher.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://books.example/book/view?id=3")).setPackage(app.packageName))
        Launcher.idle(2)
        // The splash's start intent is itself started. That MainActivity's own next start must be
        // BookInfoActivity, with book 3 carried as a BookSourceStrategy under ARG_BOOK_SOURCE.
        val book = next(Launcher.start(next(splash)))
        assertEquals(BookInfoActivity::class.java.name, book.component!!.className)
        assertEquals(3L, book.getParcelableExtra<BookSourceStrategy>("ARG_BOOK_SOURCE")!!.bookId)
    }

    @Test
    fun tabsOpenTheirScreens() { // S3
        val a = main()
        assertTrue(shown(a) is BooksFragment)
        val nav = a.findViewById<BottomNavigationView>(R.id.mainNavigationView)
        assertEquals(5, nav.menu.size())
        // Setting selectedItemId acts like a tap, and the container switches fragments once the
        // looper idles.
        nav.selectedItemId = R.id.genres
        Launcher.idle(1)
        assertTrue(shown(a) is GenresFragment<*>)
        nav.selectedItemId = R.id.settings
        Launcher.idle(1)
        assertTrue(shown(a) is SettingsFragment)
    }

    @Test
    fun searchOpensTheFoundBooks() { // S4
        val a = main()
        // submit is false, yet the list still opens and the toolbar title shows the query, so
        // typing alone triggers the search.
        a.findViewById<SearchView>(R.id.svSearch).setQuery("the", false)
        Launcher.idle(1)
        assertTrue(shown(a) is BooksListFragment)
        assertEquals("the", a.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun stripHidesOnCloseNotification() { // S5
        val a = main()
        val strip = a.findViewById<View>(R.id.playerStrip)
        // The strip is made visible by hand so the close_notification broadcast has something to
        // hide.
        strip.visibility = View.VISIBLE
        app.sendBroadcast(Intent("close_notification"))
        Launcher.idle()
        assertEquals(View.GONE, strip.visibility)
    }

    @Test
    fun startParamOpensTheReadingList() { // S6
        // A CATEGORY_READ_BOOKS parameter with id 0 and an empty string opens BooksListFragment
        // straight away.
        val a = main(Intent().putExtra(MainActivity.START_FROM_PARAM,
            MainStartParam(MainStartParam.StartType.CATEGORY_READ_BOOKS, 0, "")))
        assertTrue(shown(a) is BooksListFragment)
    }

    @Test
    fun privacyNoClosesOkStoresAndShowsTutorial() { // S7
        // With preferences cleared, the privacy dialog appears. Declining it finishes the
        // activity; accepting it on the next open stores the flag and attaches a TapTargetView to
        // the decor view.
        prefs.edit().clear().commit()
        val refused = main()
        val dialog = ShadowDialog.getLatestDialog() as PlatformAlertDialog
        dialog.getButton(PlatformAlertDialog.BUTTON_NEGATIVE).performClick()
        Launcher.idle()
        assertTrue(refused.isFinishing)
        val accepted = main()
        (ShadowDialog.getLatestDialog() as PlatformAlertDialog).getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        assertTrue(prefs.getBoolean("key_is_need_show_privacy_policy", false))
        val decor = accepted.window.decorView as ViewGroup
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is TapTargetView })
    }

    @Test
    fun ratingAsksOnFifthLaunch() { // S7
        // The stored launch count starts at 3. The first open must show no dialog, and the second
        // must show the rating dialog containing rbRating.
        prefs.edit().putInt("app_number_launches", 3).commit()
        main()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        main()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rbRating) != null)
    }

    /** A pending sleep timer and a shown notification (id 7), as the main screen leaves them while a book plays. */
    private fun timerAndNotification(): Pair<WorkRequest, NotificationManager> {
        // A one-hour delay keeps the sleep-timer work ENQUEUED for the whole test. result.get()
        // blocks until the enqueue has finished.
        val work = OneTimeWorkRequest.Builder(BookWorker::class.java).addTag("SLEEP_TIMER_WORKER")
            .setInitialDelay(1, java.util.concurrent.TimeUnit.HOURS).build()
        WorkManager.getInstance(app).enqueue(work).result.get()
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.notify(7, NotificationCompat.Builder(app, "com.garvedex.abook.notifications").setSmallIcon(R.drawable.ic_tab).build())
        return work to nm
    }

    @Test
    fun closingStopsEverything() { // S8
        val (work, nm) = timerAndNotification()
        val controller = Launcher.open(MainActivity::class.java)
        // A full teardown (pause, stop, destroy) must cancel the tagged timer, clear every
        // notification and broadcast PlayerService.stop.
        controller.pause().stop().destroy()
        Launcher.idle()
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        assertEquals(0, shadowOf(nm).allNotifications.size)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "PlayerService.stop" })
    }

    @Test
    fun recreatingKeepsTimerNotificationsAndPlayer() { // S8, S11
        val (work, nm) = timerAndNotification()
        val controller = Launcher.open(MainActivity::class.java)
        // recreate also destroys the activity, yet all three must survive, so the activity has to
        // tell a configuration change apart from a real close.
        controller.recreate()
        Launcher.idle()
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        assertTrue(shadowOf(nm).getNotification(7) != null)
        assertFalse(shadowOf(app).broadcastIntents.any { it.action == "PlayerService.stop" })
    }

    @Test
    fun shareRateAndDeveloperLinks() { // S9
        val a = main()
        // The router comes from the activity's Kodein. Each of its calls starts one activity,
        // which next pops in turn.
        val router = a.kodein.direct.instance<MainRouter>()
        router.shareApp()
        val share = next(a).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share text goes inside a chooser's EXTRA_INTENT and must contain the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.packageName))
        router.openAppPageInPlayStore()
        assertEquals("market://details?id=${app.packageName}", next(a).dataString)
        router.navigateToDevSite("https://dev.example/")
        assertEquals("https://dev.example/", next(a).dataString)
    }

    @Test
    fun themeAndOrientationFollowSettings() { // S11
        // Both settings are committed before the activity opens, so it starts with the dark theme
        // and the vertical UI off.
        AppSharedSettings(app).updateDarkThemeState(true).commit()
        AppSharedSettings(app).updateIsNeedUseVerticalUI(false).commit()
        val a = main()
        // windowBackground must resolve to the dark theme colour, and turning the vertical UI off
        // must request landscape orientation.
        val bg = TypedValue().also { a.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }
        assertEquals(a.getColor(R.color.theme_background_dark), bg.data)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
    }
}
