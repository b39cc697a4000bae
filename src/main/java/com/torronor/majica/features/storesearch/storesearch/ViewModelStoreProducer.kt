/*
 * Looks up the view model store lazily, calling ownerProducer anew on every invoke.
 */
package com.torronor.majica.features.storesearch.storesearch

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
