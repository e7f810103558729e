/*
 * Shows books in a list: one horizontal book row per item and, when the subscription LiveData
 * holds false, one extra row of a second kind at the end. getItemCount and getItemViewType both
 * read subscribed.value, so the row count and the last row's kind change together.
 * onCreateViewHolder turns the view type into a holder class, and onBindViewHolder binds each row
 * by checking that class.
 */
package com.garvedex.abook.presentation.books.common

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.books.common.holder.BookHolderH
import com.garvedex.abook.presentation.books.common.holder.DownloadedBookHolder
import com.garvedex.abook.presentation.booksList.common.BookDiffCallback
import com.garvedex.abook.views.collection_view.BaseAdapter

class DownloadedBooksAdapter(private val listener: BookClickListener, private val subscribed: LiveData<Boolean>, owner: LifecycleOwner) : BaseAdapter<Book>(BookDiffCallback()) {

    init {
        // The observer lives only while owner's lifecycle is active. Any change redraws every row,
        // because the item count and the last row's type both depend on subscribed.value. Errors
        // are printed, not rethrown.
        subscribed.observe(owner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean?) {
                try {
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns 1 only for the trailing row when subscribed is false; every
        // other row gets 2 and a BookHolderH.
        return if (viewType == 1) {
            DownloadedBookHolder.create(parent, listener)
        } else {
            BookHolderH.create(parent, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookHolderH) {
            try {
                // A null item leaves the recycled row showing its old data. If the lookup throws,
                // the row is bound to an empty Book().
                val item: Book = getItem(position) ?: return
                holder.bind(item)
            } catch (e: Exception) {
                holder.bind(Book())
            }
        } else if (holder is DownloadedBookHolder) {
            try {
                // The trailing row's position equals the base adapter's own count, so this lookup
                // reads past the list of books.
                val item: Book = getItem(position) ?: return
                holder.bind(item)
            } catch (e: Exception) {
                holder.bind(Book())
            }
        }
    }

    // One extra trailing item is shown only when not subscribed
    override fun getItemCount(): Int {
        // The check is != false, so a null value (nothing posted yet) counts the same as true.
        // With 5 books, false gives 6 rows, and true or null gives 5.
        return if (subscribed.value != false) {
            super.getItemCount()
        } else {
            super.getItemCount() + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 books and false, itemCount is 6, so only position 5 gets type 1.
        return if(subscribed.value == false && position == itemCount-1){
            1
        } else
            2
    }

}
