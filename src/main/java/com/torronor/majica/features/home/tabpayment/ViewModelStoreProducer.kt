/*
 * Returns the ViewModelStore of whatever the owner producer yields; the cast throws
 * ClassCastException if that owner is not a ViewModelStoreOwner.
 */
package com.torronor.majica.features.home.tabpayment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner = ownerProducer.invoke() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
