/*
 * Picks the ViewModel factory on each call: the produced owner's default factory when that owner
 * offers one, otherwise the fragment's own default factory.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        val defaultFactory = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory

        return defaultFactory
    }
}
