/*
 * Registers the book list dependencies with Kodein for one fragment: a singleton factory tagged
 * "BooksList" and a provider that asks the fragment's ViewModelProviders store for
 * BooksListViewModel through that factory.
 */
package com.garvedex.abook.presentation.booksList

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object BooksListViewModelModule {
    fun get(fragment: BooksListFragment): Kodein.Module =
        Kodein.Module("BooksList") {
            bind<ViewModelProvider.Factory>("BooksList") with singleton {
                val router = instance<BooksListContract.Router>()
                // The three untagged instance() calls are resolved from the factory's parameter
                // types: Resources, BookUseCase and NetworkManager.
                BooksListViewModelFactory(
                    router,
                    instance(),
                    instance(),
                    instance()
                )
            }
            // The provider runs on every lookup, but ViewModelProviders keeps one instance per
            // fragment store, so repeated lookups return the same view model.
            bind<BooksListContract.ViewModel>() with provider {
                val factory = instance<ViewModelProvider.Factory>("BooksList")
                ViewModelProviders.of(fragment, factory).get(BooksListViewModel::class.java)
            }
        }
}
