/*
 * Helpers for BaseResult consumers that turn an error into display text or unwrap the data of a
 * success.
 */
package com.garvedex.abook.source.storage.remote.common.error

import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.error.ConnectionError
import com.garvedex.core.remote.error.NetworkError
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.SuccessResult

fun BaseError.calculateMessage(): String {
    return when (this) {
        is NetworkError -> "Проблема с соединением. Подождите"
        is ConnectionError -> "Connection lost"
        else -> "Something went wrong"
    }
}

/**
 * Throws IllegalStateException for any result that is not SuccessResult, so call it only after
 * checking for success. Otherwise it passes the data through mapper.
 */
fun <T, M> BaseResult<T>.mapDataIfSuccess(mapper: (T) -> M): M {
    if (this !is SuccessResult)
        throw IllegalStateException("Result is not success")
    return mapper.invoke(this.data)
}

/**
 * Follows the same rule as mapDataIfSuccess but returns the data unmapped.
 */
fun <T> BaseResult<T>.getDataIfSuccess(): T {
    if (this !is SuccessResult)
        throw IllegalStateException("Result is not success")
    return this.data
}
