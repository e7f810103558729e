/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric, published only on Fabric's own repository):
 * keeps the kits it was started with and starts each once. Nothing is sent anywhere.
 */
package io.fabric.sdk.android

import android.content.Context

abstract class Kit {
    open fun onStart(context: Context) = Unit
}

class Fabric private constructor(val kits: List<Kit>) {
    companion object {
        @Volatile
        private var singleton: Fabric? = null

        @JvmStatic
        fun with(context: Context, vararg kits: Kit): Fabric = synchronized(this) {
            singleton ?: Fabric(kits.toList()).also { fabric ->
                singleton = fabric
                fabric.kits.forEach { it.onStart(context.applicationContext) }
            }
        }

        @JvmStatic
        fun isInitialized() = singleton != null
    }
}
