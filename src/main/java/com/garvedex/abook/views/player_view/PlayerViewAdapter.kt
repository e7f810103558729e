/*
 * The contract PlayerView drives: its callbacks receive user actions, and its LiveData streams
 * supply title, percent progress (0–100), position and duration in milliseconds, plus the enabled
 * flags.
 */
package com.garvedex.abook.views.player_view

import androidx.lifecycle.LiveData

interface PlayerViewAdapter {
    fun onSpeedChanged(speed: Float)
    fun onReplayLeftClick()
    fun onPrevTrackClick()
    fun onPlayPauseClick()
    fun onNextTrackClick()
    fun onReplayRightClick()
    fun onDownloadClick()
    fun onBookmarkClick()
    fun onRateBookClick()
    fun onPlayListClick()
    fun onTimerClick()
    fun onReportBookClick()
    fun seekTo(time: Long)

    val trackTitle: LiveData<String>
    val progress: LiveData<Int>
    val time: LiveData<Long>
    val duration: LiveData<Long>
    val rateBookEnabled: LiveData<Boolean>
    val downloadEnabled: LiveData<Boolean>
}
