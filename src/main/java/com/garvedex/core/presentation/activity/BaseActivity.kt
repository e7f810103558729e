/*
 * Subclasses add their bindings through diModule. closestKodein finds the parent from the context,
 * and Kodein.lazy delays building until kodein is first read, so diModule runs then and not at
 * construction.
 */
package com.garvedex.core.presentation.activity

import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

/**
 * An activity with its own Kodein: the application's bindings extended with [diModule].
 */
abstract class BaseActivity : AppCompatActivity(), KodeinAware {
    private val parentKodein: Kodein by closestKodein()

    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
        import(diModule())
    }

    abstract fun diModule(): Kodein.Module
}
