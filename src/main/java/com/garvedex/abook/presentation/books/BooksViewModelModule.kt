/*
 * Builds a Kodein module that wires the books screen's view model. A tagged singleton factory
 * pulls its dependencies from the enclosing container, and the view model binding hands that
 * factory to the fragment's ViewModelProvider.
 */
package com.garvedex.abook.presentation.books

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garvedex.abook.domain.use_case.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.abook.presentation.BillingManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object BooksViewModelModule {

    fun get(fragment: BooksFragment) = Kodein.Module("Books") {
        bind<ViewModelProvider.Factory>("Books") with singleton {
            BooksViewModelFactory(
                instance<BooksContract.Router>(),
                instance<BookUseCase>(),
                instance<GenreUseCase>(),
                instance<BillingManager>(),
                instance<BookSeriesUseCase>(),
                instance<AppMemory>()
            )
        }
        // The provider block runs on every lookup, but ViewModelProviders returns the instance
        // already stored for this fragment, so lookups share one view model.
        bind<BooksContract.ViewModel>() with provider {
            ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>("Books"))
                .get(BooksViewModel::class.java)
        }
    }
}
