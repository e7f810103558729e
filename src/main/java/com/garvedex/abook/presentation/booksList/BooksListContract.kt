/*
 * Declares what the books-list screen expects from its logic. The ViewModel exposes the paged
 * books, the upload state, the active source strategy and an empty-list message, and it also
 * handles book clicks and upload events. The Router groups the navigation targets.
 */
package com.garvedex.abook.presentation.booksList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.books.common.UploadDataListener
import com.garvedex.core.presentation.fragment.BaseViewModel

interface BooksListContract {
    interface ViewModel : BaseViewModel, BookClickListener, UploadDataListener {
        val books: LiveData<PagedList<Book>>
        val uploadDataState: MutableLiveData<Boolean>
        /**
         * The source is mutable because the fragment writes its argument strategy here once its
         * view is created.
         */
        val source: MutableLiveData<BookSourceStrategy>
        val emptyMessage: LiveData<String>

        /**
         * Receives the ids of the books picked in selection mode, after the user confirms.
         */
        fun removeSelectedBooks(booksIds: List<Long>)
        fun onRefresh()

    }

    interface Router {
        fun navigateToHome()
        fun navigateToBook(id: Long, playing: Boolean)
        fun updateBooksList(source: BookSourceStrategy)
    }
}
