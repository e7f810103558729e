/*
 * Stand-in for the maker's retrofit library (not published): OkHttp settings that
 * RetrofitConfig.configureOkHttp edits. Written from its callers in the app.
 */
package com.garvedex.retrofit

import java.util.concurrent.TimeUnit

class OkHttpConfig {

    /** Used as connect, read and write timeout of every call. */
    class Timeout(val value: Long, val unit: TimeUnit)

    var timeout: Timeout = Timeout(10, TimeUnit.SECONDS)
}
