/*
 * Gets the ViewModelStore from whatever object the owner producer returns.
 */
package com.torronor.majica.features.security.listmethod

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SecurityContainerViewModelStoreProducer(
    val ownerProducer: Function0<Any?>
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The cast is unchecked, so an owner that isn't a ViewModelStoreOwner throws
     * ClassCastException.
     */
    override fun invoke(): Any =
        (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
