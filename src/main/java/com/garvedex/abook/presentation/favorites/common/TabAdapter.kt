/*
 * A two-page adapter whose page titles come from the host fragment's strings.
 */
package com.garvedex.abook.presentation.favorites.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.FavoriteBooksStrategy
import com.garvedex.abook.presentation.bookmarks.BookmarksFragment
import com.garvedex.abook.presentation.booksList.BooksListFragment
import com.garvedex.abook.presentation.main.R

/**
 * Phone favourites pages: the favourite books, then the bookmarks.
 */
class TabAdapter(private val fragment: Fragment, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * The count is fixed; getItem and getPageTitle treat every position other than 0 as the
     * bookmarks page.
     */
    override fun getCount() = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) {
            // A fresh strategy is made each time the pager asks for this page.
            BooksListFragment.newInstance(fragment.getString(R.string.favorites), FavoriteBooksStrategy(), false)
        } else {
            BookmarksFragment()
        }

    /**
     * Strings are read from the fragment, so the fragment must be attached when the pager asks for
     * titles.
     */
    override fun getPageTitle(position: Int): CharSequence =
        fragment.getString(if (position == 0) R.string.favorites else R.string.bookmarks)

    companion object {
        fun newInstance(fragment: Fragment, fm: FragmentManager) = TabAdapter(fragment, fm)
    }
}
