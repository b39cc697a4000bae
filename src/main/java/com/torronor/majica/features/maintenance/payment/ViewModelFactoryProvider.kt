/*
 * Picks a ViewModel factory. It uses the owner's default factory when the producer returns a
 * HasDefaultViewModelProviderFactory, and otherwise uses the fragment's own default factory, which
 * includes the case where the owner is null.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
