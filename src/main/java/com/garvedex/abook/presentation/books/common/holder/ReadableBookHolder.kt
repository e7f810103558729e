/*
 * A row for a book being read, inflated from list_item_readable_book, with the book and the
 * listener bound to it.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemReadableBookBinding

class ReadableBookHolder(private val binding: ListItemReadableBookBinding, private val listener: BookClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Book) {
        binding.item = item
        // Rows made here are always bound as not selected.
        binding.selectionMode = false
        binding.clickListener = listener
        // Applied at once, so a reused row shows the new book straight away.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): ReadableBookHolder {
            // Not attached to the parent; RecyclerView adds the view when it lays out the holder.
            val binding: ListItemReadableBookBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_readable_book, parent, false)
            return ReadableBookHolder(binding, listener)
        }
    }
}
