/*
 * Wraps one BusinessGroupStoreItem.StoreItem in a Parcelable class so it can travel inside a
 * Bundle.
 */
package com.torronor.majica.features.storesearch.navigator.args

import android.os.Parcelable
import com.torronor.majica.features.storesearch.melrorex.BusinessGroupStoreItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreDetailArgs(
    val storeItem: BusinessGroupStoreItem.StoreItem
) : Parcelable
