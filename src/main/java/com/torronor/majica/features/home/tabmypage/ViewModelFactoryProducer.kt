/*
 * Produces a factory lambda that prefers the owner's default view model factory and falls back to
 * the receiver fragment's own.
 */
package com.torronor.majica.features.home.tabmypage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal fun TabMyPageFragment.viewModelFactoryProducer(
    ownerProducer: () -> TabMyPageFragment
): () -> ViewModelProvider.Factory = {
    (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: defaultViewModelProviderFactory
}
