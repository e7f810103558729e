/*
 * Turns actions on the book screen into Android navigation from the hosting activity: it starts
 * other activities, sends a share intent or shows a genre picker dialog. Author, genre, reader and
 * series requests all pass through startMainScreenWithParam. That method opens MainActivity with a
 * MainStartParam that holds the start type, the entity id and its name. The router keeps no state
 * beyond the activity it launches from.
 */
package com.garvedex.abook.presentation.bookInfo

import android.app.AlertDialog
import android.content.Intent
import com.lantavel.animationimageviewer.CircularAnimImageViewerActivity
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abook.presentation.subscription.SubscriptionActivity

class BookInfoRouter(private val activity: BookInfoActivity) : BookInfoContract.Router {

    override fun navigateToSubscription() {
        SubscriptionActivity.start(activity)
    }

    /**
     * revealX and revealY are passed unchanged as the point the image viewer animates from, along
     * with the cover URL.
     */
    override fun navigateToBookCover(revealX: Int, revealY: Int, coverUrl: String) {
        CircularAnimImageViewerActivity.startActivity(activity, revealX, revealY, coverUrl)
    }

    override fun shareBook(bookId: Long) {
        // Builds a plain-text send intent whose text is the share_book_link string formatted with
        // the book id. It then wraps the intent in a chooser so the user picks the target app.
        Intent(Intent.ACTION_SEND).let {
            it.type = "text/plain"
            it.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_book_link, bookId.toString()))
            activity.startActivity(Intent.createChooser(it, activity.getString(R.string.share_chooser_title)))
        }
    }

    /**
     * An empty list shows nothing, and a single genre opens directly. Two or more genres show a
     * dialog of their names: for example, three genres give three rows, and tapping the third row
     * opens genres[2].
     */
    override fun showGenresScreen(genres: List<Genre>) {
        if (genres.isNotEmpty()) {
            if (genres.size > 1) {
                val genreNames: Array<CharSequence> = genres
                    .map { it.name }
                    .toTypedArray()
                AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setTitle(activity.getString(R.string.choose_a_genre))
                    .setItems(genreNames) { dialog, index ->
                        dialog.dismiss()
                        showGenreFragment(genres[index])
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            } else {
                showGenreFragment(genres.first())
            }
        }
    }

    /**
     * id and name are asserted non-null with !!, so a null in either throws before MainActivity is
     * started.
     */
    override fun showAuthorScreen(author: Author) {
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

    override fun showSeriesScreen(series: Series) {
        startMainScreenWithParam(
            MainStartParam(
                MainStartParam.StartType.SERIES,
                series.id,
                series.name
            )
        )
    }

    /**
     * The param travels as an Intent extra under the key ket_start_from_param, so anything that
     * reads it must use the same string.
     */
    private fun startMainScreenWithParam(param: MainStartParam) {
        Intent(activity, MainActivity::class.java).run {
            putExtra("ket_start_from_param", param)
            activity.startActivity(this)
        }
    }
}
