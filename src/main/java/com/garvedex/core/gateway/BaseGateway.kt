/*
 * Gateways run remote calls through executeRemote. It returns every result unchanged, but for an
 * ErrorResult it first sends the subclass's message for that error to the NetworkManager.
 */
package com.garvedex.core.gateway

import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.networkmanager.NetworkManager

/**
 * Base of every gateway: remote calls made through executeRemote report their errors, as the
 * text calculateMessage gives, to the shared NetworkManager.
 */
abstract class BaseGateway(networkManager: NetworkManager) : IBaseGateway {

    override val networkManager: NetworkManager = networkManager

    abstract fun calculateMessage(error: BaseError): String

    suspend fun <T> executeRemote(block: suspend () -> BaseResult<T>): BaseResult<T> {
        val result = block()
        if (result is ErrorResult) {
            // Only an ErrorResult reaches the manager. Any other result passes straight through.
            networkManager.sendError(calculateMessage(result.error))
        }
        return result
    }
}
