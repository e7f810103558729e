/*
 * Provides a media-session custom action that changes playback speed. A controller sends the
 * SET_SPEED action name with the new speed in its extras, and onCustomAction applies it to the
 * player.
 */
package com.garvedex.abook.presentation.player.actions

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.garvedex.abook.player.R
import com.garvedex.abook.presentation.player.common.actions.PlayerCustomActions

class SetSpeedActionProvider : MediaSessionConnector.CustomActionProvider {


    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction =
        PlaybackStateCompat.CustomAction.Builder(
            PlayerCustomActions.SET_SPEED.name,
            PlayerCustomActions.SET_SPEED.name,
            R.drawable.ic_cross
        ).build()

    override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
        require(requireNotNull(action) == PlayerCustomActions.SET_SPEED.name)
        // Null extras or a wrong action name throw IllegalArgumentException before the speed is
        // read.
        requireNotNull(extras)
        requireNotNull(player)
        // Bundle.getFloat returns 0 when the key_speed entry is absent.
        val newSpeed = extras.getFloat("key_speed")
        player.setPlaybackParameters(PlaybackParameters(newSpeed))
    }
}
