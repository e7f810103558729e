/*
 * Builds the app's root Kodein module: it imports the Android module for the application, the
 * Retrofit module and the analytics, storage, use case, gateway and player modules, then adds
 * app-level bindings for the router, an auth interceptor and a tagged root storage directory.
 * Consumers ask for the File with tag "root_directory" to get that directory.
 */
package com.garvedex.abook.di

import com.garvedex.abook.AuthCustomInterceptor
import com.garvedex.abook.analytics.di.AnalyticsModule
import com.garvedex.abook.domain.gateway.di.GatewayModule
import com.garvedex.abook.domain.use_case.di.UseCaseModule
import com.garvedex.abook.presentation.AppRouter
import com.garvedex.abook.presentation.player.di.PlayerModule
import com.garvedex.abook.source.storage.local.di.StorageLocalModule
import com.garvedex.abook.source.storage.remote.di.StorageRemoteModule
import com.garvedex.abookpro.App
import com.garvedex.retrofit.RetrofitModule
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.android.androidModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object AppModule {
    fun module(application: App) = Kodein.Module(name = "AppModule") {
        import(androidModule(application))

        // third party
        import(RetrofitModule.get())

        // abook
        import(AnalyticsModule.get())
        import(StorageRemoteModule.get())
        import(StorageLocalModule.get())
        import(UseCaseModule.get())
        import(GatewayModule.get())
        import(PlayerModule.get())

        // Bound as a singleton, so one AppRouter holding the application is shared by every
        // injection.
        bind<AppRouter>() with singleton {
            AppRouter(
                application
            )
        }
        // A provider binding creates a new interceptor on every retrieval.
        bind<AuthCustomInterceptor>() with provider { AuthCustomInterceptor() }
        // external files dir, falling back to internal storage when unavailable
        bind<File>(tag = "root_directory") with singleton {
            // As a singleton, the directory is resolved once on first retrieval;
            // getExternalFilesDir returns null when external storage is unavailable.
            application.getExternalFilesDir(null) ?: run {
                application.filesDir
            }
        }
    }
}
