/*
 * Sends the app-wide close broadcast once when the scheduled work runs, then reports success, so
 * WorkManager does not retry it.
 */
package com.garvedex.abook.presentation

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garvedex.abook.presentation.player.general.PlayerService

/**
 * Runs when the sleep timer set in SleepTimerDialog runs out: PlayerService pauses playback and
 * removes its notification on this broadcast, and MainActivity hides its player strip.
 */
class SleepTimerWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // The broadcast reaches every receiver registered for CLOSE_ACTION.
        applicationContext.sendBroadcast(Intent(PlayerService.CLOSE_ACTION))
        return Result.success()
    }
}
