/*
 * A string-keyed in-memory store of app-wide values, backed by HashMapMemory's concurrent map.
 */
package com.garvedex.abook.domain.use_case.common

class AppMemory : HashMapMemory() {

    companion object {
        const val IS_FIRST_BOOK_VIEW_MODEL_LAUNCH = "IS_FIRST_BOOK_VIEW_MODEL_LAUNCH"
    }

    /**
     * Returns defaultValue when the key is absent or its value is not a V.
     */
    private inline fun <reified V> getValue(key: String, defaultValue: V): V = this[key] as? V
            ?: run {
                defaultValue
            }

}
