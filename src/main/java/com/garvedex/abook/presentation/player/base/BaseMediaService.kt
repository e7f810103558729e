/*
 * Base for media browser services that have their own Kodein container and a shared coroutine Job.
 * The lazy container, made of the parent bindings plus the subclass's diModule(), is built when
 * onCreate fires the trigger. onDestroy cancels jobs, and with it any child coroutines, before the
 * superclass teardown runs.
 */
package com.garvedex.abook.presentation.player.base

import androidx.media.MediaBrowserServiceCompat
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein

abstract class BaseMediaService : MediaBrowserServiceCompat(), KodeinAware {
    private val _parentKodein: Kodein by closestKodein()

    override val kodein: Kodein = Kodein.lazy {
        extend(_parentKodein)
        import(diModule())
    }

    override val kodeinTrigger: KodeinTrigger = KodeinTrigger()

    abstract fun diModule(): Kodein.Module

    protected val jobs: CompletableJob = Job()

    override fun onCreate() {
        kodeinTrigger.trigger()
        super.onCreate()
    }

    override fun onDestroy() {
        jobs.cancel()
        super.onDestroy()
    }
}
