package com.garvedex.core.remote.result

/**
 * The outcome of one remote call: a SuccessResult with its data or an ErrorResult with its error.
 */
abstract class BaseResult<T>
