/*
 * Reports tablet mode as the inverse of the use_portrait_orientation boolean resource.
 */
package com.garvedex.abook.core.presentation

import android.content.Context

fun Context.isTabletMode() = !resources.getBoolean(R.bool.use_portrait_orientation)
