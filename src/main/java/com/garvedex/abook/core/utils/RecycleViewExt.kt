/*
 * Turns off change animations on a RecyclerView, doing nothing when it is null or its animator is
 * not a SimpleItemAnimator.
 */
package com.garvedex.abook.core.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView?.offAnimation() {
    (this?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
