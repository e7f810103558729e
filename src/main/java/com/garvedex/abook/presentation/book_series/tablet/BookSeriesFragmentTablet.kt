/*
 * Shows book series on tablets, with its own back and search buttons and a label for the selected
 * series. The shared toolbar is hidden while the fragment is resumed. Taps go to the view model's
 * tablet handler. Unlike the phone version, observeData runs at once, while the layout manager may
 * be attached later, once the list has a width.
 */
package com.garvedex.abook.presentation.book_series.tablet

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.presentation.book_series.BookSeriesFragment
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter
import com.garvedex.abook.presentation.main.databinding.FragmentBookSeriesTabletBinding

class BookSeriesFragmentTablet : BookSeriesFragment<FragmentBookSeriesTabletBinding>() {

    override val seriesAdapter by lazy { BookSeriesAdapter(RecyclerView.VERTICAL, viewModel::onBookSeriesClickTablet) }

    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.imvBack.setOnClickListener { activity?.onBackPressed() }
        binding.imvSearch.setOnClickListener { viewModel.onGoToSearchClick() }
        viewModel.selectedBookSeriesLD.observe(viewLifecycleOwner, Observer<String> { binding.tvSelectedSeriesTitle.text = it })
        setupListRecycle()
        // This can run before any layout manager is set, because the deferred branch in
        // setupListRecycle attaches one only after a layout change.
        observeData()
    }

    private fun setupListRecycle() {
        if (ViewCompat.isLaidOut(binding.rvBookSeries) && !binding.rvBookSeries.isLayoutRequested) {
            binding.rvBookSeries.layoutManager = getLayoutManager(binding.rvBookSeries.width)
        } else {
            binding.rvBookSeries.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    binding.rvBookSeries.layoutManager = getLayoutManager(binding.rvBookSeries.width)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        toolbarListener.hideToolbar()
    }

    /**
     * The shared toolbar is hidden only between onResume and onPause, and it is restored before
     * the base pause runs.
     */
    override fun onPause() {
        toolbarListener.showToolbar()
        super.onPause()
    }
}
