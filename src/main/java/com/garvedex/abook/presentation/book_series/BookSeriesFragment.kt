/*
 * Base fragment for the book-series grid; newInstance picks the phone or tablet subclass from a
 * shared setting. It takes toolbar and search hooks from the host on attach, binds the subclass's
 * adapter once the view exists and wires the host's search box to the view model. observeData
 * feeds paged series to the adapter, toggles the spinner and empty view, then asks for a refresh.
 */
package com.garvedex.abook.presentation.book_series

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.book_series.phone.BookSeriesFragmentPhone
import com.garvedex.abook.presentation.book_series.tablet.BookSeriesFragmentTablet
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter
import com.garvedex.abook.presentation.main.R
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

abstract class BookSeriesFragment<B : ViewDataBinding> : BaseFragment<B>() {

    override val viewModel: BookSeriesContract.ViewModel by instance<BookSeriesContract.ViewModel>()

    override val viewModelModule: Kodein.Module = BookSeriesModule.get(this)

    /**
     * Looked up in the current view on each read, so a view recreated from the back stack is used.
     */
    val emptyView: View? get() = view?.findViewById<View>(R.id.empty_view)
    val progressBarView: View? get() = view?.findViewById<View>(R.id.progress_bar)

    protected lateinit var searchListener: SearchListener


    protected lateinit var toolbarListener: ToolbarListener
    abstract val seriesAdapter: BookSeriesAdapter


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host implements ToolbarListener and
        // SearchListener.
        this.toolbarListener = context as ToolbarListener
        this.searchListener = context as SearchListener

    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        toolbarListener.showHideLeftButton(true)
        searchListener.showHideSearchIcon(true)
        view?.findViewById<RecyclerView>(R.id.rv_book_series)?.adapter = seriesAdapter
        if (this::searchListener.isInitialized) {
            subscribeToSearch()
        }
    }

    protected fun getLayoutManager(recycleWidth: Int): GridLayoutManager {
        // Columns are how many item-plus-spacing widths fit in the recycler width, rounded down;
        // 1000 px over 300 px per item gives 3, and a width smaller than one item gives 0, which
        // falls back to 1.
        val numberOfColumns = recycleWidth / (resources.getDimensionPixelOffset(R.dimen.list_item_book_width) + resources.getDimensionPixelOffset(R.dimen.default_spacing_6dp))
        return GridLayoutManager(requireContext(), if (numberOfColumns > 0) numberOfColumns else 1)
    }

    fun observeData() {
        viewModel.bookSeries.observe(viewLifecycleOwner, Observer { items ->
            seriesAdapter.submitList(items)
            // A null list leaves the empty view and the spinner as they are.
            items?.let {
                progressBarView?.visibility = View.GONE
                emptyView?.visibility =
                    if (items.isEmpty()) View.VISIBLE else View.GONE
            }
        })

        viewModel.onRefresh()
    }

    /**
     * Last text acted on; a change equal to it ignoring case is ignored, so the capitalized text
     * pushed back through setQuery does not search again if it fires this listener.
     */
    private var query = ""
    open fun subscribeToSearch() {
        searchListener.setOnSearchClickListener {
            toolbarListener.showHideLeftButton(false)
            toolbarListener.showHideTitle(false)
        }
        searchListener.setOnCloseListener {
            viewModel.clearSearch()
            searchListener.clearFocus()
            toolbarListener.showHideLeftButton(true)
            toolbarListener.showHideTitle(true)
            toolbarListener.setTitle(getString(R.string.book_series))
            false
        }
        searchListener.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // With query "tol", a change to "Tol" returns here; null never matches, so it goes
                // on and resets query to empty.
                if (newText?.toLowerCase() == query.toLowerCase()) {
                    return true
                }
                query = newText ?: ""
                if (newText != null && newText != "") {
                    toolbarListener.setTitle(newText)
                    searchListener.setQuery(newText.capitalize())
                    // Title and box show the untrimmed text, while the view model is searched with
                    // surrounding spaces trimmed.
                    viewModel.searchBookSeries(newText.trim())
                } else {
                    // Empty or null text ends the search: the box loses focus and the view model's
                    // search is cleared.
                    searchListener.clearFocus()
                    viewModel.clearSearch()
                }
                return true
            }
        })
    }

    override fun onDestroyView() {
        // Reverts what the search handlers changed on the shared host toolbar, leaving no active
        // search, the left button and title visible and the book-series title set.
        viewModel.clearSearch()
        searchListener.hideSearch()
        searchListener.clearFocus()
        toolbarListener.showHideLeftButton(true)
        toolbarListener.showHideTitle(true)
        toolbarListener.setTitle(getString(R.string.book_series))
        super.onDestroyView()
    }

    companion object {
        fun newInstance(activity: AppCompatActivity): BookSeriesFragment<out ViewDataBinding> {
            // A true isNeedUseVerticalUI picks the phone layout; otherwise the tablet one is used.
            return if (AppSharedSettings(activity).isNeedUseVerticalUI()) {
                BookSeriesFragmentPhone()
            } else {
                BookSeriesFragmentTablet()
            }
        }
    }
}
