package com.garvedex.abook.presentation

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

class TestMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout = LinearLayout(this).apply {
            // -1 is MATCH_PARENT, so the layout fills the window in both directions.
            layoutParams = LinearLayout.LayoutParams(-1, -1)
        }

        // The button has no text; the only behaviour is the click starting the player.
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
