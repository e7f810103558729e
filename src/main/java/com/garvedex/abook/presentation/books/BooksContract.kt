/*
 * Declares the books screen's contract: a view model that exposes the home screen's paged book
 * lists, genres, subscription state and an upload flag as LiveData, and a Router that the view
 * model holds to perform navigation. Because the view model is also a BookClickListener and
 * UploadDataListener, adapters and bindings can pass events straight to it, and it forwards them
 * to router calls.
 */
package com.garvedex.abook.presentation.books

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.presentation.books.common.BookClickListener
import com.garvedex.abook.presentation.books.common.UploadDataListener
import com.garvedex.core.presentation.fragment.BaseViewModel

interface BooksContract {
    interface ViewModel: BaseViewModel, BookClickListener, UploadDataListener {
        val router: Router
        val genres: LiveData<List<Genre>>
        val latestBooks: LiveData<PagedList<Book>>
        val topBooks: LiveData<PagedList<Book>>
        val readingBooks: LiveData<PagedList<Book>>
        val readingNowBooks: LiveData<PagedList<Book>>
        val ratingBooks: LiveData<PagedList<Book>>
        val showedBooks: LiveData<PagedList<Book>>
        val downloadedBooks: LiveData<PagedList<Book>>
        val seriesBooks: LiveData<PagedList<BookSeries>>
        val subscribed: LiveData<Boolean>
        /**
         * Unlike the other properties, this one is mutable, so code holding the interface can
         * write the upload state as well as observe it.
         */
        val uploadDataState: MutableLiveData<Boolean>

        fun onSupportBannerClick()

        fun onRandomBookBannerClick()

        fun onClick(source: Category)

        fun onBookSeriesSelectedPhone(series: BookSeries)
    }

    interface Router {
        /**
         * Must be given the host activity before any navigate call, since navigation needs an
         * activity to act on.
         */
        fun setupActivity(activity: AppCompatActivity)
        fun navigateToBooksList(title: String, source: BookSourceStrategy)
        /**
         * Overload of the method above that takes the title as a string resource id instead of a
         * ready string.
         */
        fun navigateToBooksList(@StringRes titleRes: Int, source: BookSourceStrategy)
        fun navigateToDonate()
        fun navigateToBook(id: Long, playing: Boolean)
        fun navigateToSubscription()
        fun navigateToBookSeries()
        fun showBookPreviewDialog(book: Book)
    }

}
