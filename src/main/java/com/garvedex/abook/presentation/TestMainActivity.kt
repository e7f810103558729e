/*
 * Builds a single screen entirely in code: a LinearLayout that fills the window, holding one
 * button whose click calls startPlayerActivity, and sets that layout as the activity's content
 * view.
 */
package com.garvedex.abook.presentation

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

class TestMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout = LinearLayout(this).apply {
            // The layout fills the window in both directions.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }

        // The button gets no text and no layout params of its own, and let passes the button
        // itself to layout.addView.
        Button(this).apply {
            setOnClickListener {
                startPlayerActivity()
            }
        }.let(layout::addView)

        setContentView(layout)
    }

    private fun startPlayerActivity() {
    }
}
