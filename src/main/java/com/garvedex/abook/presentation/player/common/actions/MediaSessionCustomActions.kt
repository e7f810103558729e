/*
 * Because toString returns name, the sender and receiver compare the same text for each event.
 */
package com.garvedex.abook.presentation.player.common.actions

/**
 * Session events sent by the service (toString) and looked up by the controllers (name).
 */
enum class MediaSessionCustomActions {
    TRACK_CHANGED,
    UPDATE_STATE;

    override fun toString(): String = name
}
