/*
 * Holds the reader source strategy and derives the paged readers from it with switchMap. Each new
 * source replaces the previous list with readersUseCase.getReaders for that source. Reader clicks,
 * searches and clearing are turned into router navigation, and clicks also post a one-shot
 * selection event.
 */
package com.garvedex.abook.presentation.readers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.reader.ReaderUseCase
import com.garvedex.abook.presentation.utils.SingleEventLD
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class ReadersViewModel(
        override val router: ReadersContract.Router,
        private val readersUseCase: ReaderUseCase
) : BaseViewModelImpl(), ReadersContract.ViewModel {

    override val source = MutableLiveData<ReaderSourceStrategy>()
    override val selectResult = MutableLiveData<SingleEventLD<String>>()

    override val readers: LiveData<PagedList<Reader>> = Transformations.switchMap(source) {
        readersUseCase.getReaders(it)
    }

    /**
     * The selection event is posted before navigation, and postValue delivers it on the main
     * thread later. This screen is then popped, and a books list opens for the reader with search
     * hidden.
     */
    override fun onClick(readerName: String, readerId: Long) {
        selectResult.postValue(SingleEventLD(readerName))
        router.popLastFragment()
        router.navigateToBooksList(
                readerName,
                ReaderStrategy(readerId, readerName),
                true
        )
    }

    override fun search(searchValue: String) {
        router.navigateToSearchReaders(searchValue)
    }

    override fun clearSearch() {
        router.navigateToCollectionsFragment()
    }
}
