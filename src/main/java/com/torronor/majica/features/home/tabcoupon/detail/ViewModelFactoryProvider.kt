/*
 * Picks a view model factory: the owner's default factory when the producer returns an owner that
 * has one, otherwise the fragment's own default factory.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    // Falls back to the fragment's factory when the owner provides none.
    override fun invoke(): ViewModelProvider.Factory {
        // The as? cast gives null for a null owner or for one without a default factory, and
        // either case leads to the fallback.
        val owner = ownerProducer() as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
