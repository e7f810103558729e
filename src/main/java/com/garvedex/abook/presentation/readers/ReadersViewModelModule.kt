/*
 * Builds a Kodein module that gives the readers screen its view model, created by a singleton
 * factory and scoped to the given fragment.
 */
package com.garvedex.abook.presentation.readers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object ReadersViewModelModule {
    fun get(fragment: ReadersFragment) = Kodein.Module("Readers") {
        bind<ViewModelProvider.Factory>("Readers") with singleton {
            ReadersViewModelFactory(instance(), instance())
        }
        bind<ReadersContract.ViewModel>() with provider {
            // Each lookup goes through the fragment's store, which reuses a live view model rather
            // than building a new one.
            ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>("Readers"))[ReadersViewModel::class.java]
        }
    }
}
