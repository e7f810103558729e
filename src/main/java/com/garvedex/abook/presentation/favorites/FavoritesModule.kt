/*
 * Builds a per-fragment Kodein module that supplies the favorites ViewModel, created through a
 * tagged factory and scoped to the given fragment.
 */
package com.garvedex.abook.presentation.favorites

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object FavoritesModule {
    fun get(fragment: FavoriteFragment<*>): Kodein.Module {
        return Kodein.Module("${fragment.javaClass.name}", init = {
            bind<ViewModelProvider.Factory>("favorite") with singleton { FavoritesViewModel.Factory() }
            bind<FavoritesContract.ViewModel>() with provider {
                // The provider binding runs this on each lookup, and ViewModelProviders reuses the
                // FavoritesViewModel already kept for this fragment.
                ViewModelProviders.of(fragment, instance("favorite")).get(FavoritesViewModel::class.java)
            }
        })
    }
}
