/*
 * Spins its drawable about its centre without end and stops the spin whenever it is hidden.
 */
package com.garvedex.abook.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * Loading spinner: turns its image round while it is visible.
 */
class RotatableImageView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The pivot is at 0.5 of its own width and height, so the image turns about its centre; it
     * makes one full turn per second at constant speed, repeating forever.
     */
    private val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the spin for a view that is already visible when it joins the window, not only on
        // later visibility changes.
        if (visibility == View.VISIBLE) startAnimation(rotateAnimation)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) startAnimation(rotateAnimation) else clearAnimation()
    }
}
