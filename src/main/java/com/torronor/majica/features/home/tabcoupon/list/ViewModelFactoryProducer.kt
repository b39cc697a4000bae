/*
 * Picks a ViewModel factory each time it is invoked. It uses the default factory of whatever
 * ownerProducer returns, if that owner provides one; otherwise it uses the fragment's own default
 * factory.
 */
package com.torronor.majica.features.home.tabcoupon.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val ownerProducer: () -> Any, private val fragment:Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke() = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
