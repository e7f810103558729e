/*
 * Exposes a media-session custom action that moves playback forward by PlayerService.REWIND_STEP,
 * using the enum name as both action id and label.
 */
package com.garvedex.abook.presentation.player.actions

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.garvedex.abook.player.R
import com.garvedex.abook.presentation.player.common.actions.PlayerCustomActions
import com.garvedex.abook.presentation.player.general.PlayerService

class ForwardActionProvider : MediaSessionConnector.CustomActionProvider {
    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction =
        PlaybackStateCompat.CustomAction.Builder(
            PlayerCustomActions.FORWARD_30_SECONDS.name,
            PlayerCustomActions.FORWARD_30_SECONDS.name,
            R.drawable.ic_cross
        ).build()

    override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
        require(requireNotNull(action) == PlayerCustomActions.FORWARD_30_SECONDS.name)
        // Past the end of a known duration, rewind jumps to the next item, or to zero on the last
        // one; an unknown action name throws.
        requireNotNull(player).rewind(PlayerService.REWIND_STEP)
    }
}
