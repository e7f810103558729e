/*
 * Runs a Retrofit call and turns every outcome into a BaseResult, so callers get SuccessResult or
 * ErrorResult instead of exceptions, except for coroutine cancellation. Status 500, 408 or 503 and
 * socket timeouts also set SupportUrlInterceptor to the fallback host for all later requests.
 */
package com.garvedex.abook.source.storage.remote.common

import com.garvedex.core.remote.error.ConnectionError
import com.garvedex.core.remote.error.NetworkError
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.core.remote.result.ErrorResult
import com.garvedex.core.remote.result.SuccessResult

import java.net.SocketTimeoutException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

import retrofit2.Response

abstract class BaseRepository : com.garvedex.core.remote.BaseRepository() {

    /**
     * Awaits the Deferred from call. A successful status returns the body as SuccessResult, and
     * any other status returns a NetworkError carrying the code and message.
     */
    override suspend fun <T> execute(call: () -> Deferred<Response<T>>): BaseResult<T> {
        try {
            val response = call().await()
            return if (response.isSuccessful) {
                SuccessResult(response.body()!!)
            } else {
                // Server-side failures and timeouts move further requests to the fallback host
                if (response.code() == 500 || response.code() == 408 || response.code() == 503) {
                    SupportUrlInterceptor.switchUrl()
                }
                ErrorResult(NetworkError(response.code(), response.message()))
            }
        } catch (e: SocketTimeoutException) {
            SupportUrlInterceptor.switchUrl()
            return ErrorResult(ConnectionError())
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still stops the coroutine instead of being reported as
            // a ConnectionError.
            throw e
        } catch (e: Exception) {
            // Any other exception yields ConnectionError and leaves the host unchanged.
            return ErrorResult(ConnectionError())
        }
    }
}
