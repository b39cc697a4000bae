/*
 * Resolves a ViewModelProvider.Factory the same way as ViewModelFactoryProducer: the owner is
 * produced fresh on every invoke, and its default factory wins when it has one.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducerAlt(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }
        // Fallback for owners that do not provide a default factory.
        return fragment.defaultViewModelProviderFactory
    }
}
