package com.garvedex.abook.presentation.book_series

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with

object BookSeriesModule {
    fun get(fragment: BookSeriesFragment<*>): Kodein.Module {
        return Kodein.Module(fragment::class.java.simpleName) {
            // Shared factory; it only runs when the fragment has no stored ViewModel yet.
            bind<ViewModelProvider.Factory>("book_series") with singleton { BookSeriesViewModel.Factory(instance(), instance()) }
            bind<BookSeriesContract.ViewModel>() with provider {
                val factory: ViewModelProvider.Factory = instance("book_series")
                // Scoped to the fragment, so every resolve from this provider returns the same
                // ViewModel while the fragment is alive.
                ViewModelProviders.of(fragment, factory).get(BookSeriesViewModel::class.java)
            }
        }
    }
}
