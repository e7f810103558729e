/*
 * Mirrors a SelectionTracker's selection into the toolbar. While any item is selected, it shows
 * both buttons: a clear icon that empties the selection and a delete icon that runs
 * onRightButtonClick, with the selected count as the title. When the selection becomes empty, it
 * hides the selection toolbar. The tracker and the toolbar are reached through weak delegates, so
 * updates stop once either is null.
 */
package com.garvedex.abook.presentation.common

import android.view.View

import androidx.recyclerview.selection.SelectionTracker

import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R

class SearchTrackerObserver(
    trackerSrc: SelectionTracker<Long>,
    toolbarListenerSrc: ToolbarListener,
    private val onRightButtonClick: () -> Unit
) : SelectionTracker.SelectionObserver<Long>() {

    private val tracker by weak(trackerSrc)
    private val toolbarListener by weak(toolbarListenerSrc)

    override fun onItemStateChanged(key: Long, selected: Boolean) {
        super.onItemStateChanged(key, selected)
        tracker?.let {
            if (it.selection?.size()!! > 0) {
                toolbarListener?.apply {
                    showHideLeftButton(true)
                    showHideRightButton(true)
                    changeLeftButtonIcon(R.drawable.ic_clear_black_24dp)
                    changeRightButtonIcon(R.drawable.ic_delete_black_24dp)
                    setTitle("${it.selection?.size()!!} выбран")
                    setOnClickListenerOnLeftButton(View.OnClickListener { _ ->
                        it.clearSelection()
                    })
                    setOnClickListenerOnRightButton(View.OnClickListener {
                        onRightButtonClick()
                    })
                }
            } else {
                toolbarListener?.hideSelectionToolbar()
            }
        }
    }
}
