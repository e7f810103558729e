/*
 * get builds a new, empty named module on each call; bindings added to its block become resolvable
 * wherever the module is imported.
 */
package com.garvedex.abook.presentation.player.di

import org.kodein.di.Kodein

/**
 * Player bindings of the app container. PlayerService resolves only BookUseCase (bound by
 * UseCaseModule) and builds the rest itself, so the module declares nothing of its own.
 */
object PlayerModule {

    fun get() = Kodein.Module(name = "PlayerModule") {
    }
}
