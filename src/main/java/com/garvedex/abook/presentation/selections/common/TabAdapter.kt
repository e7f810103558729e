/*
 * Supplies the two collection pages to a ViewPager and remembers each page fragment so that page
 * selection can call into it. pages is filled from instantiateItem, and onPageChangeListener must
 * be added to the pager for selections to be forwarded.
 */
package com.garvedex.abook.presentation.selections.common

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.ListAuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ListReaderStrategy
import com.garvedex.abook.presentation.IViewPageOnSelectSubscriber
import com.garvedex.abook.presentation.authors.AuthorsFragment
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.readers.ReadersFragment

/**
 * Collections pages: authors, then readers. The selected page takes over the toolbar search.
 */
class TabAdapter(private val fragment: Fragment, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Filled in instantiateItem rather than getItem, because FragmentPagerAdapter reuses a
     * fragment it already has for a position without calling getItem.
     */
    private val pages = arrayOfNulls<Fragment>(2)

    val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            this@TabAdapter.onPageSelected(position)
        }
    }

    /**
     * A page that is not instantiated yet, or is not an IViewPageOnSelectSubscriber, is skipped.
     * ViewPager does not report the first page as selected, so that page is handled only if this
     * is called directly.
     */
    fun onPageSelected(position: Int) {
        (pages[position] as? IViewPageOnSelectSubscriber)?.initSearchListener()
    }

    override fun getCount() = 2

    /**
     * Any position other than 0 gives the readers page.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) AuthorsFragment.newInstance(ListAuthorStrategy())
        else ReadersFragment.newInstance(ListReaderStrategy())

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { pages[position] = it as Fragment }

    override fun getPageTitle(position: Int): CharSequence =
        fragment.getString(if (position == 0) R.string.authors else R.string.readers)

    companion object {
        fun newInstance(fragment: Fragment, fm: FragmentManager) = TabAdapter(fragment, fm)
    }
}
