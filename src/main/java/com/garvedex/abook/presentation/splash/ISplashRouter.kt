/*
 * Navigation contract for leaving the splash screen, implemented by SplashRouter on top of an
 * Activity.
 */
package com.garvedex.abook.presentation.splash

interface ISplashRouter {
    /** Opens the main screen and, on it, the book with [id]. */
    fun showBook(id: Long)

    /** Opens the main screen; a [bookId] above 0 opens that book on it. */
    fun goToMain(bookId: Long)
}
