/*
 * Holds a shared default page size constant of twenty items.
 */
package com.garvedex.abook.core.presentation

object Constants {
    const val DEF_PAGE_SIZE = 20
}
