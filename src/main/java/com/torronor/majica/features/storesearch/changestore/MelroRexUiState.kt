/*
 * Holds two lists of followed stores, a short and a long one, as Parcelable state; EMPTY starts
 * both lists empty.
 */
package com.torronor.majica.features.storesearch.changestore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MelroRexUiState(
    val followingStoreShort: List<StoreUi>,
    val followingStoreLong: List<StoreUi>,
) : Parcelable {
    companion object {
        val EMPTY = MelroRexUiState(
            followingStoreShort = emptyList(),
            followingStoreLong = emptyList(),
        )
    }
}
