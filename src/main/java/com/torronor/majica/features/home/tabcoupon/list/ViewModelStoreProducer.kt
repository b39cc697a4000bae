/*
 * Returns the ViewModelStore of whichever owner ownerProducer yields, resolving that owner again
 * on every invocation.
 */
package com.torronor.majica.features.home.tabcoupon.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :  () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
