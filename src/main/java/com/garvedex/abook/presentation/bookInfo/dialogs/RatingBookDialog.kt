/*
 * Builds a book rating dialog. The star bar starts at 1, and the current value lives in a local
 * variable captured by both the bar listener and the positive button, which passes it to
 * onRateListener before dismissing. create returns the dialog without showing it.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.RatingBar

import androidx.appcompat.app.AlertDialog

import com.garvedex.abook.presentation.main.R

object RatingBookDialog {

    fun create(context: Context, onRateListener: (Float) -> Unit): AlertDialog {

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rate_book, null, false)

        var curRating = 1F

        view.findViewById<RatingBar>(R.id.rbRating).also { rb ->
            rb.rating = curRating
            // Ratings below 1 are forced back to 1 on both the bar and curRating, so dragging down
            // to zero stars still rates 1.
            rb.setOnRatingBarChangeListener { ratingBar, rating, _ ->
                curRating = if (rating < 1) {
                    ratingBar.rating = 1f
                    1f
                } else rating
            }
        }

        return AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(R.string.rate_book)
                .setView(view)
                .setPositiveButton(R.string.rate) { di, _ ->
                    onRateListener(curRating)
                    di.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { di, _ -> di.dismiss() }
                .create()
    }
}
