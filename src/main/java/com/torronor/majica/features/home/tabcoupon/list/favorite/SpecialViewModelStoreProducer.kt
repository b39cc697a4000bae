/*
 * Fetches the ViewModelStore of whatever ownerProducer returns on each call.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SpecialViewModelStoreProducer(val ownerProducer: () -> Any) :
	(() -> ViewModelStore) {
	override fun invoke(): ViewModelStore {
		// Throws ClassCastException if the owner is not a ViewModelStoreOwner.
		return (ownerProducer() as ViewModelStoreOwner).viewModelStore
	}
}
