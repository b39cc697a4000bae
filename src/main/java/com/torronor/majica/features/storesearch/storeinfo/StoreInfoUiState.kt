/*
 * Parcelable screen state for store info, combining follow status, whether the follow control is
 * hidden, loading, and optional store data.
 */
package com.torronor.majica.features.storesearch.storeinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreInfoUiState(
    val isFollowing: Boolean,
    val isHideFollow: Boolean,
    val isLoading: Boolean,
    val storeInfoUI: StoreInfoUI?
) : Parcelable {
    companion object {
        /**
         * Starting state: not loading, no store data, not following, and follow hidden because
         * isHideFollow is true.
         */
        val DEFAULT = StoreInfoUiState(
            isFollowing = false,
            isHideFollow = true,
            isLoading = false,
            storeInfoUI = null
        )
    }
}
