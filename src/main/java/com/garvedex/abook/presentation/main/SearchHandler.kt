/*
 * Connects a SearchView to the toolbar and the router. Opening search hides the title and left
 * button. Closing it restores the title, and restores the left button only when isShowLeft is
 * true. A text change that differs case-insensitively from the stored query replaces it. Non-empty
 * text also becomes the toolbar title and navigates to the book list with the trimmed text and a
 * BookSearchStrategy. No listeners exist until attachTo is called.
 */
package com.garvedex.abook.presentation.main

import android.util.Log
import android.view.View

import androidx.appcompat.widget.SearchView

import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSearchStrategy
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener

class SearchHandler(
    private val toolbarListener: ToolbarListener,
    private val searchListener: SearchListener,
    private val router: MainRouter,
    private val isShowLeft: Boolean = true
) {

    /**
     * Holds the last text seen by onQueryTextChange. It starts empty, so an initial empty change
     * returns early.
     */
    private var query = ""

    fun attachTo(view: SearchView) {
        view.setOnSearchClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toolbarListener.showHideTitle(false)
                toolbarListener.showHideLeftButton(false)
            }
        })

        view.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                toolbarListener.showHideTitle(true)
                if (isShowLeft) {
                    toolbarListener.showHideLeftButton(true)
                }
                // Returning false leaves SearchView's default close handling in place.
                return false
            }
        })
        view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                Log.d("myLog", "onQueryTextSubmit")
                // Submitting does nothing extra here, and navigation happens only on text changes.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Log.d("myLog", "onQueryTextChange: $newText")
                // Duplicates are checked case-insensitively. After "Rock", a change to "rock"
                // returns here with no new navigation.
                if (newText.toLowerCase() == query.toLowerCase()) return true
                if (newText != "") {
                    query = newText
                    if (newText != "") {
                        toolbarListener.setTitle(newText)
                    }
                    // Example: " fantasy " navigates with "fantasy" for both the query and the
                    // strategy, while the title and stored query keep the untrimmed text.
                    router.navigateToBooksList(newText.trim(), BookSearchStrategy(newText.trim()))
                } else {
                    query = newText
                    if (newText != "") {
                        view.setQuery(newText.capitalize(), false)
                        toolbarListener.setTitle(newText)
                    }
                }

                return true
            }
        })
    }
}
