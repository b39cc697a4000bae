/*
 * Returns the view-model store of whatever the producer yields; a result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.torronor.majica.features.home.tabhome.timeline

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider4(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
