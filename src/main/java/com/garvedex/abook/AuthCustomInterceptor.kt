/*
 * Sits in OkHttp's interceptor chain and returns the next link's response for the original
 * request.
 */
package com.garvedex.abook

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The auth step of the API client. The API needs no credentials, so requests pass unchanged;
 * no key or token is added.
 */
class AuthCustomInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
