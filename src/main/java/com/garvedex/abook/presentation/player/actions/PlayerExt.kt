/*
 * Relative seeking: for example, a position of 10 s plus an interval of -30 s gives -20 s, so
 * rewind seeks to 0.
 */
package com.garvedex.abook.presentation.player.actions

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.Player

fun Player.rewind(rewindInterval: Long) {
    val newPosition = currentPosition + rewindInterval
    if (newPosition < 0) {
        seekTo(0)
    } else if (duration != C.TIME_UNSET && newPosition > duration) {
        if (hasNext())
            moveToNext()
        else
            seekTo(0)
    } else
        seekTo(newPosition)
}


fun Player.moveToNext() {
    // If next() rejects the seek, a direct seek to the following window is tried; a further
    // failure is only printed.
    try {
        next()
    } catch (e: IllegalSeekPositionException) {
        try {
            seekTo(currentWindowIndex + 1, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            //No Next track
        }
    }
}
