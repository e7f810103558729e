/*
 * Robolectric tests of the book screen: details, playback, playlist, bookmarks, sleep timer,
 * rating, reports, download, favourite, sharing, navigation, the permission prompt and the player
 * connection. The media session, controller, transport controls and audio track are replaced by
 * the listed shadow classes, so playback runs inside the test. Each test starts from prepareApp
 * and clears the billing test purchases afterwards. Most tests open the screen through open, which
 * waits until the book model and the media controller both exist. They then press buttons and
 * dialogs, and check the view model, database counts, toasts, started activities and WorkManager
 * state.
 */
package com.garvedex.abook.presentation.bookInfo

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.OnlyBookStrategy
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abook.presentation.subscription.SubscriptionActivity
import com.garvedex.server.StandInServer
import com.lantavel.animationimageviewer.CircularAnimImageViewerActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.support.v4.media.session.PlaybackStateCompat
import com.garvedex.abookpro.Launcher
import com.garvedex.abookpro.runWork
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.garvedex.abook.presentation.player.ShadowPacedAudioTrack
import com.garvedex.abook.presentation.player.ShadowRelayController
import com.garvedex.abook.presentation.player.ShadowRelaySession
import com.garvedex.abook.presentation.player.ShadowTransportControls
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTransportControls::class, ShadowRelayController::class, ShadowRelaySession::class, ShadowPacedAudioTrack::class])
class BookInfoActivityTest {
    /**
     * Read through a getter each time, so every use gets the application of the current test.
     */
    private val appCtx get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = prepareApp()

    /**
     * Purchases recorded for a test are cleared so that a subscription cannot carry over into the
     * next test.
     */
    @After
    fun end() = BillingClient.clearPurchasesForTest()

    /** Opens the phone book screen as MainRouter.navigateToBook does. */
    private fun open(id: Long = 3): BookInfoActivity {
        // Book 3 is the default. The wait needs the media controller as well as the book, because
        // play and the player controls use it.
        val a = Launcher.open(
            BookInfoActivity::class.java, BookInfoActivity.newIntent(appCtx, OnlyBookStrategy(id), false)
        ).get()
        waitFor { a.viewModel.bookModel.value != null && a.binding.mediaController != null }
        return a
    }

    /**
     * Every click is followed by a waitFor whose condition is already true.
     */
    private fun BookInfoActivity.click(id: Int) = findViewById<View>(id).performClick().also { waitFor { true } }

    /**
     * Playback counts as started only when the player view is visible and the controller reports
     * that it is playing.
     */
    private fun BookInfoActivity.play() {
        click(R.id.btnPlayBook)
        waitFor { binding.playerView.visibility == View.VISIBLE && binding.mediaController!!.isPlaying() }
    }

    @Test
    fun b1_detailsFromServerAndMarkedViewed() {
        val a = open()
        assertEquals("The Broken Harbor", a.binding.tvBookTitle.text.toString())
        assertTrue(a.binding.tvBookAuthor.text.isNotEmpty() && a.binding.tvBookSeries.text.isNotEmpty())
        // The rating count text must include the count held in the loaded book.
        waitFor { a.binding.ltBookRating.tvRateCount.text.contains(a.viewModel.bookLD.value!!.rateCount.toString()) }
        // Opening the book must leave exactly one link row between book 3 and category 3.
        assertEquals(1L, dbCount("SELECT COUNT(*) FROM BookWithCategory WHERE bookId = 3 AND categoryId = 3"))
    }

    @Test
    fun b2_playResumesAtSavedTrack() {
        // The saved progress is awaited before the screen opens, so the screen can read it when it
        // loads. Playing must then resume on track 7.
        app<BookUseCase>().saveReadBookProgress(3, 1, 500, 2000f)
        waitFor { app<BookUseCase>().getReadBookProgress(3) != null }
        val a = open()
        a.play()
        waitFor { a.viewModel.currentTrack.value?.id == 7L }
        assertEquals(1L, dbCount("SELECT COUNT(*) FROM BookWithCategory WHERE bookId = 3 AND categoryId = 1"))
    }

    @Test
    fun b3_controls() {
        val a = open()
        a.play()
        // The next-track button must move playback to track 7, and play/pause then stops it.
        a.click(R.id.btNextTrack)
        waitFor { a.viewModel.currentTrack.value?.id == 7L }
        a.click(R.id.btPlayPauseTrack)
        waitFor { !a.binding.mediaController!!.isPlaying() }
    }

