/*
 * Inflates each author row with data binding and binds the author and the listener to it; the diff
 * matches rows by id and redraws a row when its name or book count changes.
 */
package com.garvedex.abook.presentation.authors.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.presentation.main.databinding.ListItemAuthorBinding

/**
 * Paged author rows; a row tap goes to the listener with the author's name and id.
 */
class AuthorsAdapter(private val listener: AuthorClickListener) :
    PagedListAdapter<Author, AuthorsAdapter.AuthorHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AuthorHolder(ListItemAuthorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AuthorHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, so the layout has to
        // accept a null item.
        holder.binding.item = getItem(position)
        holder.binding.clickListener = listener
        // Binds now rather than on the next frame, so a recycled row does not show the previous
        // author.
        holder.binding.executePendingBindings()
    }

    class AuthorHolder(val binding: ListItemAuthorBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Author>() {
            override fun areItemsTheSame(oldItem: Author, newItem: Author) = oldItem.id == newItem.id
            // Other author fields are not compared, so a change to them alone redraws no row.
            override fun areContentsTheSame(oldItem: Author, newItem: Author) =
                oldItem.name == newItem.name && oldItem.booksCount == newItem.booksCount
        }
    }
}
