/*
 * Installs the book info activity's Kodein bindings when invoked with a builder: a singleton
 * router wrapping the activity, a "root" directory provider, and a singleton
 * SharedPreferencesUtils built from an injected instance.
 */
package com.garvedex.abook.presentation.bookInfo

import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

internal class BookInfoModuleInit(val activity: BookInfoActivity): (Kodein.Builder) -> Unit {

    override fun invoke(builder: Kodein.Builder) {
        with(builder) {

            bind() from singleton { BookInfoRouter(activity) }
            // A provider, so the directory is looked up on every request; if getExternalFilesDir
            // returns null, the internal files directory is used.
            bind("root") from provider {
                activity.getExternalFilesDir(null)
                    ?: activity.filesDir
            }
            bind<SharedPreferencesUtils>() with singleton { SharedPreferencesUtils(instance()) }
        }
    }
}
