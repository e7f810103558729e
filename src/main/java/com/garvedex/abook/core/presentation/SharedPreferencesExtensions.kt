/*
 * Opens the private AbookShared preferences file and adds a one-call float write that saves
 * through apply.
 */
package com.garvedex.abook.core.presentation

import android.content.Context
import android.content.SharedPreferences

const val APP_SHARED_NAME = "AbookShared"

fun Context.getSharedPreff(): SharedPreferences = this.getSharedPreferences(
    APP_SHARED_NAME, Context.MODE_PRIVATE
)

fun SharedPreferences.putFloat(key: String, value: Float) {
    edit().run {
        putFloat(key, value)
        apply()
    }
}
