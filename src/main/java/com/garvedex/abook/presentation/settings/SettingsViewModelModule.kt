/*
 * Builds a Kodein module that supplies the settings screen's view model for one fragment. A tagged
 * singleton factory feeds ViewModelProviders, so each lookup returns the view model held in that
 * fragment's store.
 */
package com.garvedex.abook.presentation.settings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object SettingsViewModelModule {

    fun get(fragment: SettingsFragment): Kodein.Module = Kodein.Module("Settings") {
        bind<ViewModelProvider.Factory>("Settings") with singleton {
            SettingsViewModelFactory(
                instance(),
                instance()
            )
        }

        // This is a provider, not a singleton, yet each lookup still goes through
        // ViewModelProviders, which hands back the same stored instance.
        bind<SettingsContract.ViewModel>() with provider {
            ViewModelProviders.of(
                fragment,
                instance<ViewModelProvider.Factory>("Settings")
            )[SettingsViewModel::class.java]
        }
    }
}
