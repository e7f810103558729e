/*
 * OkHttp interceptor that passes requests through unchanged until switchUrl is called. From then
 * on it rewrites each request from the primary API base URL to the fallback base URL before
 * proceeding.
 */
package com.garvedex.abook.source.storage.remote.common

import okhttp3.Interceptor
import okhttp3.Response

object SupportUrlInterceptor : Interceptor {

    /**
     * Set only by switchUrl and never cleared here, so once switched, the fallback lasts for the
     * life of the process.
     */
    private var needSwitchUrl = false

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (needSwitchUrl) {
            // Rewrite the primary API base URL to the fallback one
            val newUrl = request.url()
                .newBuilder(
                    request.url().toString()
                        .replace(
                            "https://primary.example/api/v1/",
                            "https://fallback.example/web/api/v1/"
                        )
                )!!
                .build()
            chain.proceed(request.newBuilder().url(newUrl).build())
        } else {
            chain.proceed(request)
        }
    }


    fun switchUrl() {
        needSwitchUrl = true
    }
}
