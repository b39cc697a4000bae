/*
 * Parcelable screen state: stores grouped under business group items, where both the map and a key
 * may be null, plus maxOptions and isRegistering.
 */
package com.torronor.majica.features.auth.store.follow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MelroRexUIState(
    val storeItemByBusinessCategory: Map<BusinessGroupStoreItem.BusinessGroupItem?, List<BusinessGroupStoreItem.StoreItem>>?,
    val maxOptions: Int,
    val isRegistering: Boolean
): Parcelable {
    companion object {
        /**
         * Starting state with no grouping loaded, maxOptions of 10, not registering.
         */
        val DEFAULT = MelroRexUIState(
            storeItemByBusinessCategory = null,
            maxOptions = 10,
            isRegistering = false
        )
    }
}
