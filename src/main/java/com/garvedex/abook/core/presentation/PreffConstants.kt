/*
 * Holds the preferences key name under which player speed is stored.
 */
package com.garvedex.abook.core.presentation

object PreffConstants {
    const val KEY_PLAYER_SPEED = "key_player_speed"
}
