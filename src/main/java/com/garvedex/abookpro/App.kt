/*
 * Sets up app-wide state when the process starts: a lazily built Kodein container from AppModule
 * supplies the notifications use case and auth interceptor, which onCreate feeds into the shared
 * network, notification, downloader, crash-reporting and player setup before starting the player
 * and download services. A receiver for "open_book" broadcasts reopens the main screen, and a
 * Firebase instance ID is requested asynchronously.
 */
package com.garvedex.abookpro

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.crashlytics.android.Crashlytics
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.garvedex.abook.AuthCustomInterceptor
import com.garvedex.abook.di.AppModule
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import com.garvedex.abook.presentation.BookWorker
import com.garvedex.abook.presentation.TestSource
import com.garvedex.abook.presentation.bookInfo.DownloadService
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abook.presentation.player.general.PlayerConfig
import com.garvedex.abook.presentation.player.general.PlayerService
import com.garvedex.abook.presentation.player.general.simpleReceiver
import com.garvedex.abook.push.NotificationsConfig
import com.garvedex.abook.source.storage.remote.common.SupportUrlInterceptor
import com.garvedex.core.utils.LocaleManager
import com.garvedex.retrofit.OkHttpConfig
import com.garvedex.retrofit.common.RetrofitConfig
import io.fabric.sdk.android.Fabric
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.LazyKodein
import org.kodein.di.generic.instance
import java.util.concurrent.TimeUnit

@Suppress("PrivatePropertyName")
open class App : Application(), KodeinAware {

    companion object {
        const val TAG = "myLog"
    }

    /**
     * Built on first use, so AppModule.module runs only once something reads from the container.
     */
    override val kodein: LazyKodein = Kodein.lazy {
        import(AppModule.module(this@App))
    }
    /**
     * Injected properties tied to this trigger are retrieved when trigger() is called in onCreate.
     */
    override val kodeinTrigger = KodeinTrigger()

    private val notificationsUseCase: NotificationsUseCase by instance()
    private val interceptor: AuthCustomInterceptor by instance()

    override fun onCreate() {
        super.onCreate()
        LocaleManager.setLanguage("ru")
        RetrofitConfig.apply {
            baseUrl = getString(R.string.base_url)
            useCustomAuthInterceptor(SupportUrlInterceptor)
            auth = interceptor
            configureOkHttp {
                // Three-second timeout for the Retrofit client, much shorter than the 30 000 ms
                // used for downloads below.
                timeout = OkHttpConfig.Timeout(3, TimeUnit.SECONDS)
            }
            enableLogging()
        }
        // Resolves the pending injected properties before notificationsUseCase is used below.
        kodeinTrigger.trigger()
        // Create channel to show notifications.
        NotificationsConfig.apply {
            createNotificationChannel(applicationContext)
            defaultWorker = BookWorker::class
        }
        notificationsUseCase.sendInitNotification()


        // Both timeouts are in milliseconds, so each is 30 seconds.
        val config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build()

        PRDownloader.initialize(applicationContext, config)

        // receiver is set by a property initialiser during construction, so it already exists here
        // even though it is declared after onCreate.
        registerReceiver(receiver, IntentFilter("open_book"))

        Fabric.with(this, Crashlytics())

        PlayerConfig.source.value = TestSource()

        // A failure to start either service is only printed, so the rest of onCreate still runs.
        try {
            startService(Intent(this@App, PlayerService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            startService(Intent(this@App, DownloadService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w(TAG, "getInstanceId failed", task.exception)
                        return@OnCompleteListener
                    }
                    // Get new Instance ID token
                    val token = task.result?.token
                })
    }

    private val receiver =
            simpleReceiver {
                // Each "open_book" broadcast opens MainActivity with book id -1; the broadcast's
                // own extras are not read here.
                val openIntent = Intent(this, MainActivity::class.java)
                openIntent.putExtra("arg_book_id", -1L)
                // Needed because the activity is started from the Application context, not from an
                // Activity.
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(openIntent)
            }
}