    @Test
    fun b4_playlistPicksTrack() {
        val a = open()
        a.play()
        a.click(R.id.tvTrackName)
        // The playlist dialog's list gets no layout pass on its own here, so it is measured and
        // laid out at 400 by 800 by hand. That gives row 2 a view holder to click, and the click
        // must select track 8.
        val list = latestDialog().findViewById<RecyclerView>(R.id.rvTracks)
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { a.viewModel.currentTrack.value?.id == 8L }
    }

    @Test
    fun b5_bookmarkAtCurrentPosition() {
        val a = open()
        a.play()
        // Waits for playback time above zero, so the bookmark is taken at a moved position.
        waitFor { (a.viewModel.time.value ?: 0) > 0 }
        a.click(R.id.btBookmark)
        latestDialog().findViewById<EditText>(R.id.etBookmarkName).setText("chapter end")
        press()
        waitFor { dbCount("SELECT COUNT(*) FROM BookmarkLocal WHERE bookId = 3 AND text = ?", "chapter end") == 1L }
    }

    @Test
    fun b6_sleepTimerStopsPlaybackThenCancelled() {
        val a = open()
        a.play()
        // Queries the sleep timer's tagged work again on each call, so every wait sees the current
        // state.
        val work = { WorkManager.getInstance(appCtx).getWorkInfosByTag("SLEEP_TIMER_WORKER").get() }
        a.click(R.id.btSnooze)
        press()
        waitFor { work().any { it.state == WorkInfo.State.ENQUEUED } }
        // Runs the queued timer work directly instead of waiting for its delay.
        runWork(appCtx, "SLEEP_TIMER_WORKER")
        // Paused, not run out: the book's end would leave it stopped.
        waitFor { a.binding.mediaController!!.getPlaybackState()!!.state == PlaybackStateCompat.STATE_PAUSED }
        a.click(R.id.btSnooze)
        // Opening the timer again and choosing the negative button must cancel the work and show
        // the cancelled toast.
        press(DialogInterface.BUTTON_NEGATIVE)
        waitFor { work().any { it.state == WorkInfo.State.CANCELLED } }
        assertEquals(appCtx.getString(R.string.sleep_timer_canceled), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun b7_rateBookThenRateDisabled() {
        val a = open()
        a.play()
        a.click(R.id.btRateBook)
        latestDialog().findViewById<RatingBar>(R.id.rbRating).rating = 4f
        press()
        // After a 4-star rating is confirmed, the rate button is disabled and one rating row with
        // 4.0 is stored.
        waitFor { !a.binding.playerView.findViewById<View>(R.id.btRateBook).isEnabled }
        assertEquals(1L, dbCount("SELECT COUNT(*) FROM BookRating WHERE bookId = 3 AND rating = 4.0"))
    }

    @Test
    fun rateTwiceRefused() {
        // The first screen rates book 5 with whatever the dialog starts with. A fresh screen for
        // the same book must then show the rate button disabled.
        open(5).apply { play(); click(R.id.btRateBook); press() }
        val a = open(5)
        a.play()
        waitFor { !a.binding.playerView.findViewById<View>(R.id.btRateBook).isEnabled }
    }

    private fun report(a: BookInfoActivity, text: String) {
        a.click(R.id.btReportBook)
        latestDialog().findViewById<EditText>(R.id.etReportBookText).setText(text)
        press()
    }

    @Test
    fun b8_reportSentWithToast() {
        val a = open()
        a.play()
        report(a, "silent track")
        waitFor { ShadowToast.getTextOfLatestToast() == appCtx.getString(R.string.toast_sent) }
        // The report must reach the server on port 8765 with book id 3 as key and the typed text
        // as value.
        assertTrue(StandInServer.start(8765).reports.any { it.key == 3L && it.value == "silent track" })
    }

    @Test
    fun reportWithServerDownShowsNoToast() {
        val a = open()
        a.play()
        // The server is stopped before reporting. The three-second sleep gives the failed send
        // time to finish, after which no toast may exist.
        StandInServer.start(8765).stop()
        try {
            report(a, "lost")
            Thread.sleep(3000)
            waitFor { true }
            assertNull(ShadowToast.getTextOfLatestToast())
        } finally {
            // The finally block prepares the app again, so a failed assertion still leaves the
            // environment as other tests expect it.
            prepareApp()
        }
    }

    @Test
    fun b9_downloadNeedsSubscriptionThenSavesTracks() {
        val a = open()
        a.click(R.id.btnDownloadBook)
        // Without a purchase, download opens the subscription screen instead.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        // With a monthly purchase recorded, a newly opened screen goes ahead with the download.
        BillingClient.recordPurchaseForTest(BillingManager.SKU_MONTH)
        val b = open()
        b.click(R.id.btnDownloadBook)
        // Started services are drained until one whose intent carries track urls is found, and
        // that service is created and started by hand.
        val intent = generateSequence { shadowOf(appCtx).nextStartedService }.first { it.hasExtra("urls") }
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
        waitFor { !b.binding.btnDownloadBook.isEnabled }
        val folder = File(appCtx.getExternalFilesDir(null) ?: appCtx.filesDir, "abook/The Broken Harbor")
        // The download must leave three non-empty mp3 files in the book's folder.
        assertEquals(3, folder.listFiles()!!.count { it.name.endsWith(".mp3") && it.length() > 0 })
    }

    @Test
    fun b10_favouriteShareCover() {
        val a = open()
        a.click(R.id.btFavorite)
        waitFor { dbCount("SELECT COUNT(*) FROM BookLocal WHERE id = 3 AND favorite = 1") == 1L }
        a.click(R.id.btShare)
        // The share goes through a chooser, so the text is read from the wrapped intent in
        // EXTRA_INTENT.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/book/view?id=3"))
        a.click(R.id.ivBookImage)
        assertEquals(CircularAnimImageViewerActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun b11_jumpToAuthorReaderGenreSeries() {
        val a = open()
        a.click(R.id.tvBookAuthor)
        // Each link must lead back to the main screen with the matching start type.
        assertEquals(MainStartParam.StartType.AUTHOR, a.startParam().type)
        a.click(R.id.tvBookReader)
        assertEquals(MainStartParam.StartType.READER, a.startParam().type)
        a.click(R.id.llSeries)
        assertEquals(MainStartParam.StartType.SERIES, a.startParam().type)
        val b = open(4)
        b.click(R.id.tvBookGenre)
        // Book 4 has a genre picker, and choosing item 1 must start the main screen on genre 5.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(MainStartParam.StartType.GENRE to 5L, b.startParam().let { it.type to it.id })
    }

    @Test
    fun b12_permissionPromptOnceDeniedErrorAndBack() {
        val first = open()
        val message = { latestDialog().findViewById<TextView>(android.R.id.message).text.toString() }
        // The first open shows the permission prompt; declining replaces its text with the denied
        // message.
        assertEquals(appCtx.getString(R.string.tel_permission_message), message())
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(appCtx.getString(R.string.tel_permission_denied_message), message())
        first.finish()
        // The number of shown dialogs is noted, so a second open can prove that the prompt is not
        // shown again.
        val shown = ShadowDialog.getShownDialogs().size
        val a = open()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        a.click(R.id.btBack)
        assertTrue(a.isFinishing)
    }

    @Test
    fun b12_leavingTheScreenUnbindsThePlayer() {
        val c = Launcher.open(BookInfoActivity::class.java, BookInfoActivity.newIntent(appCtx, OnlyBookStrategy(3), false))
        waitFor { c.get().binding.mediaController != null }
        // Destroying the screen must release every bound service connection within the 2000 passed
        // to waitFor.
        c.pause().stop().destroy()
        waitFor(2000) { shadowOf(appCtx).boundServiceConnections.isEmpty() }
    }

    @Test
    fun b12_unreachablePlayerWithQueuedActionDoesNotCrash() {
        // Binding to the media browser service fails here, so any queued player action never gets
        // a controller.
        shadowOf(appCtx).declareActionUnbindable("android.media.browse.MediaBrowserService")
        val errors = mutableListOf<Throwable>()
        val old = Thread.currentThread().uncaughtExceptionHandler
        // Uncaught errors are collected instead of ending the test, and the old handler is put
        // back before the activity is destroyed.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> errors += e }
        val c = Robolectric.buildActivity(BookInfoActivity::class.java, BookInfoActivity.newIntent(appCtx, OnlyBookStrategy(3), false)).create()
        // The screen is only created, then given an empty player action; no error may be collected
        // within the next second.
        c.get().playerController { }
        pause(1000)
        Thread.currentThread().uncaughtExceptionHandler = old
        c.destroy()
        assertEquals(listOf<Throwable>(), errors)
    }
}
