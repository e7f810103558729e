/*
 * Phone row holder for one Genre, built on the list_item_genre data-binding layout. create
 * inflates the row, and bind puts the genre into the binding. A tap on the card calls
 * GenreClickListener.onClick with the genre name, the id and the search_empty_message string.
 */
package com.garvedex.abook.presentation.genres.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.presentation.genres.GenreClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemGenreBinding

class CategoriesHolder(private val binding: ListItemGenreBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Genre, listener: GenreClickListener) {
        binding.item = item
        // The listener is set again on each bind, so a recycled holder reports the genre it shows
        // now.
        binding.cvGenreContainer.setOnClickListener {
            listener.onClick(
                item.name,
                item.id,
                it.resources.getString(R.string.search_empty_message)
            )
        }
        // Applies the bound item at once, so the row is measured and drawn with current data.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): CategoriesHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_genre, parent, false
            ) as ListItemGenreBinding
            return CategoriesHolder(binding)
        }
    }
}
