/*
 * Builds a per-fragment dependency module with a singleton factory tagged "Bookmarks" and a
 * provider that asks ViewModelProviders for the fragment-scoped BookmarksViewModel through that
 * factory.
 */
package com.garvedex.abook.presentation.bookmarks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object BookmarksViewModelModule {

    fun get(fragment: BookmarksFragment) = Kodein.Module("Bookmarks") {

        bind<ViewModelProvider.Factory>("Bookmarks") with
                singleton { BookmarksViewModelFactory(instance(), instance()) }

        // The provider runs on every request, but ViewModelProviders returns the same instance for
        // this fragment while it lives.
        bind<BookmarksContract.ViewModel>() with provider {
            ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>("Bookmarks"))
                    .get(BookmarksViewModel::class.java)
        }
    }
}
