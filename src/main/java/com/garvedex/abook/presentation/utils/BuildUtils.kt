/*
 * Reports whether the device maker string, uppercased with a fixed locale, contains MEIZU.
 */
package com.garvedex.abook.presentation.utils

import android.os.Build
import java.util.Locale

object BuildUtils {

    private const val MEIZU = "MEIZU"

    fun isMeizu() = Build.MANUFACTURER.toUpperCase(Locale.US).contains(MEIZU)

}
