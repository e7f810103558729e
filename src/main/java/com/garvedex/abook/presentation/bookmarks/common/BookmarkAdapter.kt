/*
 * Binds each bookmark row through data binding and shows it as selected when the tracker holds its
 * id. Stable ids let StableIdKeyProvider map selection keys to rows, so the tracker that
 * TrackerBuilder builds works on this list.
 */
package com.garvedex.abook.presentation.bookmarks.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.presentation.common.SelectablePagedAdapter
import com.garvedex.abook.presentation.main.databinding.ListItemBookmarkBinding

/**
 * Paged bookmark rows; the stable id of a row is the bookmark id, the selection key.
 */
class BookmarkAdapter(private val listener: BookmarkClickListener) :
    SelectablePagedAdapter<Bookmark>(DIFF) {

    init {
        // Stable ids must be set before any observer is attached, so this is done in init.
        setHasStableIds(true)
    }

    /**
     * A placeholder row that has not loaded gets NO_ID and so cannot be selected.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BookmarkHolder(ListItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as BookmarkHolder).binding.apply {
            this.item = item
            // False while no tracker is set or while the row is a placeholder.
            selectionMode = item != null && tracker?.isSelected(item.id) == true
            clickListener = listener
            executePendingBindings()
        }
    }

    class BookmarkHolder(val binding: ListItemBookmarkBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Bookmark>() {
            override fun areItemsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem.id == newItem.id
            // Whole-object equality decides whether a row is redrawn.
            override fun areContentsTheSame(oldItem: Bookmark, newItem: Bookmark) = oldItem == newItem
        }
    }
}
