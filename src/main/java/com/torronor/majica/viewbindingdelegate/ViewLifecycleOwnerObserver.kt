/*
 * For each non-null view lifecycle owner, attaches a one-time destroy observer. That observer
 * passes the delegate's cached binding to the destroy callback and then clears the binding.
 */
package com.torronor.majica.viewbindingdelegate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

internal class ViewLifecycleOwnerObserver<T : ViewBinding>(
    private val delegate: FragmentViewBindingDelegate<T>
) : Observer<LifecycleOwner?> {
    override fun onChanged(viewLifecycleOwner: LifecycleOwner?) {
        viewLifecycleOwner ?: return
        // The callback is captured when the owner appears, so clearing the delegate's field later
        // does not reach an observer already attached.
        var viewDestroyedCallback: ((T) -> Unit)? = delegate.viewDestroyedCallback
        viewLifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    viewLifecycleOwner.lifecycle.removeObserver(this)
                    delegate.binding?.let { binding -> viewDestroyedCallback?.invoke(binding) }
                    viewDestroyedCallback = null
                    delegate.binding = null
                }
            }
        )
    }
}
