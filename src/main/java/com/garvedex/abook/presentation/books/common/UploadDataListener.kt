/*
 * A single callback that the book list binding fires once data has been set.
 */
package com.garvedex.abook.presentation.books.common

/**
 * Told when a bound list has received its data, so the screen can hide its spinner.
 */
interface UploadDataListener {
    fun onUpload()
}
