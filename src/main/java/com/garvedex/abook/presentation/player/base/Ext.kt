/*
 * Extension properties that each read one MediaMetadataCompat key from a PlayerSource: cover URI,
 * title, subtitle and description. orEmpty keeps Uri.parse from ever receiving null.
 */
package com.garvedex.abook.presentation.player.base

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat

/**
 * Each of these reads only the first track's metadata. A missing track or key falls back to an
 * empty string.
 */
val PlayerSource.uri get() = Uri.parse(first()?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI).orEmpty())

val PlayerSource.title get() = first()?.getString(MediaMetadataCompat.METADATA_KEY_TITLE).orEmpty()

val PlayerSource.subtitle get() = first()?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE).orEmpty()

val PlayerSource.description get() = first()?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION).orEmpty()
