package com.garvedex.abook.presentation.booksList.common

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.presentation.books.common.holder.BookHolderV

class BooksListLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        // A touch outside every child returns null, so the tracker ignores it.
        val view = recyclerView.findChildViewUnder(event.x, event.y) ?: return null
        // Every child holder is a BookHolderV, the only holder BooksListAdapter makes for its rows.
        return (recyclerView.getChildViewHolder(view) as BookHolderV).getItemDetails()
    }

}
