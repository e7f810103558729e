package com.garvedex.abook.presentation.books.common

import androidx.recyclerview.widget.DiffUtil

import com.garvedex.abook.domain.entity.errors.BookSeries

/**
 * Two series count as the same item when their ids match. Their contents count as unchanged when
 * BookSeries equality holds.
 */
class BookSeriesDiffCallback : DiffUtil.ItemCallback<BookSeries>() {
    override fun areItemsTheSame(oldItem: BookSeries, newItem: BookSeries): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BookSeries, newItem: BookSeries): Boolean {
        return oldItem == newItem
    }
}
