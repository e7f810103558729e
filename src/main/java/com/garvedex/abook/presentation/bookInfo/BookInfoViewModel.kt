package com.garvedex.abook.presentation.bookInfo

/**
 * Top-level, so one value is shared across the whole process; null until assigned.
 */
var bookId: Long? = null
