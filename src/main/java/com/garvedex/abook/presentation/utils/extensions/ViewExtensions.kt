/*
 * Shorthands for showing a view or hiding it without keeping its layout space.
 */
package com.garvedex.abook.presentation.utils.extensions

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
