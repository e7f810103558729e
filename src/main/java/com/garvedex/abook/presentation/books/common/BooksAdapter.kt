/*
 * A list adapter for books. Every row is a BookHolderH wired to the given click listener, and
 * changes are diffed with BookDiffCallback.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.holder.BookHolderH
import com.garvedex.abook.presentation.booksList.common.BookDiffCallback
import com.garvedex.abook.views.collection_view.BaseAdapter

class BooksAdapter(private val listener: BookClickListener) : BaseAdapter<Book>(BookDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookHolderH.create(parent, listener)
    }

    /**
     * The cast always holds because onCreateViewHolder creates only BookHolderH. When getItem
     * returns null, nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BookHolderH).bind(getItem(position) ?: return)
    }
}
