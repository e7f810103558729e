/*
 * Turns a Book into a row of the reading-now list: create inflates the row layout without
 * attaching it to the parent and wraps the binding, and bind fills that binding with the book, its
 * reading-now flag and the shared click listener.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemReadingNowBookBinding

class ReadingNowBookHolder(
    private val binding: ListItemReadingNowBookBinding,
    private val listener: BookClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Book) {
        binding.bookView.bvReadingNow = item.readingNow
        binding.item = item
        binding.clickListener = listener
        // Every bind turns selection mode off, so these rows never show a selection state.
        binding.selectionMode = false
        // Flushing the bindings here updates the row right away instead of on the next frame, so a
        // recycled holder does not briefly show the previous book.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): ReadingNowBookHolder {
            return ReadingNowBookHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_reading_now_book,
                    parent,
                    false
                ), listener
            )
        }
    }
}
