/*
 * Gets the view model store when invoked, by calling the owner producer each time and reading that
 * owner's store.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
