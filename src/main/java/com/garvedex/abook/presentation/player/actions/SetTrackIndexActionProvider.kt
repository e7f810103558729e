/*
 * Provides a media-session custom action that jumps to a given playlist item and position. A
 * controller sends the SET_CUR_TRACK name with track_index and track_position in its extras.
 */
package com.garvedex.abook.presentation.player.actions

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.garvedex.abook.player.R
import com.garvedex.abook.presentation.player.common.actions.PlayerCustomActions

class SetTrackIndexActionProvider : MediaSessionConnector.CustomActionProvider {


    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction =
        PlaybackStateCompat.CustomAction.Builder(
            PlayerCustomActions.SET_CUR_TRACK.name,
            PlayerCustomActions.SET_CUR_TRACK.name,
            R.drawable.ic_cross
        ).build()

    override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
        require(requireNotNull(action) == PlayerCustomActions.SET_CUR_TRACK.name)
        requireNotNull(extras)
        requireNotNull(player)
        // Missing keys read as 0, so absent entries seek to the start of the first item.
        val trackIndex = extras.getInt("track_index")
        val trackPosition = extras.getInt("track_position")

        // The Int position is widened to Long for seekTo, which takes a window index and a
        // position in milliseconds.
        player.seekTo(trackIndex,trackPosition.toLong())
    }
}
