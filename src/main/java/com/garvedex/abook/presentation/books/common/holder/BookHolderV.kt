/*
 * Binds one book to the vertical list-item layout through data binding. create inflates the layout
 * and wraps it. bind pushes the book, the selection flag and the listener into the binding and
 * flushes them. getItemDetails reports the position and key used by RecyclerView selection.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemBookVerticalBinding

class BookHolderV(private val binding: ListItemBookVerticalBinding, private val listener: BookClickListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * isSelected defaults to false, which turns selection mode off for plain rows.
     */
    fun bind(item: Book, isSelected: Boolean = false) {
        binding.item = item
        binding.selectionMode = isSelected
        binding.clickListener = listener
        try {
            // Flushing the bindings at once stops a recycled row from showing stale data until the
            // next frame. Exceptions are printed only.
            binding.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * adapterPosition is -1 while the row has no position. itemId stays -1 unless the adapter
     * reports stable ids, so the selection keys would collide.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
        object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = adapterPosition
            override fun getSelectionKey(): Long? = itemId
        }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): BookHolderV {
            // The row is inflated without being attached, and RecyclerView attaches it itself.
            val binding: ListItemBookVerticalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_book_vertical, parent, false)
            return BookHolderV(binding, listener)
        }
    }

}
