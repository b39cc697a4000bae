/*
 * A DialogFragment base that creates a fresh Disposable each time its view is created. When the
 * view is destroyed it runs and clears the Disposable's callbacks and marks it disposed. The
 * current Disposable, or null, is published through a LiveData.
 */
package com.torronor.majica.viewbindingdelegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData

open class DefaultViewBindingDialogFragment : DialogFragment() {
    private var disposable: Disposable? = null
    val logTag by lazy(LazyThreadSafetyMode.PUBLICATION) { javaClass.simpleName }

    private val bindingLiveData = MutableLiveData<Disposable?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        println("$logTag onCreate $this")
        disposable = Disposable()
        bindingLiveData.value=disposable
        // No view is inflated here, so this base class contributes no content view.
        return null
    }
    final override fun onDestroyView() {
        super.onDestroyView()
        disposable?.let { disposable ->
            check(!disposable.disposed) { "Already disposed" }
            // Callbacks run once before the list is cleared; the second check fails if a callback
            // marked the Disposable disposed meanwhile.
            disposable.callbacks.forEach { it() }
            check(!disposable.disposed) { "Already disposed" }
            disposable.callbacks.clear()
            disposable.disposed = true
        }
        disposable = null
        bindingLiveData.value = null
    }
}
