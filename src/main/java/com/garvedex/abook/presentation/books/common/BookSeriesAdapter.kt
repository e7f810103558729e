/*
 * A list adapter for book series. Rows come from BookSeriesDiffCallback and are shown in
 * horizontal or vertical holders. The orientation is fixed at construction and decides the holder
 * type for every row. The click callback is handed to each holder when it is created.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.presentation.books.common.holder.BookSeriesHolderH
import com.garvedex.abook.presentation.books.common.holder.BookSeriesHolderV
import com.garvedex.abook.views.collection_view.BaseAdapter

/**
 * Only HORIZONTAL or VERTICAL work; any other value throws on the first row created. The default
 * click callback does nothing.
 */
class BookSeriesAdapter(
    val orientation: Int = RecyclerView.HORIZONTAL,
    private val onClickListener: (item: BookSeries) -> Unit = {}
) : BaseAdapter<BookSeries>(BookSeriesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same holder kind.
        return when (orientation) {
            RecyclerView.HORIZONTAL -> BookSeriesHolderH.create(
                    parent,
                    onClickListener
            )
            RecyclerView.VERTICAL -> BookSeriesHolderV.create(
                    parent,
                    onClickListener
            )
            else -> throw Throwable("Invalid orientation")
        }
    }

    // When getItem returns null, either branch skips binding, so the holder keeps its previous
    // content.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookSeriesHolderH) {
            holder.bind(getItem(position) ?: return)
        } else if (holder is BookSeriesHolderV) {
            getItem(position)?.let { item -> holder.bind(item) }
        }
    }
}
