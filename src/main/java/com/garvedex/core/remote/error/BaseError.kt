package com.garvedex.core.remote.error

/**
 * Why a remote call failed; gateways turn it into a message for the user.
 */
abstract class BaseError
