/*
 * Contract for the subscription screen, whose ViewModel adds nothing to BaseViewModel.
 */
package com.garvedex.abook.presentation.subscription

import com.garvedex.core.presentation.fragment.BaseViewModel

interface SubscriptionContract {

    interface ViewModel : BaseViewModel
}
