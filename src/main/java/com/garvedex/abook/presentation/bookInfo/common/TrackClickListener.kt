/*
 * Callback receiving the Track whose row was tapped.
 */
package com.garvedex.abook.presentation.bookInfo.common

import com.garvedex.abook.domain.entity.Track

/**
 * A tap on a playlist row (list_item_track).
 */
interface TrackClickListener {
    fun onClick(track: Track)
}
