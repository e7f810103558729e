/*
 * Shows a grid of books for one source strategy, with a title and a back-button flag, all read
 * from the fragment arguments. The type of the strategy decides whether the toolbar and search
 * icon are shown, and this is applied at creation, on every resume and when the view is destroyed.
 * The readOnly flag of the strategy is passed to the adapter and decides whether selection
 * tracking is set up. Once the view exists, the strategy is handed to the view model, and the
 * number of columns is computed after the RecyclerView has been laid out. Removing selected books
 * goes through a confirmation dialog that passes the selected ids to the view model.
 */
package com.garvedex.abook.presentation.booksList

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.core.utils.offAnimation
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSearchStrategyActive
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.ReaderStrategy
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.booksList.common.BooksListAdapter
import com.garvedex.abook.presentation.common.SelectableFragment
import com.garvedex.abook.presentation.common.booleanArg
import com.garvedex.abook.presentation.common.parcelableArg
import com.garvedex.abook.presentation.common.stringArg
import com.garvedex.abook.presentation.common.weak
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentBooksListBinding
import com.garvedex.abook.presentation.selections.tablet.SelectionDetailSelectCallback
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class BooksListFragment : SelectableFragment<FragmentBooksListBinding>() {

    override val viewModelModule: Kodein.Module = BooksListViewModelModule.get(this)

    override val viewModel by instance<BooksListContract.ViewModel>()

    private var selectionListener: SelectionDetailSelectCallback? by weak()

    private var searchListener: SearchListener? by weak()

    private val categoryName: String by stringArg(ARG_BOOKS_CATEGORY_NAME)

    private val source: BookSourceStrategy by parcelableArg<BookSourceStrategy>(
        key = ARG_SOURCE
    )
    private val needBack: Boolean by booleanArg(ARG_BACK_BUTTON)

    /**
     * The adapter is lazy so the source argument is read only on first use, after the arguments
     * have been set; the flag it gets is true for sources that are not read-only.
     */
    override val adapter by lazy {
        BooksListAdapter(
            viewModel,
            !source.readOnly
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement both callbacks, or these casts throw
        // ClassCastException on attach.
        selectionListener = context as SelectionDetailSelectCallback
        searchListener = context as SearchListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (source is GenreStrategyTablet || source is BookSeriesStrategyTablet) {
            toolbarListener?.hideToolbar()
        }
        // Author and reader lists hide the toolbar only when the vertical UI setting is off, while
        // the tablet genre and series lists hide it in every case.
        if (!AppSharedSettings(requireContext()).isNeedUseVerticalUI() && (source is AuthorStrategy || source is ReaderStrategy)) {
            toolbarListener?.hideToolbar()
        }
        if (source is BookSeriesStrategy || source is BookSeriesStrategyTablet) {
            searchListener?.showHideSearchIcon(false)
        }
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        drawToolbarState()

        binding.viewModel = viewModel
        binding.uploadDataListener = viewModel
        binding.rvBooks.adapter = adapter

        // Selection tracking is set up only for sources that are not read-only.
        if (!source.readOnly) {
            initTracker(requireView().findViewById(R.id.rvBooks))
        }
        viewModel.source.value = source
        setupListRecycle()
    }

    private fun drawToolbarState() {
        toolbarListener?.run {
            setTitle(categoryName)
            showHideLeftButton(needBack)
            searchListener?.run {
                // When search is not showing, the back button stays hidden whatever needBack says.
                if (!isShowed) {
                    showHideLeftButton(false)
                }
            }
        }
    }

    private fun setupListRecycle() {
        binding.rvBooks.offAnimation()
        // The span count is computed inside post so it runs after layout, once rvBooks has a real
        // width.
        binding.rvBooks.post {
            // This skips the setup if the fragment was detached before the posted block ran.
            if (!isDetached) {
                val rvBooks = binding.rvBooks
                // Integer division counts how many item widths fit in the width left after
                // spacing; for example, (1080 - 72) / 300 gives 3 columns.
                val possibleCount =
                    (rvBooks.width - resources.getDimensionPixelOffset(R.dimen.default_spacing_24dp)) /
                            resources.getDimensionPixelOffset(R.dimen.list_item_book_width)

                // A list narrower than the spacing plus one item gives 0 or less, so at least one
                // column is kept.
                val spanCount = if (possibleCount <= 0) 1 else possibleCount
                val layoutManager =
                    GridLayoutManager(requireContext(), spanCount)
                binding.rvBooks.layoutManager = layoutManager
            }
        }
    }

    override fun onResume() {
        super.onResume()
        selectionListener?.onSelected(categoryName)
        // This applies the same hide rule as onCreate and shows the toolbar for every other
        // source.
        if ((source is GenreStrategyTablet || source is BookSeriesStrategyTablet)
            || (!AppSharedSettings(requireContext()).isNeedUseVerticalUI() &&
                    (source is AuthorStrategy || source is ReaderStrategy))
        ) {
            toolbarListener?.hideToolbar()
        } else {
            toolbarListener?.showToolbar()
        }

        if (source is BookSearchStrategyActive) {
            toolbarListener?.activateSearch()
        }

        // A missing search listener counts as showing, so only a search listener whose isShowed is
        // false forces the back button off.
        if (searchListener?.isShowed != false) {
            val needBack: Boolean = requireNotNull(arguments).getBoolean(ARG_BACK_BUTTON)
            toolbarListener?.showHideLeftButton(needBack)
        } else {
            toolbarListener?.showHideLeftButton(false)
        }
    }

    override fun onDestroyView() {
        // The tablet genre and series lists hid the toolbar, so it is shown again before the view
        // goes away.
        if (source is GenreStrategyTablet || source is BookSeriesStrategyTablet) {
            toolbarListener?.showToolbar()
        }
        super.onDestroyView()
    }

    override fun showRemoveDialog() {
        AlertDialog.Builder(requireContext(), R.style.QuestionAlertDialog)
            .setMessage(resources.getString(R.string.remove_selected_books))
            .setPositiveButton(resources.getString(R.string.positive_dialog_button)) { _, _ ->
                val items = tracker.selection?.toList()
                // The selection is copied before it is cleared, so the view model still gets the
                // chosen ids.
                tracker.clearSelection()
                viewModel.removeSelectedBooks(items!!)
                toolbarListener?.hideSelectionToolbar()
            }
            .setNegativeButton(resources.getString(R.string.negative_dialog_button), null)
            .show()
    }

    companion object {
        private const val ARG_BOOKS_CATEGORY_NAME = "arg_books_category_name"
        private const val ARG_SOURCE = "arg_data_source"
        private const val ARG_BACK_BUTTON = "arg_back_button"

        /**
         * Packs the title, the parcelable strategy and the back flag into the arguments that the
         * delegated properties read; needBack defaults to true.
         */
        fun newInstance(
            categoryName: String,
            strategy: BookSourceStrategy,
            needBack: Boolean = true
        ) =
            BooksListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BOOKS_CATEGORY_NAME, categoryName)
                    putParcelable(ARG_SOURCE, strategy)
                    putBoolean(ARG_BACK_BUTTON, needBack)
                }
            }
    }
}
