/*
 * Formats a byte count as a whole number of the largest fitting 1024-based unit, dropping the
 * remainder.
 */
package com.garvedex.abook.presentation.utils

object ByteUtils {
    private const val kilobyte = 1024L
    private const val megabyte = kilobyte * kilobyte
    private const val gigabyte = megabyte * kilobyte
    private const val terabyte = gigabyte * kilobyte

    /**
     * Example: 1536 falls in the KB range and 1536 / 1024 gives "1 KB"; negative counts match no
     * range and reach the else branch.
     */
    fun bytesIntoHumanReadable(bytes: Long): String = when {
        bytes in 0 until kilobyte -> "$bytes B"
        bytes in kilobyte until megabyte -> "${bytes / kilobyte} KB"
        bytes in megabyte until gigabyte -> "${bytes / megabyte} MB"
        bytes in gigabyte until terabyte -> "${bytes / gigabyte} GB"
        bytes >= terabyte -> "${(bytes / terabyte)} TB"
        else -> "$bytes Bytes"
    }
}
