/*
 * Returns the owner's ViewModelStore. The producer must return a ViewModelStoreOwner, because null
 * or any other type fails the cast.
 */
package com.torronor.majica.features.maintenance.payment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().let { (it as ViewModelStoreOwner).viewModelStore }
}
