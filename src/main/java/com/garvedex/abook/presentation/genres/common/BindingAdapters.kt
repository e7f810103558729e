/*
 * Data-binding adapters: one attaches a CategoriesAdapter to a RecyclerView and loads it with the
 * current genre list, and the other sets a TextView's text from a LiveData string.
 */
package com.garvedex.abook.presentation.genres.common

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Genre

@BindingAdapter(value = ["app:adapter", "app:fieldValues"], requireAll = false)
fun setAdapter(
    view: RecyclerView,
    adapter: CategoriesAdapter?,
    values: LiveData<List<Genre>>?
) {
    adapter?.let {
        view.adapter = adapter
    }

    // The list is skipped unless this call or an earlier one installed a CategoriesAdapter; a null
    // LiveData or null value clears the list.
    if (view.adapter !is CategoriesAdapter) return

    (view.adapter as CategoriesAdapter).updateData(values?.value ?: emptyList())
}

@BindingAdapter("ldText")
fun setTextFromLD(view: TextView, ld: LiveData<String>) {
    // A null LiveData value shows as empty text.
    view.text = ld.value ?: ""
}
