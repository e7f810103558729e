/*
 * Called with the tapped reader's name and id together.
 */
package com.garvedex.abook.presentation.readers.common

interface ReaderClickListener {
    fun onClick(readerName: String, readerId: Long)
}
