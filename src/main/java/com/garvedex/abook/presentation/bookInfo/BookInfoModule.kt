/*
 * Builds the Kodein module for one BookInfoActivity. The factory singleton takes the use cases,
 * the router and the root folder from the container and creates BookInfoViewModel with them. The
 * ViewModel binding asks ViewModelProviders for the activity's model, so each lookup returns the
 * model kept for that activity and does not create a new one.
 */
package com.garvedex.abook.presentation.bookInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The book info screen's bindings: those of BookInfoModuleInit (router, root folder, preferences)
 * plus the view model, kept by ViewModelProviders for the activity.
 */
object BookInfoModule {
    fun get(activity: BookInfoActivity) = Kodein.Module("BookInfoModule") {
        // Adds the shared bindings first; the factory below reads the router and the root folder
        // from them.
        BookInfoModuleInit(activity).invoke(this)

        bind<ViewModelProvider.Factory>("book_info_factory") with singleton {
            val bookUseCase = instance<BookUseCase>()
            val bookmarkUseCase = instance<BookmarkUseCase>()
            val notificationsUseCase = instance<NotificationsUseCase>()
            val router = instance<BookInfoRouter>()
            val root = instance<File>("root")
            object : ViewModelProvider.Factory {
                // Builds BookInfoViewModel whatever class is asked for, hence the unchecked cast.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                    BookInfoViewModel(bookUseCase, bookmarkUseCase, notificationsUseCase, router, root) as T
            }
        }

        // A provider rather than a singleton, yet ViewModelProviders returns the same model for
        // the activity until the activity finishes.
        bind<BookInfoContract.ViewModel>() with provider {
            ViewModelProviders.of(
                activity,
                instance<ViewModelProvider.Factory>("book_info_factory")
            ).get(BookInfoViewModel::class.java)
        }
    }
}
