/*
 * Shows the books being read now in a list where every row is a ReadingNowBookHolder. The base
 * adapter supplies the items and the diffing.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.holder.ReadingNowBookHolder
import com.garvedex.abook.presentation.booksList.common.BookDiffCallback
import com.garvedex.abook.views.collection_view.BaseAdapter

class ReadingNowAdapter(private val listener: BookClickListener) : BaseAdapter<Book>(BookDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReadingNowBookHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast cannot fail, because onCreateViewHolder only ever creates
        // ReadingNowBookHolder.
        val readingNowHolder = holder as ReadingNowBookHolder
        // A null item leaves the row unbound, so a recycled row keeps its old contents.
        val book = getItem(position) ?: return
        readingNowHolder.bind(book)
    }
}
