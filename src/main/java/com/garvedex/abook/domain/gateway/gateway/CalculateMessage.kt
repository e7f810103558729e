/*
 * Maps a BaseError to a user-facing string from resources: network and connection errors each get
 * their own message, and every other error gets a generic one.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import com.garvedex.abook.domain.gateway.R
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.error.ConnectionError
import com.garvedex.core.remote.error.NetworkError

internal fun BaseError.calculateMessage(resources: Resources) = when (this) {
    is NetworkError -> resources.getString(R.string.network_error_wait)
    is ConnectionError -> resources.getString(R.string.connection_lost)
    else -> resources.getString(R.string.something_went_wrong)
}
