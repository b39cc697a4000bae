/*
 * Resolves which ViewModelProvider.Factory the delegate uses, calling the supplied owner producer
 * on every invocation rather than caching its result.
 */
package com.torronor.majica.features.home.tabhome

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Factory producer of the viewModels delegate: the owner's default factory, else the fragment's. */
@Suppress("FunctionName")
class DefaultFactoryProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory  {

    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
     * fragment's default factory.
     */
    override operator fun invoke(): ViewModelProvider.Factory = ownerProducer().let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
            fragment.defaultViewModelProviderFactory
    }
}
