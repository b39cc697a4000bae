/*
 * Supplies a ViewModel factory taken from the produced owner, or from the given fragment's own
 * default factory when that owner offers none.
 */
package com.torronor.majica.features.integrate.navigator

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class CalveRenNavigatorFactoryProducer(private val producer: () -> Any, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast gives null, not an exception, when the owner is not a
        // HasDefaultViewModelProviderFactory.
        val containerFragment = (producer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return containerFragment ?: fragment.defaultViewModelProviderFactory
    }
}
