/*
 * Binds one book to the horizontal list-item layout through data binding. create inflates the
 * layout and wraps it. bind pushes the book, the selection flag and the click listener into the
 * binding and applies them at once. getItemDetails exposes the row's position and key to
 * RecyclerView selection tracking.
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
import com.garvedex.abook.presentation.main.databinding.ListItemBookHorizontalBinding

class BookHolderH(private val binding: ListItemBookHorizontalBinding, private val listener: BookClickListener) : RecyclerView.ViewHolder(binding.root) {


    /**
     * isSelected defaults to false. DownloadedBooksAdapter passes only the book.
     */
    fun bind(item: Book, isSelected: Boolean = false) {
        binding.item = item
        binding.selectionMode = isSelected
        binding.clickListener = listener
        try {
            // Applying the bindings now, rather than on the next frame, keeps a recycled row from
            // briefly showing the previous book. Failures are printed and skipped.
            binding.executePendingBindings()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a new object on each call. adapterPosition is -1 (NO_POSITION) while the row is not
     * bound to a position, and itemId is -1 (NO_ID) unless the adapter has stable ids.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
        object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = adapterPosition
            override fun getSelectionKey(): Long? = itemId
        }

    companion object {
        fun create(parent: ViewGroup, listener: BookClickListener): BookHolderH {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            val binding: ListItemBookHorizontalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_book_horizontal, parent, false)
            return BookHolderH(binding, listener)
        }
    }

}
