/*
 * Receives the Bookmark whose row in the bookmark list was tapped.
 */
package com.garvedex.abook.presentation.bookmarks.common

import com.garvedex.abook.domain.entity.Bookmark

interface BookmarkClickListener {
    fun onClick(bookmark: Bookmark)
}
