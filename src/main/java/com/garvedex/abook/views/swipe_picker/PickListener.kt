/*
 * A callback that receives the picked value as a Float.
 */
package com.garvedex.abook.views.swipe_picker

/**
 * Told the value picked in a [SwipePicker].
 */
interface PickListener {
    fun onPick(item: Float)
}
