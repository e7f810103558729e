/*
 * Builds a Kodein module for one BookPlayerActivity. It binds a router around that activity and a
 * singleton ViewModel factory built from the router, a tagged root directory and the book and
 * bookmark use cases. It also binds a ViewModel lookup that goes through that factory.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object BookPlayerActivityModule {
    fun get(activity: BookPlayerActivity) = Kodein.Module("BookPlayerActivityModule") {
        // Provider, so each lookup creates a new router, all wrapping the same activity.
        bind<BookPlayerContract.Router>() with provider { BookPlayerRouter(activity) }

        // Singleton, so the factory keeps the router resolved on first use; the tag must match the
        // lookup below.
        bind<ViewModelProvider.Factory>("book_player_factory") with singleton {
            val router = instance<BookPlayerContract.Router>()
            val rootDirectory = instance<File>("root_directory")
            val bookUseCase = instance<BookUseCase>()
            val bookmarkUseCase = instance<BookmarkUseCase>()
            BookPlayerViewModel.Factory(
                router,
                bookUseCase,
                bookmarkUseCase,
                rootDirectory
            )
        }

        bind<BookPlayerContract.ViewModel>() with provider {
            // The activity's ViewModelProvider returns the BookPlayerViewModel it already stores,
            // so the factory only creates the first one.
            ViewModelProviders.of(
                activity,
                instance<ViewModelProvider.Factory>("book_player_factory")
            ).get(BookPlayerViewModel::class.java)
        }

        bind<SharedPreferencesUtils>() with singleton {
            SharedPreferencesUtils(instance())
        }
    }
}
