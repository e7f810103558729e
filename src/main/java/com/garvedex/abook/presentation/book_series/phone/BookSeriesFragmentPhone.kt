/*
 * Shows book series in a vertical list on phones and sends taps to the view model's phone handler.
 * After the base setup, it binds the view model and sets the toolbar title. It then builds the
 * list's layout manager from the RecyclerView's width and only after that calls observeData,
 * waiting for a layout pass if the width is not known yet. A search flag in the arguments puts the
 * toolbar into search mode; otherwise search is hidden.
 */
package com.garvedex.abook.presentation.book_series.phone

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.presentation.book_series.BookSeriesFragment
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentBookSeriesPhoneBinding

class BookSeriesFragmentPhone: BookSeriesFragment<FragmentBookSeriesPhoneBinding>() {

    companion object {
        private const val KEY_IS_SEARCH = "key:start_mode:search"

        /**
         * Later code only checks whether the key is present, so the stored true value is never
         * read.
         */
        fun newInstanceSearchState(): BookSeriesFragmentPhone {
            return BookSeriesFragmentPhone().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_SEARCH, true)
                }
            }
        }
    }

    override val seriesAdapter by lazy { BookSeriesAdapter(RecyclerView.VERTICAL, viewModel::onBookSeriesClickPhone) }

    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)
        binding.viewModel = viewModel
        toolbarListener.setTitle(getString(R.string.book_series))
        setupListRecycle()

        val arg = arguments
        // A fragment created without arguments, or whose arguments lack the key, takes the
        // non-search branch.
        if (arg != null && arg.containsKey(KEY_IS_SEARCH)) {
            searchListener.showHideSearchIcon(true)
            toolbarListener.showHideLeftButton(false)
            toolbarListener.showHideTitle(false)
            toolbarListener.activateSearch()
        } else {
            searchListener.hideSearch()
        }
    }

    private fun setupListRecycle() {
        // getLayoutManager needs a real width, so a list that is not laid out waits for its first
        // layout change. The listener removes itself, so that path runs once.
        if (ViewCompat.isLaidOut(binding.rvBookSeries) && !binding.rvBookSeries.isLayoutRequested) {
            if (binding.rvBookSeries.layoutManager == null) {
                binding.rvBookSeries.layoutManager = getLayoutManager(binding.rvBookSeries.width)
            }
            observeData()
        } else {
            binding.rvBookSeries.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    if (binding.rvBookSeries.layoutManager == null) {
                        binding.rvBookSeries.layoutManager = getLayoutManager(binding.rvBookSeries.width)
                    }
                    observeData()
                }
            })
        }
    }
}
