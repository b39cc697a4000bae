/*
 * Returns the produced owner's ViewModelStore, throwing ClassCastException if it isn't a
 * ViewModelStoreOwner.
 */
package com.torronor.majica.features.auth.personalinfo

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> Any {
    override fun invoke(): Any {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
