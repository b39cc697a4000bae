/*
 * Supplies a ViewModel factory: the produced owner's default factory when the owner provides one,
 * otherwise the fragment's default factory.
 */
package com.torronor.majica.features.auth.personalinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment,
) : () -> Any {
    override fun invoke(): Any {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
