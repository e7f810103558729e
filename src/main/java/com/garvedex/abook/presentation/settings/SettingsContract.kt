/*
 * Declares the settings screen's contract: the view model exposes the notification switch state
 * and user actions, and hands navigation to a Router that opens the store page, sharing or an
 * external site.
 */
package com.garvedex.abook.presentation.settings

import androidx.lifecycle.LiveData

import com.garvedex.core.presentation.fragment.BaseViewModel

interface SettingsContract {
    interface Router {
        fun openAppPageInPlayStore()
        fun shareApp()
        fun navigateToDevSite(url: String)
    }

    interface ViewModel : BaseViewModel {
        val showState: LiveData<Boolean>

        fun onSharedStateChanged(checked: Boolean)
        fun setAppRating()
        fun shareApp()
        fun navigateToDevSite(url: String)
        fun navigateToMoreApp(url: String)
    }
}
