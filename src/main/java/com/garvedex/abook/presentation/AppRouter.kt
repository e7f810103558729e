/*
 * Makes the Intent that opens MainActivity, optionally carrying the id of a book for it to show.
 */
package com.garvedex.abook.presentation

import android.content.Intent
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abookpro.App

/**
 * Builds the app's entry intents on the application context.
 */
class AppRouter(private val app: App) {
    /**
     * The main screen; with a [bookId] it opens that book once it is up.
     */
    fun mainIntent(bookId: Long? = null): Intent = Intent(app, MainActivity::class.java).apply {
        // Without an id no extra is put, so MainActivity gets no book to open.
        if (bookId != null) putExtra(MainActivity.ARG_SHOW_BOOK, bookId)
    }
}
