/*
 * Shows one book's details and turns into an inline player once playback of that book is running
 * or starts. newIntent packs a BookSourceStrategy and a playing flag, onCreate binds the view
 * model, adapter and download manager to the layout, and initViewModel hands the source to the
 * view model. Observers then react to new bookModel values (player switch, bookmark), play events
 * (restart playback at a chosen track and position) and playlist requests. When the base class
 * supplies a PlayerController, initPlayerController wires it into the binding and adapter and
 * merges book updates and the controller's track index into currentTrack.
 */
package com.garvedex.abook.presentation.bookInfo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.RecyclerView
import com.androidisland.ezpermission.EzPermission
import com.google.android.material.button.MaterialButton
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.PlayerBook
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy
import com.garvedex.abook.presentation.audio_activity.AudioActivity
import com.garvedex.abook.presentation.bookInfo.common.BookTracksAdapter
import com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager
import com.garvedex.abook.presentation.bookInfo.common.PlayerBookAdapter
import com.garvedex.abook.presentation.bookInfo.common.downloadSizeText
import com.garvedex.abook.presentation.bookInfo.dialogs.PlayListDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.RatingBookDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ActivityBookInfoBinding
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import com.garvedex.abook.presentation.utils.extensions.buildWithPositiveButtonMargin
import com.garvedex.abook.views.player_view.PlayerView
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance

class BookInfoActivity : AudioActivity<ActivityBookInfoBinding>() {
    companion object {
        private const val ARG_BOOK_SOURCE = "ARG_BOOK_SOURCE"
        const val BOOK_ID_TAG = "book_id"
        const val SLEEP_TIMER_WORKER = "SLEEP_TIMER_WORKER"

        /**
         * Both extras are read again later: the source by initViewModel, which requires it to be
         * present, and isPlaying by checkPlaying on every bookModel update.
         */
        fun newIntent(context: Context, source: BookSourceStrategy, isPlaying: Boolean): Intent {
            return Intent(context, BookInfoActivity::class.java).apply {
                putExtra(ARG_BOOK_SOURCE, source)
                putExtra(EXTRA_PLAYING, isPlaying)
            }
        }

        private const val EXTRA_PLAYING = "arg_playing"
    }

    /**
     * The playlist dialog on screen, if any; showDialog dismisses the old one before replacing it,
     * and initSimpleObserves keeps its highlighted track current.
     */
    private var currentDialog: AlertDialog? = null
    override fun getLayoutRes() = R.layout.activity_book_info
    override fun diModule() = BookInfoModule.get(this)

    override val viewModel by instance<BookInfoContract.ViewModel>()
    /**
     * Both are created on first use, which is initBinding; initAdapter also reads downloadManager,
     * so the adapter and layout share one manager instance.
     */
    private val downloadManager by lazy { initDownloadManager() }
    private val adapter by lazy { initAdapter() }

    private var isBookmarkSetup = false
    private val prefUtils by instance<SharedPreferencesUtils>()
    /**
     * Directory bound under the "root_directory" tag in the DI module and passed on to the
     * adapter.
     */
    private val rootDirectory by instance<File>("root_directory")

    /**
     * Theme and orientation are set before super.onCreate, while binding is used only after it,
     * because initBinding and everything in prepareLogic read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupTheme()
        setupUIOrientation()
        super.onCreate(savedInstanceState)
        preparePresentation()
        prepareLogic()

        // Close open system dialogs
        sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    /**
     * Both system back and the btBack button from initViews end here, so stopped is set on either
     * path.
     */
    override fun onBackPressed() {
        stopped = true
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so initViewModel and checkPlaying read the new extras.
        // Otherwise getIntent would keep returning the first one. Binding and observers from
        // onCreate stay; only the book is loaded again, and its bookmark may apply again.
        setIntent(intent)
        isBookmarkSetup = false
        initViewModel()
    }

    private fun preparePresentation() {
        initBinding()
    }

    private fun initBinding() {
        binding.apply {
            viewModel = this@BookInfoActivity.viewModel
            playerView.pvAdapter = adapter
            downloadManager = this@BookInfoActivity.downloadManager
        }
    }

