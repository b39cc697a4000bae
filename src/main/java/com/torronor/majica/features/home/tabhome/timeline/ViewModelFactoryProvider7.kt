/*
 * Chooses a view-model factory on each call by using the produced owner's default factory if it
 * has one, and otherwise the fragment's own default factory.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider7(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // as? returns null for an owner without a default factory, and that null leads to the
        // fallback.
        val owner = ownerProducer() as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
