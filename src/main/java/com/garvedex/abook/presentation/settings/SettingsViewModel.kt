/*
 * Backs the settings screen. Notification switch state is read from and written back through the
 * notifications use case, and every navigation action is handed to the router.
 */
package com.garvedex.abook.presentation.settings

import androidx.lifecycle.LiveData

import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class SettingsViewModel(
    private val router: SettingsContract.Router,
    private val notificationsUseCase: NotificationsUseCase
) : BaseViewModelImpl(), SettingsContract.ViewModel {
    /**
     * Obtained once at construction, so the fragment observes this same instance for the view
     * model's lifetime.
     */
    override val showState: LiveData<Boolean> = notificationsUseCase.getShowState()

    override fun onSharedStateChanged(checked: Boolean) {
        notificationsUseCase.updateShowState(checked)
    }

    override fun setAppRating() {
        router.openAppPageInPlayStore()
    }

    override fun shareApp() {
        router.shareApp()
    }

    override fun navigateToDevSite(url: String) {
        router.navigateToDevSite(url)
    }

    override fun navigateToMoreApp(url: String) {
        // Uses the same router call as navigateToDevSite, so both open the given URL the same way.
        router.navigateToDevSite(url)
    }
}
