/*
 * Backs the books home screen by exposing paged book lists, book series, genres and the
 * subscription state as LiveData, and by turning the view's clicks into router navigation calls.
 * Each list is obtained once, when the object is built, from BookUseCase with a category strategy,
 * or from the series and genre use cases. On the first construction ever, recorded in AppMemory,
 * it also starts a background refresh of series data. Work that may block runs in the scope from
 * getIoScope(), and it switches back to the main dispatcher before touching the router.
 */
package com.garvedex.abook.presentation.books

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.use_case.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.BookCategoryStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BooksViewModel(
    override val router: BooksContract.Router,
    private val bookUseCase: BookUseCase,
    private val genreUseCase: GenreUseCase,
    private val billingManager: BillingManager,
    private val bookSeriesUseCase: BookSeriesUseCase,
    private val appMemory: AppMemory
) : BaseViewModelImpl(),
    BooksContract.ViewModel {

    /**
     * The liveData builder runs its block only once an observer makes it active, so the purchase
     * check happens lazily and emits a single value.
     */
    override val subscribed: LiveData<Boolean> = liveData {
        emit(billingManager.isProductPurchased())
    }

    init {
        // A missing or non-boolean stored value counts as the first launch
        val isFirstLaunch = appMemory.get(IS_FIRST_BOOK_VIEW_MODEL_LAUNCH_KEY).let {
            (it !is Boolean || it)
        }
        // The flag is stored as false before the refresh is launched, so later constructions skip
        // the refresh even if this update is still running or fails.
        if (isFirstLaunch) {
            appMemory[IS_FIRST_BOOK_VIEW_MODEL_LAUNCH_KEY] = false
            getIoScope().launch {
                bookSeriesUseCase.updateData()
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so these sources are requested after the init
     * block has already launched the series refresh.
     */
    override val latestBooks: LiveData<PagedList<Book>> = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.LATEST))
    override val topBooks: LiveData<PagedList<Book>> = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.TOP))
    override val readingBooks: LiveData<PagedList<Book>> = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.READING))
    override val readingNowBooks: LiveData<PagedList<Book>> = bookUseCase.getReadingNowBooks()
    override val ratingBooks: LiveData<PagedList<Book>> = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.POPULARS))
    override val showedBooks: LiveData<PagedList<Book>> = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.SHOWED))
    override val downloadedBooks: LiveData<PagedList<Book>> = bookUseCase
        .getBookFromSource(BookCategoryStrategy(Category.DOWNLOADED))
    override val seriesBooks: LiveData<PagedList<BookSeries>> = bookSeriesUseCase.getSeriesBooks()

    /**
     * Starts as false, and onUpload switches it to true for observers.
     */
    override val uploadDataState: MutableLiveData<Boolean> = MutableLiveData(false)

    override val genres: LiveData<List<Genre>> = genreUseCase.getGenreList()

    /**
     * This flips the flag on the same Book instance before persisting it, so any list still
     * holding that object shows the new state at once.
     */
    override fun onClickByStar(book: Book) {
        book.favorite = !book.favorite
        bookUseCase.setBookFavoritesState(book)
    }

    override fun onLongClick(book: Book) {
        router.showBookPreviewDialog(book)
    }

    /**
     * An id of -1 marks the subscription entry rather than a real book: -1 opens the subscription
     * screen, while an id such as 42 opens book 42.
     */
    override fun onClick(id: Long) {
        if (id == -1L) {
            router.navigateToSubscription()
        } else {
            router.navigateToBook(id, false)
        }
    }

    /**
     * BOOK_SERIES has its own screen, and every other category opens the generic list titled by
     * its titleRes with a new strategy for that category.
     */
    override fun onClick(source: Category) {
        when (source) {
            Category.BOOK_SERIES -> {
                router.navigateToBookSeries()
            }
            else -> {
                router.navigateToBooksList(
                    source.titleRes,
                    BookCategoryStrategy(source)
                )
            }
        }
    }


    /**
     * The list title here is the series name string, and the strategy carries both the series id
     * and its name.
     */
    override fun onBookSeriesSelectedPhone(series: BookSeries) {
        router.navigateToBooksList(series.name, BookSeriesStrategy(series.id, series.name))
    }

    override fun onUpload() {
        uploadDataState.value = true
    }

    override fun onSupportBannerClick() {
        router.navigateToDonate()
    }

    /**
     * getRandomBook may return null, and in that case no navigation happens.
     */
    override fun onRandomBookBannerClick() {
        getIoScope().launch {
            val randomId = bookUseCase.getRandomBook()
            randomId?.let {
                // Router calls are made on the main dispatcher because the lookup runs in the
                // scope from getIoScope().
                withContext(Dispatchers.Main) {
                    router.navigateToBook(it, false)
                }
            }
        }
    }

    companion object {
        /**
         * This key names the AppMemory entry that records whether the first-launch refresh has
         * already been started.
         */
        private const val IS_FIRST_BOOK_VIEW_MODEL_LAUNCH_KEY = "IS_FIRST_BOOK_VIEW_MODEL_LAUNCH"
    }

}
