/*
 * A single no-argument callback that implementers use to react to the press.
 */
package com.garvedex.abook.views.collection_view

/**
 * Told when the "more" button of a CollectionView is tapped.
 */
interface OnButtonClickListener {
    fun onButtonClick()
}
