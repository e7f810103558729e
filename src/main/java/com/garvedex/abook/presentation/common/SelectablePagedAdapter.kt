/*
 * Base for paged adapters whose rows can be selected; it only holds the tracker, which subclasses
 * read when binding.
 */
package com.garvedex.abook.presentation.common

import androidx.paging.PagedListAdapter
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Paged adapter whose rows read their selected state from the tracker SelectableFragment sets.
 */
abstract class SelectablePagedAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    var tracker: SelectionTracker<Long>? = null
}
