/*
 * A successful BaseResult that carries the data the remote call returned.
 */
package com.garvedex.core.remote.result

class SuccessResult<T>(val data: T) : BaseResult<T>()
