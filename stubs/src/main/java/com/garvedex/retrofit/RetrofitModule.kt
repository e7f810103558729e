/*
 * Stand-in for the maker's retrofit library (not published): binds an OkHttpClient and a Retrofit
 * built from RetrofitConfig, with the Gson converter and the Deferred (coroutines) call adapter.
 */
package com.garvedex.retrofit

import com.garvedex.retrofit.common.RetrofitConfig
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitModule {
    fun get() = Kodein.Module(name = "RetrofitModule") {
        bind<OkHttpClient>() with singleton {
            val timeout = RetrofitConfig.okHttp.timeout
            OkHttpClient.Builder().apply {
                connectTimeout(timeout.value, timeout.unit)
                readTimeout(timeout.value, timeout.unit)
                writeTimeout(timeout.value, timeout.unit)
                RetrofitConfig.customInterceptor?.let { addInterceptor(it) }
                RetrofitConfig.auth?.let { addInterceptor(it) }
                if (RetrofitConfig.logging) {
                    addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                }
            }.build()
        }
        bind<Retrofit>() with singleton {
            Retrofit.Builder()
                .baseUrl(RetrofitConfig.baseUrl)
                .client(instance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }
    }
}
