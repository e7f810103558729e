/*
 * Renaming a constant changes the string that is sent, so the sender and the matcher must both use
 * these constants.
 */
package com.garvedex.abook.presentation.player.common.actions

/**
 * Custom session actions sent by PlayerController (toString) and matched by the action providers
 * (name); the default toString keeps the two equal.
 */
enum class PlayerCustomActions {
    BACK_30_SECONDS,
    FORWARD_30_SECONDS,
    SET_SPEED,
    SET_CUR_TRACK
}
