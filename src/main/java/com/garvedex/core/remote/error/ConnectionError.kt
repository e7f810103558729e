package com.garvedex.core.remote.error

/**
 * No usable answer: the server could not be reached, timed out or sent an unreadable body.
 */
class ConnectionError : BaseError()
