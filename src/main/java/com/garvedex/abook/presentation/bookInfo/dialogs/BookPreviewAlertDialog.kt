/*
 * Builds and immediately shows a read-only book preview: create inflates the preview layout, fills
 * its text views with the title, author and reader names, description, formatted total time and
 * genre, then shows the dialog and returns it.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.main.R

class BookPreviewAlertDialog {

    fun create(context: Context, book: Book): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_book_preview, null, false)
        findTV(view, R.id.tvBookTitle)?.text = book.title
        findTV(view, R.id.tvBookAuthor)?.text = book.author.name
        findTV(view, R.id.tvBookReader)?.text = book.reader.name
        findTV(view, R.id.tvBookDescription)?.text = book.description
        findTV(view, R.id.tvBookTotalTimes)?.text = TimeUtils.millisecondsToTime(book.totalTime)
        // Only the first genre is shown, and an empty genre list shows a dash instead.
        findTV(view, R.id.tvBookGenre)?.text = if (book.genres.isNotEmpty()) book.genres.first().name else "-"

        return AlertDialog.Builder(context, R.style.AppThemeAlertDialog)
            .setView(view)
            .create().also { dialog -> dialog.show() }
    }

    /**
     * This returns null when the layout lacks the id, so the safe-call assignments above simply
     * skip that field.
     */
    private fun findTV(view: View, id: Int): TextView? {
        return view.findViewById(id)
    }
}
