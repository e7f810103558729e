/*
 * Base activity that connects a MediaBrowserCompat to PlayerService and, once the connection
 * succeeds, builds a PlayerController and hands it to the subclass. onCreate launches initBrowser
 * on the main-thread scope. initBrowser connects, suspends on a channel until the callback reports
 * success or failure, and then runs any queued actions. Callers use playerController to run an
 * action at once when a controller exists, or to queue it until the connection settles. onResume
 * and onPause broadcast whether playback is in the background, and onDestroy disconnects the
 * browser and cancels the job.
 */
package com.garvedex.abook.presentation.audio_activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat

import androidx.databinding.ViewDataBinding

import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.player.general.PlayerService
import com.garvedex.core.presentation.activity.BindingActivity

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

abstract class AudioActivity<B : ViewDataBinding> : BindingActivity<B>(), CoroutineScope {
    private lateinit var _browser: MediaBrowserCompat

    protected var controller: PlayerController? = null

    /**
     * Holds actions queued by playerController before a controller exists. initBrowser runs them
     * and clears the list once the connection result arrives.
     */
    private var listeners: List<(PlayerController) -> Unit> = listOf()

    private val job = Job()

    /**
     * Coroutines launched here run on the main thread and are all cancelled through job in
     * onDestroy.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    var stopped: Boolean = false

    private suspend fun initBrowser() {
        // This is a rendezvous channel, so send suspends until initBrowser calls receive, and the
        // two coroutines hand off exactly once.
        val message = Channel<Boolean>()
        _browser = MediaBrowserCompat(
                this,
                ComponentName(this, PlayerService::class.java),
                BrowserCallback(
                        {
                            initController()
                            message.send(true)
                        },
                        { message.send(false) },
                        this
                ),
                null
        )

        _browser.connect()

        // Suspends until the browser reports a connection result
        message.receive()

        // If the connection failed, controller stays null, and the queued actions are dropped
        // without running.
        controller?.let { c -> listeners.forEach { it(c) } }
        listeners = listOf()
    }

    private fun initController() {
        controller = PlayerController(
                this,
                _browser.sessionToken
        )

        controller?.let { initPlayerController(it) }
    }

    abstract fun initPlayerController(controller: PlayerController)

    fun playerController(action: (PlayerController) -> Unit) {
        controller?.let(action) ?: run {
            listeners += action
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch {
            initBrowser()
        }
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onResume() {
        super.onResume()
        val intentToSender = Intent("PLAYING_TO_BACKGROUND")
        intentToSender.putExtra("IS_BACKGROUND", false)
        sendBroadcast(intentToSender)
    }

    override fun onPause() {
        val intentToSender = Intent("PLAYING_TO_BACKGROUND")
        intentToSender.putExtra("IS_BACKGROUND", true)
        sendBroadcast(intentToSender)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because initBrowser runs in a dispatched coroutine, so _browser may still be
        // unassigned when the activity is destroyed.
        if (::_browser.isInitialized) _browser.disconnect()
        job.cancel()
    }

    private class BrowserCallback(
            private val connected: suspend () -> Unit,
            private val failure: suspend () -> Unit,
            private val scope: CoroutineScope
    ) : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            super.onConnected()
            // The connection callbacks are plain functions, so each suspending handler runs in a
            // new coroutine on the activity's scope.
            scope.launch {
                connected()
            }
        }

        override fun onConnectionFailed() {
            super.onConnectionFailed()
            scope.launch {
                failure()
            }
        }
    }
}
