/*
 * Fragments name their binding only as a type argument. onCreateView finds that class by
 * reflecting over the generic superclasses and calls its static inflate. onViewCreated then ties
 * the binding to the view lifecycle and calls the viewCreated hook.
 */
package com.garvedex.core.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import java.lang.reflect.ParameterizedType

/**
 * A fragment with its own Kodein (the host's bindings extended with [viewModelModule]) whose view
 * is the binding class given as its type argument, inflated through that class's static inflate.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), KodeinAware {
    private val parentKodein: Kodein by closestKodein()

    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein)
        import(viewModelModule)
    }

    abstract val viewModelModule: Kodein.Module

    abstract val viewModel: BaseViewModel

    protected lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is set here, so it can be read from onCreateView onward.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner rather than the fragment, so bound LiveData stops updating once
        // the view is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs after the binding has its lifecycle owner. Subclasses override viewCreated instead
        // of onViewCreated.
        viewCreated(savedInstanceState)
    }

    open fun viewCreated(savedInstanceState: Bundle?) {}

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B {
        // Walks up from the concrete class. For Mine : BaseFragment<MineBinding>, the first
        // genericSuperclass already carries MineBinding.
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                // Type variables such as B in an intermediate generic class are not Class objects,
                // so they are skipped and the search moves upward.
                val bindingClass = superType.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { ViewDataBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    // Calls the static inflate(LayoutInflater, ViewGroup, boolean) with false, so
                    // the view is not attached to container here.
                    return bindingClass.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater, container, false) as B
                }
            }
            type = type.superclass
        }
        // Reached when no superclass has a ViewDataBinding class as a type argument.
        throw IllegalStateException("${javaClass.name} names no binding class")
    }
}
