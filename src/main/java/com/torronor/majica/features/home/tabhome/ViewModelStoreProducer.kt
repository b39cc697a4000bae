/*
 * Yields the ViewModelStore of whatever owner the producer returns, looking that owner up anew on
 * each call.
 */
package com.torronor.majica.features.home.tabhome

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelStore producer of the viewModels delegate. */
@Suppress("FunctionName")
class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
