/*
 * Chooses, for one Category, which gateway feed a book list shows and which gateway refresh it
 * starts, by branching on the enum in each method. The category's readOnly flag and a shared
 * empty-message resource go to the superclass at construction. Being Parcelable, the strategy and
 * its chosen category can be stored in a Bundle and rebuilt.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category

import android.content.res.Resources
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy

import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Parcelize
class BookCategoryStrategy(
  val category: Category
) : BookSourceStrategy(
  category.readOnly, R.string.book_list_empty_message
), Parcelable {

  /**
   * The when is exhaustive over Category, so a new enum constant must get a branch here before the
   * code compiles; BOOK_SERIES throws instead of returning a feed.
   */
  override fun getData(gateway: IBookGateway): LiveData<PagedList<Book>> {
    return when (category) {
      Category.READING -> gateway.getReading()
      Category.POPULARS -> gateway.getRating()
      Category.SHOWED -> gateway.getShowed()
      Category.DOWNLOADED -> gateway.getDownloaded()
      Category.TOP -> gateway.getTopBooks()
      Category.LATEST -> gateway.getLatestBooks()
      Category.BOOK_SERIES -> throw Throwable("Not supported category")
    }
  }

  /**
   * Returns at once, because the refresh runs in a GlobalScope coroutine that is not tied to the
   * caller's lifecycle. Only POPULARS, TOP and LATEST call a gateway update.
   */
  override fun updateData(gateway: IBookGateway) {
    GlobalScope.launch {
      when (category) {
        Category.READING -> nothingToDo()
        Category.POPULARS -> gateway.updateRatedBooks()
        Category.SHOWED -> nothingToDo()
        Category.DOWNLOADED -> nothingToDo()
        Category.TOP -> gateway.updateTopBooks()
        Category.LATEST -> gateway.updateLatestBooks()
        Category.BOOK_SERIES -> throw Throwable("Not supported category")
      }
    }
  }

  /**
   * The template receives the category's title string as its format argument, so each category
   * gets its own wording.
   */
  override fun getEmptyMessage(resources: Resources): String {
    val title = resources.getString(category.titleRes)
    return resources.getString(emptyMessageTemplate, title)
  }

}
