/*
 * Supplies a ViewModelProvider.Factory on demand, asking the owner producer again on every call,
 * and falls back to the fragment's default factory when that owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package com.torronor.majica.features.home.tabpayment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProducer(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.invoke()

        val defaultFactory = (owner as? HasDefaultViewModelProviderFactory)?.run {
            defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory

        return defaultFactory
    }
}
