/*
 * Hands out the ViewModelStore of whatever owner the producer returns, asking the producer again
 * on each call.
 */
package com.torronor.majica.features.message.navigator

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MessageNavigatorStore(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
