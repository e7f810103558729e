/*
 * A named series of books; id -1 and an empty name are the defaults.
 */
package com.garvedex.abook.domain.entity

data class Series (
        var id : Long = -1,
        var name: String = ""
)
