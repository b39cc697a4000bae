/*
 * Returns the ViewModelStore of the owner produced on each call, and an owner that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
