/*
 * Base fragment for lists with multi-selection. onAttach takes the hosting Context as the
 * ToolbarListener, and initTracker must run after it because the observer needs that listener.
 * initTracker builds a SelectionTracker for the subclass's adapter, registers a
 * SearchTrackerObserver to drive the toolbar, and hands the tracker to the adapter. Subclasses
 * supply the adapter and showRemoveDialog, which the toolbar's delete button calls.
 */
package com.garvedex.abook.presentation.common

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.bookmarks.common.TrackerBuilder
import com.garvedex.core.presentation.fragment.BaseFragment

abstract class SelectableFragment<B : ViewDataBinding> : BaseFragment<B>() {
    protected lateinit var tracker: SelectionTracker<Long>

    protected var toolbarListener: ToolbarListener? by weak()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        toolbarListener = context as ToolbarListener
    }

    protected fun initTracker(view: RecyclerView) {
        tracker = TrackerBuilder()
            .build(view, adapter)!!
        tracker.addObserver(createObserver())
        adapter.tracker = tracker
        // Rebinds the existing rows, which a tracked adapter leaves unbound while its tracker is
        // null.
        adapter.notifyDataSetChanged()
    }

    private fun createObserver(): SearchTrackerObserver {
        // Held weakly so the observer does not keep the fragment alive
        val fragment by weak(this)
        return SearchTrackerObserver(
            tracker, toolbarListener!!,
            onRightButtonClick = { fragment?.showRemoveDialog() }
        )
    }

    protected abstract val adapter: SelectablePagedAdapter<*>

    abstract fun showRemoveDialog()
}
