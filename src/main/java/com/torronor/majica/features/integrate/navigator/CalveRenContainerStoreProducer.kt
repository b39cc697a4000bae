/*
 * Supplies the ViewModelStore of whatever owner the producer returns, calling the producer again
 * on each invocation.
 */
package com.torronor.majica.features.integrate.navigator

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CalveRenContainerStoreProducer(private val producer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The cast is unchecked, so an owner that is not a ViewModelStoreOwner throws here.
        return (producer() as ViewModelStoreOwner).viewModelStore
    }
}
