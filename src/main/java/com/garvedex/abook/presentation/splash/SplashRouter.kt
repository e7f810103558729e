/*
 * Implements ISplashRouter by starting the intent that AppRouter.mainIntent builds and then
 * finishing the splash activity. The two methods differ only in how they pass the book id on.
 */
package com.garvedex.abook.presentation.splash

import android.app.Activity
import com.garvedex.abook.presentation.AppRouter

/**
 * Leaves the splash for the main screen; the splash is finished so back does not return to it.
 */
class SplashRouter(private val activity: Activity, private val appRouter: AppRouter) : ISplashRouter {
    /**
     * Passes id unchanged, so 0 or a negative id still reaches mainIntent as a book id.
     */
    override fun showBook(id: Long) {
        activity.startActivity(appRouter.mainIntent(id))
        activity.finish()
    }

    override fun goToMain(bookId: Long) {
        // takeIf turns any id of 0 or below into null: goToMain(0) calls mainIntent(null),
        // goToMain(42) calls mainIntent(42).
        activity.startActivity(appRouter.mainIntent(bookId.takeIf { it > 0 }))
        activity.finish()
    }
}
