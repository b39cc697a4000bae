package com.torronor.majica.features.home.tabcoupon

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(
    private val ownerProducer: () -> Any
) : Lambda<ViewModelStore>(0), (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        // Throws ClassCastException when the produced owner is not a ViewModelStoreOwner.
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
