/*
 * Shows one book series in the vertical series layout and forwards taps on the row to a callback.
 * Construction goes only through create, because the constructor is private. Until bind runs, the
 * row has no click listener.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemBookSeriesVerticalBinding

class BookSeriesHolderV private constructor(private val binding: ListItemBookSeriesVerticalBinding,
                                            private val onClickListener: (BookSeries) -> Unit = {}) : RecyclerView.ViewHolder(binding.root) {

    fun bind(series: BookSeries) {
        binding.series = series
        // Setting the listener again on each bind ties a reused row to its current series. Without
        // a callback, taps are ignored.
        binding.root.setOnClickListener {
            onClickListener(series)
        }
    }

    companion object {
        fun create(parent: ViewGroup, onClickListener: (BookSeries) -> Unit = {}): BookSeriesHolderV {
            val binding: ListItemBookSeriesVerticalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_book_series_vertical, parent, false)
            return BookSeriesHolderV(binding, onClickListener)
        }
    }

}
