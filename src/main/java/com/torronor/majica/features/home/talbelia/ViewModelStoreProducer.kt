package com.torronor.majica.features.home.talbelia

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the owner supplied by [ownerProducer].
 */
class ViewModelStoreProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStore {
    /**
     * The owner must implement ViewModelStoreOwner, or this cast throws ClassCastException.
     */
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
