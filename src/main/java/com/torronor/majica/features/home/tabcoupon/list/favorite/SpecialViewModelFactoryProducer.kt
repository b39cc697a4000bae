/*
 * Chooses a ViewModelProvider factory, preferring the owner's default factory over the fragment's.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class SpecialViewModelFactoryProducer(
	val ownerProducer: () -> Any,
	val fragment: Fragment
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		val owner = ownerProducer()
		// The safe cast gives null for owners without a default factory, and that null selects the
		// fragment's factory.
		val hasFactory = owner as? HasDefaultViewModelProviderFactory
		return hasFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
	}
}
