/*
 * Shows one book series in the horizontal series layout and reports a tap on the whole row to a
 * callback. The constructor is private, so instances come only from create, which inflates the
 * layout. bind must run before the row can report taps.
 */
package com.garvedex.abook.presentation.books.common.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemBookSeriesHorizontalBinding

class BookSeriesHolderH private constructor(private val binding: ListItemBookSeriesHorizontalBinding,
                                            private val onClickListener: (BookSeries) -> Unit = {}) : RecyclerView.ViewHolder(binding.root) {

    fun bind(series: BookSeries) {
        binding.series = series
        // The listener is replaced on every bind so that it captures this series, and a recycled
        // row reports the series it now shows. The default callback does nothing.
        binding.root.setOnClickListener {
            onClickListener(series)
        }
    }

    companion object {
        fun create(parent: ViewGroup, onClickListener: (BookSeries) -> Unit = {}): BookSeriesHolderH {
            val binding: ListItemBookSeriesHorizontalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_book_series_horizontal, parent, false)
            return BookSeriesHolderH(binding, onClickListener)
        }
    }

}
