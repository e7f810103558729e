/*
 * Data binding setters for the author screens: a plural book-count label and the paged list feed.
 */
package com.garvedex.abook.presentation.authors.common

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.presentation.main.R

@BindingAdapter("app:bookCount")
fun setBookCount(view: TextView, count: Int) {
    // count chooses the plural form and also fills in the number in the text.
    view.text = view.resources.getQuantityString(R.plurals.books_count, count, count)
}

/**
 * Hands the page list to the paged adapter the list already holds.
 */
@Suppress("UNCHECKED_CAST")
@BindingAdapter("app:pagedList")
fun <T> setPagedList(view: RecyclerView, list: PagedList<T>?) {
    (view.adapter as? PagedListAdapter<T, *>)?.submitList(list)
}
