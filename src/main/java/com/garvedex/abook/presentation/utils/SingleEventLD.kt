package com.garvedex.abook.presentation.utils

/**
 * Wraps a one-shot value so only the first getContentIfNotHandled call receives it. Later calls
 * get null.
 */
open class SingleEventLD<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled)
            null
        else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
