/*
 * Phone screen for selections: a tab pager whose pages and page-change listener come from
 * TabAdapter, bound through data binding to a view model that Kodein injects from SelectionModule.
 * onAttach takes the host activity as the ToolbarListener, and viewCreated later uses it to set
 * the title. The first tab is reported to the adapter by hand after a short delay.
 */
package com.garvedex.abook.presentation.selections.phone

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentSelectionsBinding
import com.garvedex.abook.presentation.selections.SelectionFragment
import com.garvedex.abook.presentation.selections.SelectionModule
import com.garvedex.abook.presentation.selections.SelectionsContract
import com.garvedex.abook.presentation.selections.common.TabAdapter
import kotlinx.android.synthetic.main.fragment_selections.*
import org.kodein.di.generic.instance

class SelectionsFragmentPhone : SelectionFragment<FragmentSelectionsBinding>() {

    override val viewModelModule = SelectionModule.get(this)
    override val viewModel: SelectionsContract.ViewModel by instance()
    /**
     * Set in onAttach by casting the host activity, so an activity that does not implement
     * ToolbarListener fails there with a ClassCastException.
     */
    private lateinit var toolbarListener: ToolbarListener
    /**
     * Lazy, so it is built once per fragment instance, on first use in viewCreated.
     */
    private val adapter: TabAdapter by lazy {
        TabAdapter.newInstance(
            this,
            childFragmentManager
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        toolbarListener = activity as ToolbarListener
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        toolbarListener.setTitle(getString(R.string.selections))
        binding.viewModel = viewModel
        binding.adapter = adapter
        vpSelections.addOnPageChangeListener(adapter.onPageChangeListener)
        // The page-change listener only reports changes, so the first page is announced to the
        // adapter 200 ms after posting.
        vpSelections.postDelayed({
            adapter.onPageSelected(0)
        }, 200)
    }
}
