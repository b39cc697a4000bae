/*
 * Turns a clicked Store into navigation. The store is converted with StoreUi.from, wrapped as a
 * BusinessGroupStoreItem.StoreItem inside StoreDetailArgs, and sent to the fragment's
 * storeSearchNavigator as a StoreInfo destination.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.storesearch.StoreUi
import com.torronor.majica.features.storesearch.melrorex.BusinessGroupStoreItem
import com.torronor.majica.features.storesearch.navigator.args.StoreDetailArgs
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigator

internal class StoreClickHandler(val fragment: StoreSearchFragment) : (Store) -> Unit {

    override fun invoke(store: Store) {
        // The fragment itself is passed as the origin of the navigation.
        fragment.storeSearchNavigator.navigate(
            fragment,
            StoreSearchNavigator.Destination.StoreInfo(
                StoreDetailArgs(BusinessGroupStoreItem.StoreItem(StoreUi.from(store)))
            )
        )
    }
}
