/*
 * Shows the bookmark list through data binding, with a BookmarkAdapter whose item clicks go to the
 * view model, and deletes selected bookmarks after the user confirms in a dialog. The selection
 * tracker is attached to the RecyclerView only after a 200 ms post, and the adapter is then
 * redrawn. The observer sets the empty-list message whenever the paged list arrives null or empty.
 */
package com.garvedex.abook.presentation.bookmarks

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.presentation.bookmarks.common.BookmarkAdapter
import com.garvedex.abook.presentation.common.SelectableFragment
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentBookmarksBinding

import org.kodein.di.generic.instance

class BookmarksFragment :
    SelectableFragment<FragmentBookmarksBinding>() {

    /**
     * Built with this fragment so that the injected view model is scoped to it.
     */
    override val viewModelModule = BookmarksViewModelModule.get(this)

    override val viewModel: BookmarksContract.ViewModel by instance()

    /**
     * Lazy, so the adapter is first built when it is read, from the injected view model.
     */
    override val adapter by lazy { BookmarkAdapter(viewModel) }

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.adapter = adapter
        // Initialise the selection tracker after a short delay
        binding.rvBookmarks.postDelayed({
            // Looks the view up again because the fragment's view may be gone by the time the
            // delayed action runs; the safe calls then skip the setup.
            view?.findViewById<RecyclerView>(R.id.rvBookmarks)?.run {
                initTracker(this)
                this@BookmarksFragment.adapter.notifyDataSetChanged()
            }
        }, 200)

        viewModel.bookmarks.observe(viewLifecycleOwner, Observer { list ->
            if (list == null || list.isEmpty()) {
                view!!.findViewById<TextView>(R.id.tvMessage)!!.apply {
                    // Fills the generic empty-list template with the word for bookmarks.
                    text = getString(R.string.book_list_empty_message, getString(R.string.bookmarks))
                }
            }
        })
    }

    override fun showRemoveDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.QuestionAlertDialog).apply {
            setMessage(resources.getString(R.string.remove_selected_bookmarks))
            // Copies the selected ids before clearing the selection, so the removal still gets the
            // ids the user chose; the selection toolbar is hidden afterwards.
            setPositiveButton(resources.getString(R.string.positive_dialog_button)) { dialog, id ->
                tracker.selection?.toList().run {
                    tracker.clearSelection()
                    viewModel.removeSelectedBookmarks(this!!)
                    toolbarListener?.hideSelectionToolbar()
                }
            }
            // A null listener means the negative button only closes the dialog.
            setNegativeButton(resources.getString(R.string.negative_dialog_button), null)
        }
        builder.show()
    }
}
