/*
 * Stand-in for Kodein-DI's Android module (kodein-di-framework-android 6.x is not served by Maven
 * Central): the Android bindings the app asks for, and the lookup of the closest Kodein container.
 */
package org.kodein.di.android

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.res.Resources
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/** Binds the application, its context, resources and default shared preferences. */
fun androidModule(app: Application) = Kodein.Module(name = "\u2063androidModule") {
    bind<Application>() with singleton { app }
    bind<Context>() with singleton { app }
    bind<Resources>() with provider { app.resources }
    bind<SharedPreferences>() with provider { PreferenceManager.getDefaultSharedPreferences(app) }
}

/** The Kodein of the closest KodeinAware context around this one (itself left out), else the app's. */
fun Context.closestKodein(): Lazy<Kodein> = lazy {
    var context: Context? = (this as? ContextWrapper)?.baseContext
    while (context != null) {
        if (context is KodeinAware) return@lazy context.kodein
        context = (context as? ContextWrapper)?.baseContext
    }
    kodeinOf(applicationContext)
}

/** The Kodein of the closest KodeinAware parent: the parent fragment, the activity, or the app. */
fun Fragment.closestKodein(): Lazy<Kodein> = lazy {
    var parent = parentFragment
    while (parent != null) {
        if (parent is KodeinAware) return@lazy parent.kodein
        parent = parent.parentFragment
    }
    kodeinOf(requireActivity())
}

private fun kodeinOf(context: Context): Kodein =
    (context as? KodeinAware)?.kodein
        ?: (context.applicationContext as? KodeinAware)?.kodein
        ?: throw IllegalStateException("No KodeinAware context for $context")
