/*
 * Callbacks for book taps: click by id, long click, and star.
 */
package com.garvedex.abook.presentation.books.common

import com.garvedex.abook.domain.entity.Book

interface BookClickListener {
    fun onClick(id: Long)
    fun onLongClick(book: Book)
    fun onClickByStar(book: Book)
}
