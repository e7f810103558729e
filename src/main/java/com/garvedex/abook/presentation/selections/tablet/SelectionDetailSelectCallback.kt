/*
 * Receives a chosen name; the tablet selections fragment shows it as detail text.
 */
package com.garvedex.abook.presentation.selections.tablet

interface SelectionDetailSelectCallback {
    fun onSelected(name: String)
}
