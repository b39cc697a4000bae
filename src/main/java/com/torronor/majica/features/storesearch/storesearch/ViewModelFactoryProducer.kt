/*
 * Resolves a ViewModelProvider.Factory lazily, calling ownerProducer anew on every invoke.
 */
package com.torronor.majica.features.storesearch.storesearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Uses the owner's default factory when it has one, otherwise the fragment's. */
class ViewModelFactoryProducer(
    val ownerProducer: () -> ViewModelStoreOwner,
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // The as? cast gives null when the owner does not implement
        // HasDefaultViewModelProviderFactory, so an owner that is only a ViewModelStoreOwner falls
        // through to the fragment's default factory.
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
