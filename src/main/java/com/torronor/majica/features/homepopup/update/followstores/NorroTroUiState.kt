/*
 * Parcelable UI state with one optional store, an optional store list and a loading flag; INITIAL
 * holds no stores and is not loading.
 */
package com.torronor.majica.features.homepopup.update.followstores

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NorroTroUiState(
    val myStore: StoreUi?,
    val followingStore: List<StoreUi>?,
    val isLoading: Boolean,
) : Parcelable {
    companion object{
        val INITIAL = NorroTroUiState(null, null, false)
    }
}
