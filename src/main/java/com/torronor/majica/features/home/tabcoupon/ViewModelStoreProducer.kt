/*
 * Resolves a ViewModelStore lazily: each call asks the wrapped producer for an owner and returns
 * that owner's store.
 */
package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
