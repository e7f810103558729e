/*
 * Builds a Kodein module for one fragment that provides the genres view model through a lifecycle
 * factory.
 */
package com.garvedex.abook.presentation.genres

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object GenresModule {
    fun get(fragment: GenresFragment<*>) = Kodein.Module(fragment::class.java.simpleName, false) {
        // A tagged singleton whose router and use case come from the enclosing container.
        bind<ViewModelProvider.Factory>("genres") with singleton {
            GenresViewModel.Factory(
                instance(),
                instance()
            )
        }
        // A provider runs on each lookup, but ViewModelProviders returns the instance already
        // stored for this fragment.
        bind<GenresContract.ViewModel>() with provider {
            ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>("genres"))
                .get(GenresViewModel::class.java)
        }
    }
}
