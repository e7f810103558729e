/*
 * A book's reading position as a track index with an absolute and a percentage offset.
 */
package com.garvedex.abook.domain.entity

data class ReadBookProgress(
    val bookId: Long,
    val trackIndex: Int,
    val trackPosition: Long,
    val trackPercentPosition: Int
)
