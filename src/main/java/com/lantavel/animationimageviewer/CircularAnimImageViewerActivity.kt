/*
 * A plain Activity whose only view is an ImageView, filled by Glide from the URL extra. On first
 * creation the image is uncovered by a 400 ms circular reveal centred on the reveal extras.
 * startActivity packs those extras and turns off the window transition, so the reveal is the only
 * animation seen.
 */
package com.lantavel.animationimageviewer

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewAnimationUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlin.math.hypot

/**
 * Shows an image full screen on black, revealed by a circle growing from the point the user
 * touched (revealX, revealY). A tap closes it.
 */
class CircularAnimImageViewerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { finish() }
        }
        setContentView(image)
        Glide.with(this).load(intent.getStringExtra(EXTRA_URL)).into(image)
        // Reveals only on first creation, not when the activity is recreated with saved state.
        // post waits for layout so that width and height are known.
        if (savedInstanceState == null) image.post {
            // createCircularReveal throws on a view that is not attached, so a finished activity
            // skips the reveal.
            if (image.isAttachedToWindow) {
                // Missing extras fall back to the image centre.
                val x = intent.getIntExtra(EXTRA_REVEAL_X, image.width / 2)
                val y = intent.getIntExtra(EXTRA_REVEAL_Y, image.height / 2)
                // The radius is the view's diagonal, so a circle from any point covers the whole
                // view. For 1080 by 1920 it is about 2203.
                val radius = hypot(image.width.toDouble(), image.height.toDouble()).toFloat()
                ViewAnimationUtils.createCircularReveal(image, x, y, 0f, radius).setDuration(400).start()
            }
        }
    }

    companion object {
        private const val EXTRA_URL = "image_url"
        private const val EXTRA_REVEAL_X = "reveal_x"
        private const val EXTRA_REVEAL_Y = "reveal_y"

        fun startActivity(activity: Activity, revealX: Int, revealY: Int, url: String) {
            activity.startActivity(Intent(activity, CircularAnimImageViewerActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_REVEAL_X, revealX)
                putExtra(EXTRA_REVEAL_Y, revealY)
            })
            // Turns off the window animation so that only the reveal plays.
            activity.overridePendingTransition(0, 0)
        }
    }
}
