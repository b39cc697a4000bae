/*
 * Parcelable screen state holding an optional own store, the followed stores and a loading flag.
 */
package com.torronor.majica.features.homepopup.update.mystore

import android.os.Parcelable
import com.torronor.majica.features.homepopup.update.followstores.StoreUi
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateMyStoreUiState(
    val myStore: StoreUi?,
    val followingStore: List<StoreUi>,
    val isLoading: Boolean
) : Parcelable {

    companion object {

        /**
         * Starting state: no store, no followed stores, not loading.
         */
        val EMPTY = UpdateMyStoreUiState(
            myStore = null,
            followingStore = emptyList(),
            isLoading = false
        )

    }

}
