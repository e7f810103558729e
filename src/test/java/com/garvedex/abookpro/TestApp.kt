/*
 * Swaps in its own WorkManager before App's start-up code runs, and hands test teardown to
 * Launcher before the usual termination.
 */
package com.garvedex.abookpro

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

/**
 * The app as a device starts it: there the manifest's androidx.startup InitializationProvider
 * initialises WorkManager before App.onCreate; Robolectric installs no content providers, so this
 * does it first (a fresh WorkManager, with an in-memory database, for each test's application).
 * Robolectric ends each test with onTerminate: Launcher.end stops what the test started.
 * Named in src/test/resources/robolectric.properties.
 */
class TestApp : App() {
    override fun onCreate() {
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(this, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        // super.onCreate comes after setDelegate, so WorkManager lookups made during App.onCreate
        // get the fresh instance.
        super.onCreate()
    }

    override fun onTerminate() {
        Launcher.end()
        super.onTerminate()
    }
}
