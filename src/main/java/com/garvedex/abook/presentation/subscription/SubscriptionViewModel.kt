/*
 * Subscription view model with no behavior beyond BaseViewModelImpl, bound in
 * subscriptionActivityDiModule.
 */
package com.garvedex.abook.presentation.subscription

import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class SubscriptionViewModel : BaseViewModelImpl(), SubscriptionContract.ViewModel
