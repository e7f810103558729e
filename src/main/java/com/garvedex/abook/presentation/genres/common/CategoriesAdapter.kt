/*
 * Feeds Genre items to a RecyclerView, choosing phone or tablet row holders by the isTablet flag
 * and passing every holder the same click listener. updateData replaces the list and lets DiffUtil
 * work out which rows were inserted, removed, moved or changed.
 */
package com.garvedex.abook.presentation.genres.common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.presentation.genres.GenreClickListener

class CategoriesAdapter(
    var items: ArrayList<Genre>,
    val listener: GenreClickListener,
    private val isTablet: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateData(newItems: List<Genre>) {
        // The diff must be computed before items is overwritten, because the callback reads the
        // old list from items.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = items.size
            override fun getNewListSize() = newItems.size
            // Rows match by id; for example, a genre whose id stays the same but whose name
            // changes counts as a changed row, not a removal and insertion.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                (items[oldItemPosition].id == newItems[newItemPosition].id)

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                (items[oldItemPosition] == newItems[newItemPosition])
        })

        // The list is changed in place, so a caller holding the ArrayList passed to the
        // constructor sees the new contents too.
        items.clear()
        items.addAll(newItems)

        // Dispatching after the swap means the rebound rows read from the new list.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isTablet) {
            CategoriesHolderTablet.create(parent)
        } else {
            CategoriesHolder.create(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoriesHolder) {
            holder.bind(items[position], listener)
        } else if (holder is CategoriesHolderTablet) {
            holder.bind(items[position], listener)
        }
    }
}
