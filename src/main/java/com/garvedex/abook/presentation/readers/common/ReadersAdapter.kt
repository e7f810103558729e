/*
 * Inflates a ListItemReaderBinding for each row and binds each paged Reader together with the
 * shared listener; DIFF lets the paged list update rows in place.
 */
package com.garvedex.abook.presentation.readers.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.presentation.main.databinding.ListItemReaderBinding

/**
 * Paged reader rows; a row tap goes to the listener with the reader's name and id.
 */
class ReadersAdapter(private val listener: ReaderClickListener) :
    PagedListAdapter<Reader, ReadersAdapter.ReaderHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReaderHolder(ListItemReaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReaderHolder, position: Int) {
        // getItem can return null for a placeholder row, in which case the binding receives a null
        // item.
        holder.binding.item = getItem(position)
        holder.binding.clickListener = listener
        // Forces the bindings to run now, so a recycled row shows the new reader immediately
        // instead of after the next frame.
        holder.binding.executePendingBindings()
    }

    class ReaderHolder(val binding: ListItemReaderBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Reader>() {
            override fun areItemsTheSame(oldItem: Reader, newItem: Reader) = oldItem.id == newItem.id
            // Only name and booksCount are compared, so a change to any other field does not
            // rebind a row that keeps the same id.
            override fun areContentsTheSame(oldItem: Reader, newItem: Reader) =
                oldItem.name == newItem.name && oldItem.booksCount == newItem.booksCount
        }
    }
}
