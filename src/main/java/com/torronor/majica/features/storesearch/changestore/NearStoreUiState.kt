/*
 * Holds one list of store rows as Parcelable state; EMPTY starts with no stores.
 */
package com.torronor.majica.features.storesearch.changestore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NearStoreUiState(
    val stores: List<StoreUi>,
) : Parcelable {
    companion object {
        val EMPTY = NearStoreUiState(
            stores = emptyList(),
        )
    }
}
