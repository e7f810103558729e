/*
 * A failed BaseResult that carries the BaseError explaining the failure.
 */
package com.garvedex.core.remote.result

import com.garvedex.core.remote.error.BaseError

class ErrorResult<T>(val error: BaseError) : BaseResult<T>()
