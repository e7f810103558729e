/*
 * Carries out navigation requests for the book player screen: closing it, opening subscription,
 * the cover viewer and the share chooser, and opening author, genre, reader or series listings.
 * Every listing request goes through startMainScreenWithParam, which packs a MainStartParam into
 * an Intent for MainActivity. The activity is held only weakly, so calls wrapped in activity?.let
 * do nothing once the activity has been garbage-collected.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lantavel.animationimageviewer.CircularAnimImageViewerActivity
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abook.presentation.subscription.SubscriptionActivity
import java.lang.ref.WeakReference

class BookPlayerRouter(activity: BookPlayerActivity) : BookPlayerContract.Router {

    /**
     * Held weakly so the router never keeps a finished activity alive; it is read through the
     * activity getter below, which returns null after collection.
     */
    private val activityWr: WeakReference<BookPlayerActivity> = WeakReference(activity)

    private val activity: AppCompatActivity?
        get() = activityWr.get()

    override fun closeScreen() {
        activity?.finish()
    }

    override fun navigateToSubscription() {
        activity?.let {
            SubscriptionActivity.start(it)
        }
    }

    override fun onBookDownloadError() {
        activity?.let {
            // The dialog cannot be cancelled, so OK is the only way out, and OK finishes the
            // player before dismissing the dialog, so acknowledging a failed download ends the
            // screen.
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setCancelable(false)
                .setMessage(it.getString(R.string.error_download_book))
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    closeScreen()
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun shareBook(bookId: Long) {
        activity?.let {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // The id is formatted into the share_book_link string resource; for example,
                // bookId 42 fills its argument with "42".
                putExtra(Intent.EXTRA_TEXT, it.getString(R.string.share_book_link, bookId.toString()))
            }

            // Wrapping the send intent in a chooser makes the user pick the target app each time
            // instead of using a remembered default.
            val shareIntent = Intent.createChooser(sendIntent, it.getString(R.string.share_chooser_title))
            it.startActivity(shareIntent)
        }
    }

    override fun navigateToBookCover(revealX: Int, revealY: Int, coverUrl: String) {
        activity?.let {
            CircularAnimImageViewerActivity.startActivity(it, revealX, revealY, coverUrl)
        }
    }

    override fun showGenresScreen(genres: List<Genre>) {
        // An empty list does nothing and a single genre opens its listing directly. Two or more
        // genres first show a picker: for [Drama, Fantasy], tapping the second item opens Fantasy
        // through genres[which].
        if (genres.isNotEmpty()) {
            if (genres.size > 1) {
                val genreNames = genres.map { it.name }.toTypedArray()
                android.app.AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setTitle(activity?.getString(R.string.choose_a_genre))
                    .setItems(genreNames) { dialog, which ->
                        dialog.dismiss()
                        showGenreFragment(genres[which])
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .show()
            } else {
                showGenreFragment(genres.first())
            }
        }
    }

    override fun showAuthorScreen(author: Author) {
        // The author's id and name are forced non-null with !!, so an author missing either one
        // throws here instead of opening the listing.
        startMainScreenWithParam(
            MainStartParam(
                MainStartParam.StartType.AUTHOR,
                author.id!!,
                author.name!!
            )
        )
    }

    private fun showGenreFragment(genre: Genre) {
        startMainScreenWithParam(
            MainStartParam(
                MainStartParam.StartType.GENRE,
                genre.id,
                genre.name
            )
        )
    }

    override fun showReaderScreen(reader: Reader) {
        startMainScreenWithParam(
            MainStartParam(
                MainStartParam.StartType.READER,
                reader.id,
                reader.name
            )
        )
    }

    override fun showBookSeriesScreen(series: Series) {
        startMainScreenWithParam(
            MainStartParam(
                MainStartParam.StartType.SERIES,
                series.id,
                series.name
            )
        )
    }

    private fun startMainScreenWithParam(param: MainStartParam) {
        activity?.let {
            val intent = Intent(activity, MainActivity::class.java)
            // The param is stored as an Intent extra under this literal key, and MainStartParam
            // must be Parcelable or Serializable for this putExtra overload to compile.
            intent.putExtra("ket_start_from_param", param)
            it.startActivity(intent)
        }
    }
}
