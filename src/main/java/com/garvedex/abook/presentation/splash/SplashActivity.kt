/*
 * Shows a splash image chosen by the dark-theme setting, then after two seconds opens either a
 * deep-linked book or the main screen. The router is bound in the activity's own Kodein module and
 * built from the activity itself plus one injected dependency. The delayed step is posted on a
 * Handler that onDestroy clears.
 */
package com.garvedex.abook.presentation.splash

import android.os.Bundle
import android.os.Handler

import androidx.appcompat.widget.AppCompatImageView

import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.setupTheme
import com.garvedex.abook.core.utils.setupUIOrientation
import com.garvedex.core.presentation.activity.BaseActivity

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SplashActivity : BaseActivity() {
    companion object {
        const val ARG_BOOK_ID = "arg_book_id"
        const val SHOW_BOOK_PATH = "/book/view"
    }

    private val router: ISplashRouter by instance()
    /**
     * Handler() takes the looper of the thread that creates the activity, so the delayed routing
     * runs on that thread.
     */
    private val handler = Handler()

    override fun diModule(): Kodein.Module = Kodein.Module("SplashActivity") {
        bind<ISplashRouter>() with provider {
            SplashRouter(this@SplashActivity, instance())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupTheme()
        setupUIOrientation()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<AppCompatImageView>(R.id.splash).setImageResource(
            if (AppSharedSettings(this).isDarkTheme()) {
                R.drawable.splash_dark
            } else {
                R.drawable.splash
            }
        )

        // With no extra, bookId is 0, and that value goes to goToMain unchanged.
        val bookId = intent?.getLongExtra(ARG_BOOK_ID, 0) ?: 0L

        // A deep link to a book opens it directly, otherwise go to the main screen
        handler.postDelayed({
            if (intent?.data?.path == SHOW_BOOK_PATH && intent.data?.getQueryParameter("id")
                    .isNullOrEmpty().not()
            ) {
                // A non-empty id that is not a number, such as "abc", becomes -1 and is still
                // passed to showBook.
                val id = intent.data?.getQueryParameter("id")?.toLongOrNull() ?: -1L
                router.showBook(id)
            } else
                router.goToMain(bookId)
        }, 2000)
    }

    override fun onDestroy() {
        // Leaving the splash before the two seconds pass opens no screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
