/*
 * Chooses a ViewModelProvider.Factory by calling the owner producer on each invoke, and prefers
 * the owner's default factory over the fragment's.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }
        // This is reached when the produced owner has no default factory, so the fragment's own
        // default factory is used instead.
        return fragment.defaultViewModelProviderFactory
    }
}
