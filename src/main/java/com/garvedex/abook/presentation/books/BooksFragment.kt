/*
 * Hosts the books home screen: it gets its view model from Kodein through a module built from this
 * fragment, creates one adapter per book category, and hands them with the view model to the
 * data-binding layout. Adapters are lazy, so each is built on first access in viewCreated, after
 * the view model can be resolved. onAttach stores the host activity as toolbar and search
 * listeners, which viewCreated and onResume then use. The screen also loads a banner ad once its
 * view exists.
 */
package com.garvedex.abook.presentation.books

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter
import com.garvedex.abook.presentation.books.common.BooksAdapter
import com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter
import com.garvedex.abook.presentation.books.common.ReadingBooksAdapter
import com.garvedex.abook.presentation.books.common.ReadingNowAdapter
import com.garvedex.abook.presentation.books.common.setBooksAdapter
import com.garvedex.abook.presentation.books.common.setVisibilityBooksCategory
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentBooksBinding
import com.garvedex.core.presentation.fragment.BaseFragment

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class BooksFragment : BaseFragment<FragmentBooksBinding>() {
    /**
     * Built from this fragment when the instance is constructed, and the injected viewModel below
     * resolves from it.
     */
    override val viewModelModule: Kodein.Module = BooksViewModelModule.get(this)
    override val viewModel by instance<BooksContract.ViewModel>()
    /**
     * Several categories use the same BooksAdapter class but separate instances, because each
     * RecyclerView needs its own adapter.
     */
    private val ratingBooksAdapter by lazy { BooksAdapter(viewModel) }
    private val readingBooksAdapter by lazy { ReadingBooksAdapter(viewModel) }
    private val showedBooksAdapter by lazy { BooksAdapter(viewModel) }
    /**
     * Besides the click listener, this adapter receives the subscribed LiveData and this fragment.
     */
    private val downloadedBooksAdapter by lazy { DownloadedBooksAdapter(viewModel, viewModel.subscribed, this) }
    private val topBooksAdapter by lazy { BooksAdapter(viewModel) }
    private val latestBooksAdapter by lazy { BooksAdapter(viewModel) }
    private val readingNowAdapter by lazy { ReadingNowAdapter(viewModel) }
    /**
     * A method reference, so a tap on a series calls onBookSeriesSelectedPhone directly with that
     * series.
     */
    private val bookSeriesAdapter by lazy { BookSeriesAdapter(RecyclerView.HORIZONTAL, viewModel::onBookSeriesSelectedPhone) }
    private lateinit var toolbarListener: ToolbarListener
    private lateinit var searchListener: SearchListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as casts throw ClassCastException unless the host activity implements both
        // ToolbarListener and SearchListener.
        toolbarListener = activity as ToolbarListener
        searchListener = activity as SearchListener
    }

    @SuppressLint("MissingPermission")
    override fun viewCreated(savedInstanceState: Bundle?) {
        // Runs first, so the router has its activity before any binding or click can trigger
        // navigation.
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        toolbarListener.setTitle(getString(R.string.books))
        toolbarListener.showHideLeftButton(false)
        binding.viewModel = viewModel
        binding.readingNowAdapter = readingNowAdapter
        // The generated binding only stores readingNowAdapter, so the carousel is fed here.
        binding.cvReadingNowBooks.cvListAdapter = readingNowAdapter
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        // Each emission updates the carousel's visibility and its list.
        viewModel.readingNowBooks.observe(viewLifecycleOwner, Observer {
            setVisibilityBooksCategory(binding.cvReadingNowBooks, viewModel.readingNowBooks)
            setBooksAdapter(binding.cvReadingNowBooks, viewModel.readingNowBooks, null)
        })
        binding.latestBooksAdapter = latestBooksAdapter
        binding.topBooksAdapter = topBooksAdapter
        binding.readingBooksAdapter = readingBooksAdapter
        binding.ratingBooksAdapter = ratingBooksAdapter
        binding.showedBooksAdapter = showedBooksAdapter
        binding.downloadedBooksAdapter = downloadedBooksAdapter
        // The view model also takes upload events from the layout.
        binding.uploadDataListener = viewModel
        binding.bookSeriesAdapter = bookSeriesAdapter

        viewModel.genres.observe(this, Observer<List<Genre>> {
        })

        // Initialization runs before the request is built, and requireView succeeds here because
        // the view already exists; the layout must contain an AdView with id banner.
        MobileAds.initialize(requireActivity().applicationContext)
        val adRequest = AdRequest.Builder().build()
        requireView().findViewById<AdView>(R.id.banner).loadAd(adRequest)

    }

    override fun onResume() {
        super.onResume()
        // Called on every resume rather than once, so the toolbar is shown each time the screen
        // returns to the foreground.
        toolbarListener.showToolbar()
    }
}
