/*
 * Wraps Retrofit deferred calls into BaseResult values and converts successful payloads between
 * types. execute produces a SuccessResult holding the body, a NetworkError for unsuccessful
 * responses, or a ConnectionError for thrown exceptions. transformIsSuccess then maps only the
 * success data and passes errors through unchanged.
 */
package com.garvedex.core.remote

import androidx.annotation.VisibleForTesting

import com.garvedex.core.remote.error.ConnectionError
import com.garvedex.core.remote.error.NetworkError
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

import retrofit2.Response

abstract class BaseRepository {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun <T, M> SuccessResult<T>.transform(mapper: (T) -> M): SuccessResult<M> {
        return SuccessResult(mapper(data))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun <T, M> BaseResult<T>.transformIsSuccess(mapper: (T) -> M): BaseResult<M> {
        return if (this is SuccessResult) {
            this.transform(mapper)
        } else {
            // Any non-success result is assumed to be an ErrorResult; its error is rewrapped
            // because the type parameter changes.
            ErrorResult((this as ErrorResult).error)
        }
    }

    // Any exception while calling or awaiting, except cancellation, is reported as a connection
    // error
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open suspend fun <T> execute(call: () -> Deferred<Response<T>>): BaseResult<T> {
        return try {
            val response = call().await()
            if (response.isSuccessful)
                // A successful response with a null body throws here and is caught below as a
                // ConnectionError.
                SuccessResult(response.body()!!)
            else
                ErrorResult(NetworkError(response.code(), response.message()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(ConnectionError())
        }
    }
}
