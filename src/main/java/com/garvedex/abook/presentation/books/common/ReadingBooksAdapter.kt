/*
 * Every row is a ReadableBookHolder sharing the one listener, and BookDiffCallback decides which
 * rows change.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.holder.ReadableBookHolder
import com.garvedex.abook.presentation.booksList.common.BookDiffCallback
import com.garvedex.abook.views.collection_view.BaseAdapter

/**
 * Books being read, each with its reading progress.
 */
class ReadingBooksAdapter(private val listener: BookClickListener) : BaseAdapter<Book>(BookDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReadableBookHolder.create(parent, listener)
    }

    /**
     * A null item leaves the holder unbound, so it keeps showing whatever it held before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReadableBookHolder).bind(getItem(position) ?: return)
    }
}
