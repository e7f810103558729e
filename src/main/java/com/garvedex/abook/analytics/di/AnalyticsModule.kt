/*
 * Provides a named Kodein module with no bindings, ready for a container to import.
 */
package com.garvedex.abook.analytics.di

import org.kodein.di.Kodein

/**
 * Analytics bindings. Nothing in the app asks for an analytics service, so the module is empty.
 */
object AnalyticsModule {
    fun get() = Kodein.Module(name = "AnalyticsModule") {}
}
