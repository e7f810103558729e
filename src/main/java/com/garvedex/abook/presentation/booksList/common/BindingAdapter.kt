/*
 * Three setters read the current value of the same LiveData: the list shows only with items, its
 * BooksListAdapter receives those items, and the message view covers the empty case.
 */
package com.garvedex.abook.presentation.booksList.common

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.UploadDataListener

@BindingAdapter("app:setBooksListVisibility")
fun setBooksListVisibility(view: RecyclerView, items: LiveData<PagedList<Book>>?) {
    // A null LiveData, a null value and an empty list all hide the list.
    view.visibility = if (items?.value.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * The listener hears once the list has arrived, empty or not.
 */
@BindingAdapter(value = ["app:setBooksListAdapter", "app:setUploadListener"], requireAll = false)
fun setBooksListAdapter(view: RecyclerView, items: LiveData<PagedList<Book>>?, listener: UploadDataListener?) {
    (view.adapter as? BooksListAdapter)?.submitList(items?.value)
    // Submitting null clears the adapter, but the listener is not called until a value exists.
    if (items?.value != null) {
        listener?.onUpload()
    }
}

/**
 * Shown only for a list that has arrived empty.
 */
@BindingAdapter("app:setBooksListEmptyMessageVisibility")
fun setBooksListEmptyMessageVisibility(view: View, items: LiveData<PagedList<Book>>?) {
    view.visibility = if (items?.value?.isEmpty() == true) View.VISIBLE else View.GONE
}
