/*
 * Feeds the book list screen from one source strategy: setting source re-queries the paged books
 * and recomputes the empty-state message. User actions refresh, toggle favorites, remove books
 * from a category, or navigate through the router. Both derived streams map from source and emit
 * nothing until it holds a value, so source must be set first.
 */
package com.garvedex.abook.presentation.booksList

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.BookCategoryStrategy
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import com.garvedex.networkmanager.NetworkManager

class BooksListViewModel(
    private val router: BooksListContract.Router,
    private val resources: Resources,
    private val bookUseCase: BookUseCase,
    private val networkManager: NetworkManager
) : BaseViewModelImpl(), BooksListContract.ViewModel {

    override val source = MutableLiveData<BookSourceStrategy>()
    /**
     * switchMap drops the previous strategy's paged list and observes a new one each time source
     * changes, so only the latest strategy's books reach observers.
     */
    override val books: LiveData<PagedList<Book>> = source.switchMap {
        bookUseCase.getBookFromSource(it)
    }
    /**
     * The message is resolved against the injected resources, and a null source value maps to an
     * empty string rather than null.
     */
    override val emptyMessage: LiveData<String> = Transformations.map(source) {
        it?.getEmptyMessage(resources) ?: ""
    }
    override val uploadDataState = MutableLiveData(false)

    override fun onRefresh() {
        source.value?.let { bookUseCase.updateBooksFromSource(it) }
    }

    override fun onClickByStar(book: Book) {
        // The flag is flipped on the same Book instance in place before it goes to the use case,
        // so the list item already shows the new state.
        book.apply { favorite = !favorite }
            .let {
                bookUseCase.setBookFavoritesState(it)
            }
    }

    override fun onClick(id: Long) {
        router.navigateToBook(id, false)
    }

    override fun onLongClick(book: Book) {
    }

    override fun removeSelectedBooks(booksIds: List<Long>) {
        // The category is read only when the current strategy is a BookCategoryStrategy.
        val category = (source.value as? BookCategoryStrategy)?.category
        bookUseCase.removeBooksFromCategory(booksIds, category!!)
    }

    override fun onUpload() {
        uploadDataState.value = true
    }
}
