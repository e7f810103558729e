/*
 * Sets the JVM default Locale from a language code alone, leaving country and variant empty.
 */
package com.garvedex.core.utils

import java.util.Locale

object LocaleManager {
    /** Makes [language] the default locale of the process. */
    fun setLanguage(language: String) {
        Locale.setDefault(Locale(language))
    }
}
