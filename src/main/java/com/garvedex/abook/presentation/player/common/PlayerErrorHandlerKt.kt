@file:JvmName("PlayerErrorHandlerKt")

package com.garvedex.abook.presentation.player.common

/**
 * Delay in milliseconds between player retries: 2000 = 2 seconds.
 */
const val RETRY_INTERVAL = 2000L
