/*
 * Wraps StorageLocalModuleBindings in a Kodein module named StorageLocalModule.
 */
package com.garvedex.abook.source.storage.local.di

import org.kodein.di.Kodein

/**
 * The Room database and the local repositories; the bindings are in StorageLocalModuleBindings.
 */
object StorageLocalModule {
    /**
     * Each call returns a new Module object carrying the same name and bindings.
     */
    fun get() = Kodein.Module(name = "StorageLocalModule", init = StorageLocalModuleBindings)
}
