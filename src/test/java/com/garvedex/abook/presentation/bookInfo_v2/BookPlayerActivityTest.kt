/*
 * Robolectric tests for the horizontal book screen, BookPlayerActivity: details, playback,
 * bookmarks, seeking and speed, rating, reports, downloads, links and dialogs, all against the
 * StandInServer data. Each test runs prepareApp and turns the vertical UI off; purchases recorded
 * in BillingClient are cleared afterwards. The open helper launches the activity and blocks until
 * the book has loaded and the player delegate has a controller. Tests then drive views, wait on
 * the delegate's LiveData, and check results in the database, preferences, started intents or
 * toasts. The shadows listed in Config replace the media transport, controller, session and audio
 * track classes for every test.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.abook.presentation.bookInfo.DownloadService
import com.garvedex.abook.presentation.bookInfo.dbCount
import com.garvedex.abook.presentation.bookInfo.latestDialog
import com.garvedex.abook.presentation.bookInfo.prepareApp
import com.garvedex.abook.presentation.bookInfo.pause
import com.garvedex.abook.presentation.bookInfo.press
import com.garvedex.abook.presentation.bookInfo.waitFor
import com.garvedex.abook.presentation.bookInfo.app
import com.garvedex.abook.presentation.bookInfo.startParam
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abook.presentation.subscription.SubscriptionActivity
import com.garvedex.server.StandInServer
import com.lantavel.animationimageviewer.CircularAnimImageViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.garvedex.abookpro.Launcher
import org.junit.Test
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
class BookPlayerActivityTest {
    /**
     * A getter, so each use reads the application of the test that is running now.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        prepareApp()
        // Stored before any screen opens, so every test starts with the vertical UI off.
        AppSharedSettings(ctx).updateIsNeedUseVerticalUI(false)
    }

    @After
    fun end() = BillingClient.clearPurchasesForTest()

    /** Opens the horizontal book screen as MainRouter.navigateToBook does with the vertical UI off. */
    private fun open(id: Long = 3, bookmarkId: Long? = null, wait: Boolean = true): BookPlayerActivity {
        // With no bookmark id the two-argument intent is used; with one, the screen is asked to
        // start at that bookmark.
        val intent = if (bookmarkId == null) BookPlayerActivity.newIntent(ctx, id) else BookPlayerActivity.newIntent(ctx, id, bookmarkId)
        val a = Launcher.open(BookPlayerActivity::class.java, intent).get()
        // wait=false lets a test open a book that never loads (b12 uses id 999) without this
        // waitFor timing out.
        if (wait) waitFor { a.viewModel.bookLD.value != null && a.pd.controller != null }
        return a
    }

    private val BookPlayerActivity.pd get() = viewModel.playerDelegate as PlayerDelegate
    private fun BookPlayerActivity.click(id: Int) = findViewById<View>(id).performClick().also { waitFor { true } }
    /**
     * Null until the delegate publishes a current track.
     */
    private fun BookPlayerActivity.track() = pd.currentTrackLD.value?.id

    private fun BookPlayerActivity.play() {
        click(R.id.btPlayPauseTrack)
        // play() finishes only when the controller is playing and book 3 is the one being played,
        // so it suits only tests on book 3.
        waitFor { pd.controller!!.isPlaying() && pd.isBookPlayedNow(3) }
    }

    @Test
    fun b1_detailsFromServerAndMarkedViewed() {
        val a = open()
        assertEquals("The Broken Harbor", a.binding.tvBookTitle.text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tvAuthor).text.isNotEmpty())
        waitFor { a.binding.ltBookRating.tvRateCount.text.contains(a.viewModel.bookLD.value!!.rateCount.toString()) }
        assertEquals(1L, dbCount("SELECT COUNT(*) FROM BookWithCategory WHERE bookId = 3 AND categoryId = 3"))
    }

    @Test
    fun b2_firstTapLoadsBookResumesAndKeepsPlaying() {
        // Saves a reading position for book 3 and waits until it reads back before the screen
        // opens. The first tap is then expected to resume on track 7.
        app<BookUseCase>().saveReadBookProgress(3, 1, 500, 2000f)
        waitFor { app<BookUseCase>().getReadBookProgress(3) != null }
        val a = open()
        a.play()
        waitFor { a.track() == 7L }
        pause(1500) // past the 500 ms after loading, when the tap's own play/pause used to run
        // If playback is still running after 1.5 s, the first tap's play was not undone by a later
        // toggle.
        assertTrue(a.pd.controller!!.isPlaying())
    }

    @Test
    fun b2_openedFromBookmarkPlaysThere() {
        val first = open()
        // The bookmark takes its book from the first screen, so that screen must finish loading
        // first. It points at track 8 and uses the URL of the book's third track (index 2).
        app<BookmarkUseCase>().addBookmark(Bookmark().apply {
            id = 77; book = first.viewModel.bookLD.value!!; trackId = 8; time = 700; text = "here"
            trackUrl = book.tracks[2].url
        })
        waitFor { dbCount("SELECT COUNT(*) FROM BookmarkLocal WHERE id = 77") == 1L }
        // The first screen is finished so the reopened one starts fresh from bookmark 77.
        first.finish()
        val a = open(3, 77)
        // Success needs two things with no tap: the screen moved to track 8, and it started
        // playing.
        waitFor { a.track() == 8L && a.pd.controller!!.isPlaying() }
    }

    @Test
    fun b3_controlsSeekAndSpeed() {
        val a = open()
        a.play()
        // Book 3's tracks are 6, 7 and 8 at list positions 0, 1 and 2, so Next from the first
        // track lands on 7.
        a.click(R.id.btNextTrack)
        waitFor { a.track() == 7L && a.pd.controller!!.isPlaying() }
        a.click(R.id.btPlayPauseTrack)
        waitFor { !a.pd.controller!!.isPlaying() }
        val bar = a.binding.playerLayout.seekBarTrackContainer.sbTrackProgress
        waitFor { (a.pd.trackDurationLD.value ?: 0) > 0 }
        // Setting progress alone seeks nothing. Calling onStopTrackingTouch does what releasing
        // the thumb does, and that makes the screen seek.
        bar.progress = 90
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // Integer math gives duration*8/10, so for a 10 000 ms track any position from 8 000 ms
        // passes.
        waitFor { (a.pd.trackProgressLD.value ?: 0) >= a.pd.trackDurationLD.value!! * 8 / 10 }
        a.click(R.id.tv_speed)
        // Item 5 of the speed list is expected to be 1.5x. The choice is both shown on tv_speed
        // and stored as key_player_speed in the AbookShared preferences.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5)
        assertEquals("1.5x", a.findViewById<TextView>(R.id.tv_speed).text.toString())
        assertEquals(1.5f, ctx.getSharedPreferences("AbookShared", 0).getFloat("key_player_speed", 0f))
    }

    @Test
    fun b4_playlistPicksTrack() {
        val a = open()
        // The row at adapter position 2 is track 8; tapping it must start that track playing.
        a.binding.playerLayout.tvTracks.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { a.track() == 8L && a.pd.controller!!.isPlaying() }
    }

    @Test
    fun b5_bookmarkAtCurrentPosition() {
        val a = open()
        a.play()
        // A nonzero position is awaited so the bookmark is made at a real time.
        waitFor { (a.pd.trackProgressLD.value ?: 0) > 0 }
        a.click(R.id.btBookmark)
        latestDialog().findViewById<EditText>(R.id.etBookmarkName).setText("mark")
        press()
        // The bookmark text is bound as a query argument rather than written into the SQL.
        waitFor { dbCount("SELECT COUNT(*) FROM BookmarkLocal WHERE bookId = 3 AND text = ?", "mark") == 1L }
    }

    @Test
    fun b7_rateReloadsWithoutJumpingToBookmark() {
        val first = open()
        app<BookmarkUseCase>().addBookmark(Bookmark().apply {
            id = 78; book = first.viewModel.bookLD.value!!; trackId = 8; time = 700; trackUrl = book.tracks[2].url
        })
        waitFor { dbCount("SELECT COUNT(*) FROM BookmarkLocal WHERE id = 78") == 1L }
        first.finish()
        val a = open(3, 78)
        // This first confirms the screen opened at bookmark 78's track 8. Moving to track 6 and
        // pausing then makes any later jump back visible.
        waitFor { a.track() == 8L && a.pd.controller!!.isPlaying() }
        a.binding.playerLayout.tvTracks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { a.track() == 6L && a.pd.controller!!.isPlaying() }
        a.click(R.id.btPlayPauseTrack)
        waitFor { !a.pd.controller!!.isPlaying() }
        // The count is taken before rating, because the label must afterwards show count + 1.
        val count = a.viewModel.bookLD.value!!.rateCount
        a.click(R.id.btRateBook)
        latestDialog().findViewById<RatingBar>(R.id.rbRating).rating = 5f
        press()
        waitFor { a.binding.ltBookRating.tvRateCount.text.contains("${count + 1}") }
        // After one rating, the rate button stays disabled.
        assertTrue(!a.binding.actionButtons.findViewById<View>(R.id.btRateBook).isEnabled)
        // Two seconds pass after the reload, and the track must still be 6, not the bookmark's 8.
        pause(2000)
        assertEquals(6L, a.track())
    }

    @Test
    fun b8_reportSentWithToast() {
        val a = open()
        a.click(R.id.btReportBook)
        latestDialog().findViewById<EditText>(R.id.etReportBookText).setText("noise")
        press()
        waitFor { ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.toast_sent) }
        // The report must reach the server keyed by book id 3 with the typed text.
        assertTrue(StandInServer.start(8765).reports.any { it.key == 3L && it.value == "noise" })
    }

    @Test
    fun b9_downloadNeedsSubscriptionThenSavesTracks() {
        val a = open()
        a.binding.btnDownloadBook.performClick()
        // With no purchase, the download button opens SubscriptionActivity instead of downloading.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        BillingClient.recordPurchaseForTest(BillingManager.SKU_YEAR)
        // With the yearly SKU now recorded, a second book (id 4) is opened so its download goes
        // ahead.
        val b = open(4)
        b.binding.btnDownloadBook.performClick()
        // Started services are drained from the shadow queue until one carries a "urls" extra. If
        // none does, the sequence ends at null and first throws NoSuchElementException.
        val intent = generateSequence { shadowOf(ctx).nextStartedService }.first { it.hasExtra("urls") }
        // Robolectric does not run started services, so the DownloadService is built from that
        // intent and its command is run by hand with startId 1.
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
        // A disabled download button marks book 4 as downloaded, which must also put it into
        // category 2.
        waitFor { !b.binding.btnDownloadBook.isEnabled }
        assertEquals(1L, dbCount("SELECT COUNT(*) FROM BookWithCategory WHERE bookId = 4 AND categoryId = 2"))
    }

    @Test
    fun b10_favouriteShareCover() {
        val a = open()
        a.binding.btnAddToFavorite.performClick()
        waitFor { dbCount("SELECT COUNT(*) FROM BookLocal WHERE id = 3 AND favorite = 1") == 1L }
        a.binding.btnShare.performClick()
        // The share goes through a chooser, so the actual share intent is read from its
        // EXTRA_INTENT.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/book/view?id=3"))
        // A single ACTION_DOWN at (10, 10) on the cover is enough to start the image viewer.
        a.binding.imvBook.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(CircularAnimImageViewerActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun b11_jumpToAuthorReaderGenreSeries() {
        val a = open()
        // Each link pushes one MainActivity start, and startParam pops the latest. Each assertion
        // therefore reads the start made by the click just before it.
        a.click(R.id.tvAuthor)
        assertEquals(MainStartParam.StartType.AUTHOR, a.startParam().type)
        a.click(R.id.tvReader)
        assertEquals(MainStartParam.StartType.READER, a.startParam().type)
        a.click(R.id.tvBookSeries)
        assertEquals(MainStartParam.StartType.SERIES, a.startParam().type)
        val b = open(4)
        b.click(R.id.tvBookGenre)
        // Book 4's genre link opens a picker, and its item 0 is expected to lead to genre id 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals(MainStartParam.StartType.GENRE to 3L, b.startParam().let { it.type to it.id })
    }

    @Test
    fun b12_permissionPromptOnceBackAndLoadErrorClose() {
        val first = open()
        // A lambda, so every call re-reads whichever dialog is latest at that moment.
        val message = { latestDialog().findViewById<TextView>(android.R.id.message).text.toString() }
        assertEquals(ctx.getString(R.string.tel_permission_message), message())
        press(DialogInterface.BUTTON_NEGATIVE)
        first.finish()
        // Dialogs shown so far are counted, so the second open can be checked for not prompting
        // again.
        val shown = ShadowDialog.getShownDialogs().size
        val a = open()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        a.binding.btnBack.performClick()
        assertTrue(a.isFinishing)
        // Book 999 is opened without waiting, since it is expected never to load. The test waits
        // for the download error dialog instead.
        val broken = open(999, wait = false)
        waitFor { latestDialog().isShowing && message() == ctx.getString(R.string.error_download_book) }
        // Back must leave the error dialog open; only its positive button closes it, and that
        // finishes the screen.
        latestDialog().onBackPressed()
        assertTrue(latestDialog().isShowing)
        press()
        assertTrue(broken.isFinishing)
    }
}
