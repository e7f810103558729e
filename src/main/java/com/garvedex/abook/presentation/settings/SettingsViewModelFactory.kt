/*
 * Builds the settings view model for the base factory, passing through the router and
 * notifications use case it was given.
 */
package com.garvedex.abook.presentation.settings

import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import com.garvedex.core.presentation.fragment.BaseFactory

class SettingsViewModelFactory(
    private val router: SettingsContract.Router,
    private val notificationsUseCase: NotificationsUseCase
) : BaseFactory<SettingsViewModel>() {
    override fun createViewModel(): SettingsViewModel = SettingsViewModel(router, notificationsUseCase)
}
