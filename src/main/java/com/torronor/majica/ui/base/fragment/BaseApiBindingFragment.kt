/*
 * Inflates a data-binding layout for a fragment and exposes it as binding, a value that is cleared
 * automatically. It finds the binding class by reflection from the subclass's second type
 * argument. onCreateView either inflates a new layout each time, or inflates once and reuses the
 * cached view when isRetainView is set. Inflation also wires the shared loading overlay and
 * toolbar from the base class.
 */
package com.torronor.majica.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.torronor.majica.R
import com.torronor.majica.extension.autoCleared
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import timber.log.Timber
import java.lang.reflect.ParameterizedType

abstract class BaseApiBindingFragment<P : BaseApiViewModel, B : ViewDataBinding> : BaseApiFragment<P>() {
    protected var binding: B by autoCleared()

    val isFragmentActive: Boolean
        get() = activity != null && !isRemoving && !isDetached && isAdded

    /**
     * Gives null instead of letting the IllegalArgumentException from reading binding escape, so
     * callers can check for a missing binding after the view is gone.
     */
    protected val bindingOrNull: B?
        get() = try {
            binding
        } catch (e: IllegalArgumentException) {
            Timber.e("The binding is cleared values automatic")
            null
        }

    /**
     * The concrete fragment must extend this class directly with concrete type arguments;
     * otherwise genericSuperclass is not a ParameterizedType and the cast fails. Index 1 is B
     * because index 0 is P.
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // The binding class is the second type argument; its static bind(View) binds the inflated layout.
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<B>
        // Passing null as the receiver works because bind is static on generated binding classes.
        val binding: ViewDataBinding =
            bindingClass.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layoutResId, container, false)) as ViewDataBinding
        this.binding = binding as B
        vLoading = this.binding.root.findViewById(R.id.fl_loading)

        vToolbar = this.binding.root.findViewById(R.id.base_toolbar)
        vToolbar?.onBackButtonClicked = {
            navigateBack()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without view retention, every onCreateView call inflates and binds a new layout.
        return if (!isRetainView) {
            inflateBinding(inflater, container)
            binding.root
        } else {
            // For example, the first call finds cachedView null, inflates, and passes true. Later
            // calls reuse the same view and pass false.
            var firstLaunch = false
            if (cachedView == null) {
                firstLaunch = true
                inflateBinding(inflater, container)
                cachedView = binding.root
            }
            onRetainedViewCreated(firstLaunch)
            cachedView
        }
    }

    /**
     * Called on each view creation of a retained view; firstLaunch is true when it was just inflated.
     */
    protected open fun onRetainedViewCreated(firstLaunch: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the layout's LiveData expressions to the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /** The binding while the view exists, else null (bindingOrNull, called as a function). */
    protected fun bindingOrNull(): B? = bindingOrNull
}
