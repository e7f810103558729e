/*
 * Creates a SelectionTracker keyed by the adapter's stable Long ids and stored as longs. Book
 * lists use BooksListLookup to find the touched row; every other selectable list uses the local
 * lookup, which reports the row under the touch point. The adapter must have stable ids, as
 * StableIdKeyProvider needs them.
 */
package com.garvedex.abook.presentation.bookmarks.common

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.presentation.booksList.common.BooksListAdapter
import com.garvedex.abook.presentation.booksList.common.BooksListLookup
import com.garvedex.abook.presentation.common.SelectablePagedAdapter

/**
 * Builds the selection tracker of a selectable list; keys are the adapter's stable ids.
 */
class TrackerBuilder {

    fun build(view: RecyclerView, adapter: SelectablePagedAdapter<*>): SelectionTracker<Long>? {
        // The adapter's type picks the lookup; any other adapter kind falls back to HolderLookup.
        val lookup = if (adapter is BooksListAdapter) BooksListLookup(view) else HolderLookup(view)
        return SelectionTracker.Builder<Long>(
            SELECTION_ID,
            view,
            StableIdKeyProvider(view),
            lookup,
            StorageStrategy.createLongStorage()
        ).build()
    }

    /**
     * Any row: its position and its stable id.
     */
    private class HolderLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
        override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
            val holder = recyclerView.findChildViewUnder(event.x, event.y)
                ?.let { recyclerView.getChildViewHolder(it) } ?: return null
            return object : ItemDetails<Long>() {
                override fun getPosition(): Int = holder.adapterPosition
                override fun getSelectionKey(): Long? = holder.itemId
            }
        }
    }

    companion object {
        private const val SELECTION_ID = "selection"
    }
}
