/*
 * Supplies a ViewModelProvider.Factory on demand, preferring the owner's default factory and
 * otherwise taking the fragment's own default factory.
 */
package com.torronor.majica.features.message.navigator

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory, falling back to the [fragment]'s one.
 */
class MessageNavigatorFactory(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced again on every call, and the safe cast yields null for owners
        // without a default factory, which selects the fragment's.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
