/*
 * Supplies the ViewModelStore of whichever owner ownerProducer returns, looked up again on each
 * call instead of cached.
 */
package com.torronor.majica.features.home.linkinformation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
