/*
 * Stand-in for the maker's retrofit library (not published): the settings RetrofitModule builds
 * its client from. Set them before the first Retrofit instance is asked for.
 */
package com.garvedex.retrofit.common

import com.garvedex.retrofit.OkHttpConfig
import okhttp3.Interceptor

object RetrofitConfig {
    /** Base URL of every API interface; must end with "/". */
    var baseUrl: String = ""

    /** Added to the OkHttp chain after the custom interceptor. */
    var auth: Interceptor? = null

    internal var customInterceptor: Interceptor? = null
    internal val okHttp = OkHttpConfig()
    internal var logging = false

    /** Added first to the OkHttp chain, so it sees (and may rewrite) every request. */
    fun useCustomAuthInterceptor(interceptor: Interceptor) {
        customInterceptor = interceptor
    }

    fun configureOkHttp(block: OkHttpConfig.() -> Unit) {
        okHttp.block()
    }

    /** Logs each request and response, bodies included. */
    fun enableLogging() {
        logging = true
    }
}
