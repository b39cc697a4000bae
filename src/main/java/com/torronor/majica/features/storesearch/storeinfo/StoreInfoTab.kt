/*
 * Parcelable description of one store info tab: its position, link, name and store identifiers.
 */
package com.torronor.majica.features.storesearch.storeinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The web view fragment builds its page address from linkUrl, groupId, storeId and serialStoreId.
 */
@Parcelize
data class StoreInfoTab(
    val index: Int,
    val linkUrl: String,
    val name: String,
    val groupId: Int,
    val serialStoreId: Int,
    val storeId: Int
) : Parcelable
