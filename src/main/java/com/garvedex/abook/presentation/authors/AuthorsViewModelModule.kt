/*
 * Builds a Kodein module named "Authors" for one fragment: a singleton factory built from two
 * injected instances is bound under the "Authors" tag, and the contract view model is resolved
 * through ViewModelProviders using that fragment and factory.
 */
package com.garvedex.abook.presentation.authors

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object AuthorsViewModelModule {

    fun get(fragment: AuthorsFragment) = org.kodein.di.Kodein.Module(name = "Authors") {
        bind<ViewModelProvider.Factory>("Authors") with singleton {
            AuthorsViewModelFactory(instance(),
                instance()
            )
        }

        bind<AuthorsContract.ViewModel>() with provider {
            val factory: ViewModelProvider.Factory = instance("Authors")
            // ViewModelProviders keeps the created view model in the fragment's store, so repeated
            // lookups return the same instance while that fragment lives.
            ViewModelProviders.of(fragment, factory).get(AuthorsViewModel::class.java)
        }
    }
}
