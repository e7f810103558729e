/*
 * Reads and writes two boolean UI settings, dark theme and vertical layout, in a private
 * preferences file named separately from AbookShared. Each update saves through apply and returns
 * the editor it used.
 */
package com.garvedex.abook.core.utils

import android.content.Context
import android.content.SharedPreferences
import com.garvedex.abook.core.presentation.isTabletMode

class AppSharedSettings(private val context: Context) {
    companion object {
        const val APP_SHARED_NAME = "AbookSharedPreferences"

        private const val KEY_IS_DARK_THEME_ENABLE = "key_is_dark_theme_enable"
        private const val KEY_IS_NEED_USE_VERTICAL_UI = "key_is_need_use_vertical_ui"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(APP_SHARED_NAME, Context.MODE_PRIVATE)

    fun isDarkTheme() = preferences.getBoolean(KEY_IS_DARK_THEME_ENABLE, false)
    fun updateDarkThemeState(isEnable: Boolean): SharedPreferences.Editor = preferences.edit().apply {
        putBoolean(KEY_IS_DARK_THEME_ENABLE, isEnable).apply()
    }

    /**
     * Until a value is stored, vertical UI defaults to true only when the device is not in tablet
     * mode.
     */
    fun isNeedUseVerticalUI() = preferences
        .getBoolean(KEY_IS_NEED_USE_VERTICAL_UI, context.isTabletMode().not())

    fun updateIsNeedUseVerticalUI(isNeed: Boolean): SharedPreferences.Editor = preferences.edit().apply {
        putBoolean(KEY_IS_NEED_USE_VERTICAL_UI, isNeed).apply()
    }
}
