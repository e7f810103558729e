/*
 * Inflates list_item_uploaded_book through DataBindingUtil and binds the given book and the shared
 * listener to it; clicks are handled in the layout through that listener.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemUploadedBookBinding

/**
 * The trailing tile of the downloads row that offers the subscription; it is bound to an empty
 * Book, whose id -1 the click listener reads as "subscribe".
 */
class DownloadedBookHolder(private val binding: ListItemUploadedBookBinding, private val listener: BookClickListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Book) {
        binding.item = item
        binding.clickListener = listener
        // Applies the bindings at once, so a recycled tile does not briefly show its former item.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): DownloadedBookHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding: ListItemUploadedBookBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_uploaded_book, parent, false)
            return DownloadedBookHolder(binding, listener)
        }
    }
}
