/*
 * Supplies a selection fragment with its view model, which is built by a singleton factory around
 * an injected router and scoped to that fragment.
 */
package com.garvedex.abook.presentation.selections

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object SelectionModule {
    /**
     * The module is named after the fragment's runtime class, so the phone and tablet variants get
     * distinct module names.
     */
    fun get(fragment: SelectionFragment<*>) = Kodein.Module(fragment::class.java.simpleName) {
        bind<ViewModelProvider.Factory>("selection") with singleton {
            SelectionsViewModel.Factory(instance())
        }
        bind<SelectionsContract.ViewModel>() with provider {
            ViewModelProviders.of(fragment, instance<ViewModelProvider.Factory>("selection"))[SelectionsViewModel::class.java]
        }
    }
}
