/*
 * Parcelable display model of one store: its names, ids, business category, myStore flags, an
 * optional icon path and its list of tabs.
 */
package com.torronor.majica.features.storesearch.storeinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreInfoUI(
    val businessCategory: Int,
    val groupId: Int,
    val myStoreAddFlg: Boolean,
    val myStoreFlg: Boolean,
    val myStoreDeleteFlg: Boolean?,
    val name: String,
    val serialStoreId: Int,
    val shortName: String,
    val storeId: Int,
    val tabs: List<TabItemUI>,
    val useLocalImage: Boolean,
    val iconPathH: String?
) : Parcelable
