/*
 * Diff rules for book lists: the same id means the same row, and only changes to the shown fields
 * redraw it.
 */
package com.garvedex.abook.presentation.booksList.common

import androidx.recyclerview.widget.DiffUtil
import com.garvedex.abook.domain.entity.Book

class BookDiffCallback : DiffUtil.ItemCallback<Book>() {
    override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
        // Identity is the id alone, so a changed title keeps the row and redraws only its content.
        return oldItem.id == newItem.id
    }

    /**
     * Compares what a book card shows.
     */
    override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
        return oldItem.title == newItem.title && oldItem.imageUrl == newItem.imageUrl &&
                oldItem.author.name == newItem.author.name && oldItem.reader.name == newItem.reader.name &&
                oldItem.favorite == newItem.favorite && oldItem.totalTime == newItem.totalTime &&
                oldItem.readingProgress == newItem.readingProgress && oldItem.readingNow == newItem.readingNow
    }
}
