/*
 * Formats a millisecond duration as mm:ss, or as h:mm:ss from one hour up.
 */
package com.garvedex.abook.core.utils

object TimeUtils {
    fun millisecondsToTime(time: Long): String {
        val totalSecs = time / 1000
        val hours = totalSecs / 3600
        val minutes = totalSecs / 60 % 60
        val seconds = totalSecs % 60

        var stringMinutes = minutes.toString()
        var stringSeconds = seconds.toString()
        if (minutes < 10) stringMinutes = "0$minutes"
        if (seconds < 10) stringSeconds = "0$seconds"
        // Example: 3,725,000 ms gives 3725 s, 1 h, 2 min and 5 s, so "1:02:05"; hours are never
        // zero-padded.
        return if (hours > 0) "$hours:$stringMinutes:$stringSeconds" else "$stringMinutes:$stringSeconds"
    }
}
