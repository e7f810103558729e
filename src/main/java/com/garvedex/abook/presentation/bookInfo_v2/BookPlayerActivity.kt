/*
 * Runs the player screen for one book. The book id and optional bookmark id come from the launch
 * intent and go to the view model only on a fresh start. Clicks on player controls, action
 * buttons, the speed label and the download button are forwarded to the view model or its player
 * delegate. The view model's live data is observed to refill the track list, mark the playing
 * track and toggle the rate button. Playback speed is kept in shared preferences and re-applied on
 * every creation, and phone-state permission is asked for once.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.PermissionChecker
import com.androidisland.ezpermission.EzPermission
import com.garvedex.abook.core.presentation.getSharedPreff
import com.garvedex.abook.core.presentation.putFloat
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.abook.presentation.audio_activity.AudioActivity
import com.garvedex.abook.presentation.bookInfo.dialogs.BookmarkDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.RatingBookDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.ReportDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.SleepTimerDialog
import com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager
import com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ActivityBookPlayerBinding
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import com.garvedex.abook.presentation.utils.extensions.buildWithPositiveButtonMargin
import com.garvedex.abook.views.player_view.VerticalPlayerButtonsView
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class BookPlayerActivity : AudioActivity<ActivityBookPlayerBinding>() {

    override fun getLayoutRes(): Int = R.layout.activity_book_player

    override val viewModel: BookPlayerContract.ViewModel by instance()
    private val prefUtils: SharedPreferencesUtils by instance()

    private val sharedPreff by lazy { getSharedPreff() }

    /**
     * Built lazily and shared by the layout binding and the observers; picking a row passes both
     * its position and its track to the player delegate.
     */
    private val playListTracksAdapter by lazy {
        PlaylistTracksAdapter { position, track -> viewModel.playerDelegate.onTrackSelected(position, track) }
    }
    /**
     * Created only on the first download click, so it is registered as a lifecycle observer from
     * that moment on, not from onCreate.
     */
    private val downloadManager by lazy {
        val downloadBookManager = DownloadBookManager(
            viewModel::navigateToSubscription,
            viewModel.bookLD,
            viewModel::onBookDownload
        )
        downloadBookManager.setActivity(this)
        lifecycle.addObserver(downloadBookManager)
        downloadBookManager
    }

    /**
     * Falls back to -1L when the intent carries no book id.
     */
    private val argBookId get() = intent.getLongExtra(BOOK_ID, -1L)

    /**
     * hasExtra keeps "no bookmark" (null) apart from a stored id, since newIntent only puts the
     * extra when a bookmark id was given.
     */
    private val argBookmarkId
        get() = if (intent.hasExtra(BOOKMARK_ID))
            intent.getLongExtra(BOOKMARK_ID, -1L) else null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        setupTheme()
        setupUIOrientation()
        // setupTheme and setupUIOrientation run before super.onCreate, ahead of the base class's
        // own creation steps.
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.playListAdapter = playListTracksAdapter
        // With saved state, as after a configuration change, the view model is not set up again
        // and the slide-in animation is not replayed.
        if (savedInstanceState == null) {
            viewModel.setupInitParams(argBookId, argBookmarkId)
            startOpenAnim()
        }
        initPlayerClickListeners()
        initActionButtons()
        initSpeedView()
        checkPermissions()
        observeEvents()
        // Only ACTION_DOWN reports the touch point, in the cover view's own coordinates; returning
        // false leaves the event unconsumed, so the view's other handling still gets it.
        binding.imvBook.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewModel.onClickByBookCover(event.x.toInt(), event.y.toInt())
            }
            false
        }
    }

    override fun diModule(): Kodein.Module = BookPlayerActivityModule.get(this)

    override fun initPlayerController(controller: PlayerController) {
        viewModel.onPlayerControllerReady(controller)
    }

    private fun initPlayerClickListeners() {
        // findViewById may return null here, and then no control gets a listener.
        val nestedPlayerButtons =
            binding.playerContainer.findViewById<VerticalPlayerButtonsView>(R.id.player_controls)
        nestedPlayerButtons?.apply {
            replayLeftClickListener = { viewModel.playerDelegate.onReplay30Click() }
            prevTrackClickListener = { viewModel.playerDelegate.onPrevClick() }
            playPauseClickListener = { viewModel.playerDelegate.onPlayPauseClick() }
            nextTrackClickListener = { viewModel.playerDelegate.onNextClick() }
            replayRightClickListener = { viewModel.playerDelegate.onForward30Click() }
        }
    }

    private fun initActionButtons() = with(binding.actionButtons) {
        // Every click builds a fresh dialog; the created bookmark is handed to onCreateBookMark.
        bookmarkClickListener = {
            BookmarkDialog().create(this@BookPlayerActivity, viewModel::onCreateBookMark).show()
        }
        timerClickListener = { SleepTimerDialog().create(this@BookPlayerActivity).show() }
        rateClickListener = { RatingBookDialog.create(this@BookPlayerActivity, viewModel::rateBook).show() }
        reportClickListener = {
            ReportDialog().create(this@BookPlayerActivity) {
                // The "sent" toast is shown only from the callback passed to onReportBook.
                viewModel.onReportBook(it) {
                    Toast.makeText(this@BookPlayerActivity, getString(R.string.toast_sent), Toast.LENGTH_SHORT).show()
                }
            }.show()
        }
        binding.btnDownloadBook.setOnClickListener {
            downloadManager.downloadBook()
        }
    }

    private fun initSpeedView() {
        // The chosen index selects a string from this array, which is parsed to a float; for
        // example index 4 gives "1.25", then 1.25f, shown as "1.25x".
        val speeds = arrayOf("0.7", "0.8", "0.9", "1.0", "1.25", "1.5", "1.75", "2.0", "2.5")
        binding.playerContainer.findViewById<AppCompatTextView>(R.id.tv_speed)?.setOnClickListener {
            android.app.AlertDialog.Builder(this, R.style.AppThemeAlertDialog)
                .setTitle(getString(R.string.choose_a_speed))
                .setItems(speeds) { dialog, which ->
                    updateSpeed(speeds[which].toFloat())
                    dialog.dismiss()
                }
                .show()
        }
        // Applies the stored speed, or 1f when none is stored, at startup; updateSpeed also writes
        // that value back and sets the label.
        updateSpeed(sharedPreff.getFloat("key_player_speed", 1f))
    }

    /**
     * Single path for a speed change: it persists the value, tells the player delegate, then
     * updates the label.
     */
    internal fun updateSpeed(speed: Float) {
        sharedPreff.putFloat("key_player_speed", speed)
        viewModel.playerDelegate.updateSpeed(speed)
        // The label uses Float's string form, so 1f shows as "1.0x".
        binding.playerContainer.findViewById<AppCompatTextView>(R.id.tv_speed)?.text = "${speed}x"
    }

    private fun startOpenAnim() {
        val animSlideUp =
            AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom).apply {
                interpolator = OvershootInterpolator(0.5f)
            }
        binding.contentContainer.startAnimation(animSlideUp)
    }

    private fun observeEvents() = with(viewModel) {
        // Each book emission replaces the track list and marks the first track as active, or null
        // when the list is empty, until currentTrackLD reports a track.
        bookLD.observe(this@BookPlayerActivity) {
            playListTracksAdapter.setupTracks(it.tracks)
            playListTracksAdapter.setupActiveTrack(it.tracks.firstOrNull())
        }
        playerDelegate.currentTrackLD.observe(this@BookPlayerActivity) {
            playListTracksAdapter.setupActiveTrack(it)
        }
        bookRatingLD.observe(this@BookPlayerActivity) {
            // A null rating or one without the user's vote leaves rating enabled.
            if (it?.isUserVote == true) binding.actionButtons.setRateBookDisabled()
            else binding.actionButtons.setRateBookEnabled()
        }
    }

    private fun checkPermissions() {
        // The prompt shows only when it was never asked and the permission is not yet granted.
        if (!prefUtils.isTelephonePermissionAsked() &&
            PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The flag is saved before the dialog appears, so a dismissed or rejected prompt is
            // not offered again.
            prefUtils.telephonePermissionAsked()
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.tel_permission_message))
                .setNegativeButton(getString(R.string.btn_reject)) { dialog, _ ->
                    dialog.dismiss()
                    // Rejecting explains that playback is affected by the missing permission.
                    showBookPlayErrorDialog()
                }
                .setPositiveButton(getString(R.string.btn_approve)) { dialog, _ ->
                    dialog.dismiss()
                    requestPhonePermission()
                }.buildWithPositiveButtonMargin().show()
        }
    }

    internal fun showBookPlayErrorDialog() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.tel_permission_denied_message))
            .setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun requestPhonePermission() {
        EzPermission.with(this)
            .permissions(Manifest.permission.READ_PHONE_STATE)
            .request { _, permissionsDenied, _ ->
                if (permissionsDenied.any { it == Manifest.permission.READ_PHONE_STATE }) {
                    showBookPlayErrorDialog()
                }
            }
    }

    companion object {
        private const val BOOK_ID = "key:start:book_id"
        private const val BOOKMARK_ID = "key:start:bookmark_id"

        /**
         * A null bookmarkId adds no extra, so argBookmarkId later reads null.
         */
        fun newIntent(context: Context, bookId: Long, bookmarkId: Long? = null): Intent =
            Intent(context, BookPlayerActivity::class.java).apply {
                putExtra(BOOK_ID, bookId)
                if (bookmarkId != null) putExtra(BOOKMARK_ID, bookmarkId)
            }
    }
}
