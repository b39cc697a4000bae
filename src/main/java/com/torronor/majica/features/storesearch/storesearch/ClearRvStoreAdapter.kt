/*
 * Detaches the adapter from the binding's store RecyclerView; the singleton holds no state of its
 * own.
 */
package com.torronor.majica.features.storesearch.storesearch

import app.storeselection.StoreSearchBinding

internal object ClearRvStoreAdapter : (StoreSearchBinding) -> Unit {

    override fun invoke(storeSearchBinding: StoreSearchBinding) {
        storeSearchBinding.rvStore.adapter = null
    }
}
