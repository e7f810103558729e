package com.garvedex.abook.presentation.booksList.common

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.presentation.books.common.holder.BookHolderH

class BooksListLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        // A touch outside every child returns null, so the tracker ignores it.
        val view = recyclerView.findChildViewUnder(event.x, event.y) ?: return null
        // Every child holder must be a BookHolderH; any other holder makes this cast throw.
        return (recyclerView.getChildViewHolder(view) as BookHolderH).itemDetails
    }

}
