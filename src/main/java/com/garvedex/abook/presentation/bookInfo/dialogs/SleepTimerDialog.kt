/*
 * Builds a themed alert dialog in which the user picks a sleep-timer length in minutes on a
 * circular seek bar, with a label that follows the bar through a change listener. The positive
 * button schedules a one-time background worker delayed by the chosen minutes, replacing any
 * earlier timer with the same tag. It also stores the value in currentSleep so the next dialog
 * reopens at it. The negative button cancels all work under that tag.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.garvedex.abook.presentation.SleepTimerWorker
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.extensions.buildWithPositiveButtonMargin
import me.tankery.lib.circularseekbar.CircularSeekBar
import java.util.concurrent.TimeUnit

// Last chosen sleep timer length in minutes, shared by every dialog instance; 30 until one is set
var currentSleep = 30

class SleepTimerDialog {

    /**
     * Each call inflates a fresh view and builder, so dialogs share nothing but currentSleep and
     * the work tag.
     */
    fun create(context: Context): AlertDialog {
        val inflater = LayoutInflater.from(context)
        val sleepView = inflater.inflate(R.layout.dialog_sleep_timer, null)

        val dialogBuilder = AlertDialog.Builder(context, R.style.AppThemeAlertDialog)
            .setView(sleepView)
            .setTitle(context.getString(R.string.sleep_timer))

        val sbSleepValue = sleepView.findViewById<CircularSeekBar>(R.id.sbSleepValue)
        // The posted block runs after this method finishes, so it overrides the 30-minute default
        // set below with the last chosen value. Before any timer has been set, that value is 30.
        sbSleepValue.post {
            sleepView.findViewById<CircularSeekBar>(R.id.sbSleepValue).progress =
                currentSleep.toFloat()
        }

        dialogBuilder.setPositiveButton(context.getString(R.string.dialog_button_set)) { _, _ ->
            val value = sleepView.findViewById<CircularSeekBar>(R.id.sbSleepValue).progress
            // A progress of 0 does nothing: no work is cancelled or scheduled, and currentSleep
            // keeps its old value. A fractional value such as 45.7 is truncated, giving a delay of
            // 45 minutes and storing 45.
            if (value > 0) {
                val workManager = WorkManager.getInstance()
                val timerWorker: WorkRequest =
                    OneTimeWorkRequest.Builder(SleepTimerWorker::class.java)
                        .setInitialDelay(value.toLong(), TimeUnit.MINUTES)
                        .addTag("SLEEP_TIMER_WORKER")
                        .build()
                currentSleep = value.toInt()
                // Cancelling by tag before enqueuing drops any earlier timer, so the new request
                // replaces it rather than running alongside it.
                workManager.cancelAllWorkByTag("SLEEP_TIMER_WORKER")
                workManager.enqueue(timerWorker)
                Toast.makeText(
                    context,
                    String.format(
                        context.getString(R.string.set_player_sleep_timer),
                        value.toInt()
                    ),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        // The listener is attached only below, so the label is written by hand here to match the
        // initial 30.
        sleepView.findViewById<CircularSeekBar>(R.id.sbSleepValue).progress = 30f
        sleepView.findViewById<TextView>(R.id.tvSleepMinutes).text =
            String.format("%d %s", 30, context.getString(R.string.minutes))
        sleepView.findViewById<CircularSeekBar>(R.id.sbSleepValue)
            .setOnSeekBarChangeListener(object :
                CircularSeekBar.OnCircularSeekBarChangeListener {
                override fun onProgressChanged(
                    circularSeekBar: CircularSeekBar?,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    // The label shows the truncated minutes, so a progress of 12.9 reads as 12.
                    sleepView.findViewById<TextView>(R.id.tvSleepMinutes).text =
                        String.format(
                            "%d %s",
                            progress.toInt(),
                            context.getString(R.string.minutes)
                        )
                }

                override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {

                }
            })
        // Cancels and shows the cancelled message whether or not a timer was pending.
        dialogBuilder.setNegativeButton(context.getString(R.string.negative_dialog_button)) { dialog, _ ->
            val workManager = WorkManager.getInstance()
            workManager.cancelAllWorkByTag("SLEEP_TIMER_WORKER")
            Toast.makeText(
                context,
                R.string.sleep_timer_canceled,
                Toast.LENGTH_SHORT
            ).show()
            dialog.dismiss()
        }
        return dialogBuilder.buildWithPositiveButtonMargin()

    }
}
