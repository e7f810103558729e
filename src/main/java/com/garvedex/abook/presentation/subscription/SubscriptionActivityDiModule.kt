/*
 * Kodein module for the subscription screen, whose provider builds a new SubscriptionViewModel on
 * every request, so two injections never share one.
 */
package com.garvedex.abook.presentation.subscription

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

val subscriptionActivityDiModule = Kodein.Module("subscriptionActivityDiModule") {
    bind<SubscriptionContract.ViewModel>() with provider { SubscriptionViewModel() }
}
