/*
 * Packs the gateway bindings into one named Kodein module so a container can import them together.
 */
package com.garvedex.abook.domain.gateway.di

import org.kodein.di.Kodein

/**
 * The gateways and the shared NetworkManager; the bindings are in GatewayModuleBindings.
 */
object GatewayModule {
    fun get() = Kodein.Module(name = "GatewayModule", init = GatewayModuleBindings)
}
