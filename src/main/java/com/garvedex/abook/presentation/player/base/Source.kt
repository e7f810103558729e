/*
 * Contract for a collection of track metadata: loading and searching suspend, whenReady holds back
 * work until the source is ready, and iteration walks the tracks.
 */
package com.garvedex.abook.presentation.player.base

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

interface Source : Iterable<MediaMetadataCompat> {

    val customMetadata: Bundle

    suspend fun load()

    suspend fun search(query: String, extras: Bundle): List<MediaMetadataCompat>

    fun whenReady(performAction: (Boolean) -> Unit): Boolean

    fun getTrackTitle(index: Int): String

    fun first(): MediaMetadataCompat?

}