    /**
     * LiveData delivers its latest value when an observer becomes active, so registering observers
     * after setPlayerSource still delivers what that source produced. The permission prompt comes
     * last, after the screen is wired.
     */
    private fun prepareLogic() {
        initViews()
        initViewModel()
        initSimpleObserves()
        initObserves()
        checkPermissions()
    }

    private fun initViews() {
        findViewById<AppCompatImageButton>(R.id.btBack).setOnClickListener { onBackPressed() }
    }

    /**
     * Precondition: the intent must carry ARG_BOOK_SOURCE, as newIntent puts it; without extras or
     * without the source, the non-null assertions throw here.
     */
    private fun initViewModel() {
        val extra = intent.extras!!
        val bookSource = extra.getParcelable(ARG_BOOK_SOURCE) as BookSourceStrategy?
        viewModel.setPlayerSource(bookSource!!)
    }

    /**
     * With no dialog open nothing happens, and the safe cast skips a list whose adapter is not a
     * BookTracksAdapter.
     */
    private fun initSimpleObserves() {
        viewModel.currentTrack.observe(this) {
            currentDialog
                ?.findViewById<RecyclerView>(R.id.rvTracks)
                ?.adapter
                ?.let { it as? BookTracksAdapter }
                ?.currentTrack = it
        }
    }

    private fun initObserves() {
        viewModel.bookModel.observe(this, {
            onBookUpdated(it)
        })
        viewModel.showPlaylistDialog.observe(this) {
            showDialog(it)
        }
        // A book with a bookmark starts playback through checkBookBookmark and processBookmark
        // instead, so this path would start it a second time.
        viewModel.play.observe(this) {
            if (viewModel.bookModel.value?.bookmark != null) {
                return@observe
            }
            onPlayUpdated()
        }
    }

