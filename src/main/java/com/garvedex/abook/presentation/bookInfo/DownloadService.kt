/*
 * A started service that turns one book into parallel PRDownloader jobs and counts the finished
 * tracks. The companion download packs the id, the title and the track urls and names into the
 * intent; onStartCommand unpacks them and builds the folder under the injected root directory. The
 * countdown lives in download's closure and is shared by all callbacks for that book.
 */
package com.garvedex.abook.presentation.bookInfo

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.garvedex.abook.domain.entity.Book
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Started with the app. For each book it is sent, it downloads every track with PRDownloader to
 * root/abook/<title>/<track name>.mp3 (where Book.getTrackUrls looks for local files) and
 * broadcasts [ACTION_BOOK_DOWNLOADED] with the book id once all of them are saved.
 */
class DownloadService : Service(), KodeinAware {

    override val kodein: Kodein by closestKodein()
    /**
     * Read lazily, on the first start command.
     */
    private val rootDirectory by instance<File>("root_directory")

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val title = intent?.getStringExtra(EXTRA_TITLE)
        val urls = intent?.getStringArrayExtra(EXTRA_URLS)
        val names = intent?.getStringArrayExtra(EXTRA_NAMES)
        // An intent missing any of the three extras, including a null restart intent, starts no
        // download.
        if (title != null && urls != null && names != null) {
            // A missing book id reads as -1.
            download(intent.getLongExtra(EXTRA_BOOK_ID, -1L), File(File(rootDirectory, "abook"), title), urls, names)
        }
        // The service is not restarted after being killed, so downloads cut off that way are not
        // resumed here.
        return START_NOT_STICKY
    }

    private fun download(bookId: Long, folder: File, urls: Array<String>, names: Array<String>) {
        // Tracks still to finish; a book with no tracks starts no jobs and never broadcasts.
        var left = urls.size
        // names[index] needs names to be at least as long as urls; the companion download builds
        // both from the same track list.
        urls.forEachIndexed { index, url ->
            PRDownloader.download(url, folder.absolutePath, "${names[index]}.mp3").build()
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // Only the last completion broadcasts; a failed track calls onError
                        // instead and never counts down, so that book then sends no broadcast.
                        if (--left == 0) {
                            sendBroadcast(Intent(ACTION_BOOK_DOWNLOADED).putExtra(EXTRA_BOOK_ID, bookId))
                        }
                    }

                    override fun onError(error: Error) {
                        error.message?.let { android.util.Log.w("DownloadService", it) }
                    }
                })
        }
    }

    companion object {
        const val ACTION_BOOK_DOWNLOADED = "book_downloaded"
        const val EXTRA_BOOK_ID = "book_id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URLS = "urls"
        private const val EXTRA_NAMES = "names"

        fun download(context: Context, book: Book) {
            context.startService(Intent(context, DownloadService::class.java).apply {
                putExtra(EXTRA_BOOK_ID, book.id)
                putExtra(EXTRA_TITLE, book.title)
                putExtra(EXTRA_URLS, book.tracks.map { it.url }.toTypedArray())
                putExtra(EXTRA_NAMES, book.tracks.map { it.name }.toTypedArray())
            })
        }
    }
}
