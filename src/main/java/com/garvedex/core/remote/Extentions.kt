/*
 * Extract success data from a BaseResult, returning null for any other result; mapDataIfSuccess
 * applies the mapper first.
 */
package com.garvedex.core.remote

import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.SuccessResult

fun <T, M> BaseResult<T>.mapDataIfSuccess(mapper: (T) -> M): M? {
    if (this !is SuccessResult) return null
    return mapper(this.data)
}

fun <T> BaseResult<T>.getDataIfSuccess(): T? {
    if (this !is SuccessResult) return null
    return this.data
}
