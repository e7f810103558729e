package com.garvedex.core.remote.error

/**
 * The server answered with an HTTP error status.
 */
class NetworkError(val code: Int, val message: String) : BaseError()
