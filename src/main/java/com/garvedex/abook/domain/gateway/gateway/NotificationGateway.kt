/*
 * Persists a launch counter and the show-notifications flag in SharedPreferences, and builds error
 * messages from the app's Resources.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.SharedPreferences
import android.content.res.Resources
import com.garvedex.abook.domain.use_case.gateway.INotificationGateway
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.remote.error.BaseError
import com.garvedex.networkmanager.NetworkManager

/**
 * Notification settings kept in the app's preferences.
 */
class NotificationGateway(
    networkManager: NetworkManager,
    private val resources: Resources,
    private val preferences: SharedPreferences
) : BaseGateway(networkManager), INotificationGateway {

    override fun calculateMessage(error: BaseError) = error.calculateMessage(resources)

    /**
     * Counts a launch: each read adds one and gives the new total, so read it once per app start.
     */
    override val numLaunches: Int
        get() {
            // A missing key counts as 0, so the first read returns 1 and the second returns 2.
            val launches = preferences.getInt(KEY_NUM_LAUNCHES, 0) + 1
            // apply updates memory at once and writes to disk later, so the next read already sees
            // the new count.
            preferences.edit().putInt(KEY_NUM_LAUNCHES, launches).apply()
            return launches
        }

    /** On until the user switches notifications off. */
    override val isNeedShow: Boolean
        get() = preferences.getBoolean(KEY_NEED_SHOW, true)

    /** Seen by the next read at once; written to disk in the background. */
    override suspend fun setNeedShow(needShow: Boolean) {
        preferences.edit().putBoolean(KEY_NEED_SHOW, needShow).apply()
    }

    companion object {
        /**
         * Renaming either key starts the count and the switch from their defaults again.
         */
        private const val KEY_NUM_LAUNCHES = "num_launches"
        private const val KEY_NEED_SHOW = "is_need_show_notifications"
    }
}
