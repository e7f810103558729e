/*
 * Tablet selections screen with the same injected view model, tab pager and first-tab announcement
 * as the phone screen. It also hides the shared toolbar and uses its own search icon. Names
 * reported through SelectionDetailSelectCallback land in tvDetail. A search click sends that text
 * to the author search or the reader search, depending on the pager's current page.
 */
package com.garvedex.abook.presentation.selections.tablet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentSelectionsTabletBinding
import com.garvedex.abook.presentation.selections.SelectionFragment
import com.garvedex.abook.presentation.selections.SelectionModule
import com.garvedex.abook.presentation.selections.SelectionsContract
import com.garvedex.abook.presentation.selections.common.TabAdapter
import kotlinx.android.synthetic.main.fragment_selections_tablet.*
import org.kodein.di.generic.instance

class SelectionFragmentTablet : SelectionFragment<FragmentSelectionsTabletBinding>(), SelectionDetailSelectCallback {
    private lateinit var toolbarListener: ToolbarListener
    override val viewModelModule = SelectionModule.get(this)
    override val viewModel: SelectionsContract.ViewModel by instance()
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
        vpSelections.postDelayed({
            adapter.onPageSelected(0)
        }, 200)
        // Hidden here and again in onResume, so the toolbar stays hidden when the fragment comes
        // back into view.
        toolbarListener.hideToolbar()
        binding.imvSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Page 0 runs the author search and any other page runs the reader search; for
                // example, on page 1 the same text goes to searchReadersClick.
                if (binding.vpSelections.currentItem == 0) {
                    // Null text is passed as an empty string, so the search methods always get a
                    // non-null query.
                    viewModel.searchAuthorsClick(binding.tvDetail.text?.toString() ?: "")
                } else {
                    viewModel.searchReadersClick(binding.tvDetail.text?.toString() ?: "")
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        toolbarListener.hideToolbar()
    }

    /**
     * Each call replaces the shown name, and the next search click sends that name.
     */
    override fun onSelected(name: String) {
        binding.tvDetail.text = name
    }
}
