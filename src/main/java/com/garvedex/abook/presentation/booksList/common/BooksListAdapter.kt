/*
 * Binds Book items from the paged list into RecyclerView rows, passing clicks to the supplied
 * BookClickListener through the holders. In tracked mode each row also gets its selection flag
 * from the tracker that SelectableFragment.initTracker attaches.
 */
package com.garvedex.abook.presentation.booksList.common

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.books.common.holder.BookHolderV
import com.garvedex.abook.presentation.books.common.holder.ReadingNowBookHolder
import com.garvedex.abook.presentation.common.SelectablePagedAdapter

class BooksListAdapter(
    private val listener: BookClickListener,
    private val tracked: Boolean = false
) : SelectablePagedAdapter<Book>(diffCallback = BookDiffCallback()) {
    companion object {
        const val VT_SIMPLE_BOOK = 1
        const val VT_READING_NOW_BOOK = 2
    }

    init {
        // Stable ids are on only when tracked, because the selection tracker keys rows by the Long
        // ids that getItemId returns.
        this.setHasStableIds(tracked)
    }

    override fun getItemViewType(position: Int): Int {
        return VT_SIMPLE_BOOK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VT_READING_NOW_BOOK -> ReadingNowBookHolder.create(parent, listener)
            VT_SIMPLE_BOOK -> BookHolderV.create(parent, listener)
            else -> BookHolderV.create(parent, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReadingNowBookHolder -> {
                holder.bind(getItem(position) ?: return)
            }
            else -> {
                if (tracked) {
                    // Until a tracker is attached, nothing is bound here; initTracker then calls
                    // notifyDataSetChanged so these rows rebind with their selection flag.
                    tracker?.let {
                        (holder as BookHolderV).bind(
                            getItem(position) ?: return,
                            it.isSelected(getItem(position)?.id)
                        )
                    }
                } else {
                    getItem(position)?.let { (holder as BookHolderV).bind(it) }
                }
            }
        }
    }

    /**
     * The book id serves as the row id, or NO_ID when getItem yields null at that position.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: RecyclerView.NO_ID
}
