/*
 * Stand-in for TapTargetView (com.getkeepsafe.taptargetview, not served here): the target
 * description that TapTargetView.showFor draws, with the options the app sets.
 */
package com.getkeepsafe.taptargetview

import android.view.View
import androidx.annotation.ColorRes

class TapTarget private constructor(val view: View, val title: CharSequence) {
    @ColorRes
    var outerCircleColorRes = android.R.color.holo_blue_dark
        private set
    var outerCircleAlpha = 0.96f
        private set
    @ColorRes
    var targetCircleColorRes = android.R.color.white
        private set
    var titleTextSizeSp = 20
        private set
    var drawShadow = false
        private set
    var cancelable = true
        private set
    var tintTarget = true
        private set
    var transparentTarget = false
        private set

    fun outerCircleColor(@ColorRes color: Int) = apply { outerCircleColorRes = color }
    fun outerCircleAlpha(alpha: Float) = apply { outerCircleAlpha = alpha }
    fun targetCircleColor(@ColorRes color: Int) = apply { targetCircleColorRes = color }
    fun titleTextSize(sp: Int) = apply { titleTextSizeSp = sp }
    fun drawShadow(draw: Boolean) = apply { drawShadow = draw }
    fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
    fun tintTarget(tint: Boolean) = apply { tintTarget = tint }
    fun transparentTarget(transparent: Boolean) = apply { transparentTarget = transparent }

    companion object {
        @JvmStatic
        fun forView(view: View, title: CharSequence) = TapTarget(view, title)
    }
}
