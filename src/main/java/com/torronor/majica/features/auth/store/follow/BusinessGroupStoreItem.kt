/*
 * A parcelable sealed choice between a business group row wrapping BusinessGroupUi and a store row
 * wrapping StoreUi with its selected flag, so callers can branch exhaustively.
 */
package com.torronor.majica.features.auth.store.follow

import android.os.Parcelable
import com.torronor.majica.features.auth.BusinessGroupUi
import com.torronor.majica.features.auth.StoreUi
import kotlinx.parcelize.Parcelize

sealed interface BusinessGroupStoreItem: Parcelable {
    @Parcelize
    data class BusinessGroupItem(val businessGroupUi: BusinessGroupUi): BusinessGroupStoreItem

    @Parcelize
    data class StoreItem(val storeUi: StoreUi, val isSelected: Boolean): BusinessGroupStoreItem
}