    /**
     * Exceptions from either step, such as the non-null assertions they contain, are printed and
     * swallowed so later bookModel values are still handled.
     */
    private fun onBookUpdated(book: PlayerBook) {
        try {
            checkPlaying(book)
            checkBookBookmark(book)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkPlaying(playerBook: PlayerBook): Boolean {
        // EXTRA_PLAYING set by newIntent means playback is already running for this book, so the
        // player is shown at once and the play button hidden. If the model has no book yet,
        // nothing changes and true is still returned.
        val syncAlreadyStarted = intent.getBooleanExtra(EXTRA_PLAYING, false)
        if (syncAlreadyStarted) {
            val book = playerBook.book ?: return true
            showPlayer(book)
            findViewById<MaterialButton>(R.id.btnPlayBook).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnDownloadBook).also {
                it.downloadSizeText(book.totalSize)
            }
        }
        return syncAlreadyStarted
    }

    private fun checkBookBookmark(book: PlayerBook) {
        // Each new bookModel value comes through here, so isBookmarkSetup makes the bookmark apply
        // only once per loaded intent. Without it, every book update would restart playback at
        // the bookmark. onNewIntent resets this flag.
        if (!book.hasBookmark() || isBookmarkSetup) return
        processBookmark(book)
        isBookmarkSetup = true
    }

    /**
     * The source is updated before the bookmark is read. The track index comes from matching the
     * bookmark's trackId, e.g. tracks with ids 10, 11, 12 and trackId 12 give track_index 2, while
     * time 90000 becomes track_position 90000. If no track matches, indexOfFirst gives -1 and
     * nothing plays.
     */
    private fun processBookmark(book: PlayerBook) {
        viewModel.updateBookSource(book)
        val bookmark = book.bookmark ?: return
        val trackIndex = book.book!!.tracks.indexOfFirst { it.id == bookmark.trackId }
        val trackTime = bookmark.time
        if (trackIndex == -1) {
            return
        }
        playerController {
            launch {
                it.prepare()
                delay(200)

                // Same bundle keys as onPlayUpdated, so both paths start playback through
                // playFromSearch the same way.
                val bundle = Bundle().apply {
                    putInt("track_index", trackIndex)
                    putLong("track_position", trackTime)
                }
                it.playFromSearch(bundle)
            }
        }
    }

    private fun applyCurrentTrack(controller: PlayerController, trackIndex: Int, trackTime: Long) {
        GlobalScope.launch {
            controller.setCurrentTrack(trackIndex, trackTime.toInt())
            try {
                controller.seekTo(trackTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onPlayUpdated() {
        playerController { controller ->
            launch {
                // A controller already playing is paused and stopped, so playback restarts at the
                // chosen position. Stopping empties the player, so it is prepared in both cases.
                if (controller.isInit() && controller.isPlaying()) {
                    controller.pause()
                    controller.stop()
                }
                controller.prepare()
                // Delay needed for prepare controller
                delay(200)
                val bundle = Bundle()
                // Local reading progress wins over the model's position: progress (3, 45000) gives
                // track_index 3 and track_position 45000 whatever the model holds. With neither,
                // playback starts at track 0, position 0.
                val currentTrackIndex = viewModel.bookModel.value?.getTrackAndTime()?.first ?: 0
                val currentTrackTime = viewModel.bookModel.value?.getTrackAndTime()?.second ?: 0L
                val localBookProgress = viewModel.getReadBookProgress()
                if (localBookProgress != null) {
                    bundle.putInt("track_index", localBookProgress.trackIndex)
                    bundle.putLong("track_position", localBookProgress.trackPosition)
                } else {
                    bundle.putInt("track_index", currentTrackIndex)
                    bundle.putLong("track_position", currentTrackTime)
                }
                controller.playFromSearch(bundle)
                // The book is added to the reading category only after playback was requested.
                viewModel.addToReadingCategory()
            }
        }
    }

    /**
     * executePendingBindings applies the controller to the layout at once instead of on the next
     * frame. currentTrack is fed from two sources here, which share the captured book and
     * currentIndex: book updates and the controller's current index.
     */
    override fun initPlayerController(controller: PlayerController) {
        binding.apply {
            mediaController = controller
            executePendingBindings()
        }
        findViewById<PlayerView>(R.id.playerView).apply {
            pvAdapter = adapter.apply {
                mediaController = controller
            }
        }

        val currentTrackLiveData = viewModel.currentTrack

        var book: Book? = null
        var currentIndex = 0

        // An index out of range falls back to the first track and an empty book to Track(); e.g.
        // index 5 in a three-track book posts tracks[0]. postValue also allows calls from a
        // background thread.
        val updateTrack = { loadedBook: Book, index: Int ->
            val track = loadedBook.tracks.getOrNull(index) ?: loadedBook.tracks.getOrNull(0) ?: Track()
            currentTrackLiveData.postValue(track)
        }

        // bookModel values without a book are ignored, so the last loaded book stays in use.
        currentTrackLiveData.addSource(viewModel.bookModel) {
            book = it.book ?: return@addSource
            updateTrack(book!!, currentIndex)
        }

        playerController {
            // An index that arrives before any book is stored and applied once the book source
            // delivers.
            currentTrackLiveData.addSource(it.currentIndex) {
                currentIndex = it
                book?.apply { updateTrack(this, currentIndex) }
            }
        }

        // Each change of the controller's init state may switch the screen to the player.
        controller.initLive.observe(this) { checkPlayerState(it) }
    }

    /**
     * The player is shown only when the controller is initialised and the long it returns for
     * BOOK_ID_TAG equals the loaded book's id; with no book loaded, the ids differ and nothing
     * changes.
     */
    private fun checkPlayerState(isInit: Boolean) {
        if (isInit) {
            playerController {
                val bookId = it.getLong(BOOK_ID_TAG)
                val book = viewModel.bookModel.value?.book
                if (book?.id == bookId) {
                    if (book != null) {
                        showPlayer(book)
                    }
                }
            }
        }
    }

    /**
     * The report callback shows a toast once the view model reports completion, and the rating
     * callback opens RatingBookDialog. The adapter follows this activity's lifecycle as an
     * observer.
     */
    private fun initAdapter() = PlayerBookAdapter(
        viewModel::onCreateBookmark,
        viewModel.currentTrack,
        viewModel.currentBook,
        viewModel.time,
        viewModel.showPlaylistDialog,
        rootDirectory,
        viewModel.bookRatingLD,
        { showRateDialog() },
        { viewModel.onReportBook(it) { Toast.makeText(this, getString(R.string.toast_sent), Toast.LENGTH_SHORT).show() } }
    ).apply {
        activity = this@BookInfoActivity
        this.downloadManager = this@BookInfoActivity.downloadManager
        lifecycle.addObserver(this)
    }

    /**
     * Gets the activity reference and lifecycle observation just as the adapter does.
     */
    private fun initDownloadManager() = DownloadBookManager(
        viewModel::navigateToSubscription,
        viewModel.bookLD,
        viewModel::onBookDownloaded
    ).apply {
        setActivity(this@BookInfoActivity)
        lifecycle.addObserver(this)
    }

    private fun showRateDialog() {
        RatingBookDialog.create(this) {
            viewModel.rateBook(it)
        }.show()
    }

    /**
     * Null books are ignored. The dialog is built inside playerController because its track list
     * drives that controller.
     */
    private fun showDialog(book: Book?) {
        if (book == null) {
            return
        }
        currentDialog?.dismiss()
        playerController { controller ->
            currentDialog = PlayListDialog()
                .setBookTitle(book.title)
                .setTracks(book.tracks)
                .setController(controller)
                .setCurrentTrack(viewModel.currentTrack.value)
                .create(this)
            currentDialog?.show()
        }
    }

    /**
     * Hides the description, extra info, rating and play controls, shows the PlayerView, and sends
     * two app-wide broadcasts: one to show the player strip and one carrying the title, author
     * name and image URL it displays.
     */
    private fun showPlayer(book: Book) {
        findViewById<AppCompatImageView>(R.id.btPlayBook).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.llAdditionalInfo).visibility = View.INVISIBLE
        findViewById<ScrollView>(R.id.svBookDescription).visibility = View.INVISIBLE
        findViewById<PlayerView>(R.id.playerView).visibility = View.VISIBLE
        findViewById<View>(R.id.lt_book_rating).visibility = View.GONE
        findViewById<MaterialButton>(R.id.btnPlayBook).visibility = View.GONE
        findViewById<MaterialButton>(R.id.btnDownloadBook).downloadSizeText(book.totalSize)
        applicationContext.apply {
            sendBroadcast(Intent("arg_show_player_strip"))
            sendBroadcast(Intent("arg_player_strip_data").apply {
                putExtra("arg_player_strip_book_title", book.title)
                putExtra("arg_player_strip_book_author", book.author.name)
                putExtra("arg_player_strip_book_image_url", book.imageUrl)
            })
        }
    }

    /**
     * The prompt appears at most once: the asked flag is saved before the dialog shows, so a later
     * launch skips it even if the dialog was dismissed. It is also skipped when READ_PHONE_STATE
     * is already granted.
     */
    private fun checkPermissions() {
        val needCheck = !prefUtils.isTelephonePermissionAsked() &&
            PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED

        // Only READ_PHONE_STATE is requested, so the error dialog appears at most once per
        // request, and only when it is denied.
        fun requestTelephonePermission() {
            EzPermission
                .with(this)
                .permissions(Manifest.permission.READ_PHONE_STATE)
                .request { _, denied, _ ->
                    denied.forEach {
                        if (it == Manifest.permission.READ_PHONE_STATE) {
                            showBookPlayErrorDialog()
                        }
                    }
                }
        }

        // Rejecting skips the system request and goes straight to the error dialog; approving
        // dismisses this dialog and starts the system request.
        fun showPermissionDialog() {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.tel_permission_message))
                .setNegativeButton(getString(R.string.btn_reject)) { dialog, _ ->
                    dialog.dismiss()
                    showBookPlayErrorDialog()
                }
                .setPositiveButton(getString(R.string.btn_approve)) { dialog, _ ->
                    dialog.dismiss()
                    requestTelephonePermission()
                }
                .buildWithPositiveButtonMargin()
                .show()
        }
        if (needCheck) {
            prefUtils.telephonePermissionAsked()
            showPermissionDialog()
        }
    }

    /**
     * Explains that the phone permission was denied; its OK button only dismisses it.
     */
    fun showBookPlayErrorDialog() {
        AlertDialog.Builder(this@BookInfoActivity)
            .setMessage(getString(R.string.tel_permission_denied_message))
            .setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
