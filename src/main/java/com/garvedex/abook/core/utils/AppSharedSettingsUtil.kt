/*
 * Applies stored settings to an activity: solid or transparent theme chosen by the dark-theme
 * flag, and a locked portrait or landscape orientation chosen by the vertical-UI flag. Each
 * function builds its own AppSharedSettings to read the flag.
 */
package com.garvedex.abook.core.utils

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import com.garvedex.abook.core.presentation.R

fun AppCompatActivity.setupTheme() {
    // setTheme only affects views inflated afterwards, so this must run before setContentView.
    if (AppSharedSettings(this).isDarkTheme()) {
        setTheme(R.style.ColorAppTheme_Dark)
    } else {
        setTheme(R.style.ColorAppTheme_White)
    }
}

fun AppCompatActivity.setupTransparentTheme() {
    if (AppSharedSettings(this).isDarkTheme()) {
        setTheme(R.style.ColorAppTheme_Dark_Transparent)
    } else {
        setTheme(R.style.ColorAppTheme_White_Transparent)
    }
}

fun AppCompatActivity.setupUIOrientation() {
    requestedOrientation =
            if (AppSharedSettings(this).isNeedUseVerticalUI())
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}
