/*
 * Maps a store's info payload, including its list of tabs, into objects that Moshi decodes. Only
 * myStoreDeleteFlg and iconPathH may be null.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * No property has a default, so with Moshi's Kotlin adapters a missing key, or a null in any
 * non-null field, makes decoding fail.
 */
@Keep
data class StoreInfoTabResponse(
    @f_2(name = "businessCategory") val businessCategory: Int,
    @f_2(name = "groupId") val groupId: Int,
    @f_2(name = "myStoreAddFlg") val myStoreAddFlg: Boolean,
    @f_2(name = "myStoreFlg") val myStoreFlg: Boolean,
    @f_2(name = "myStoreDeleteFlg") val myStoreDeleteFlg: Boolean?,
    @f_2(name = "name") val name: String,
    @f_2(name = "serialStoreId") val serialStoreId: Int,
    @f_2(name = "shortName") val shortName: String,
    @f_2(name = "storeId") val storeId: Int,
    @f_2(name = "tab") val tab: List<TabResponse>,
    @f_2(name = "iconPathH") val iconPathH: String?,
    @f_2(name = "useLocalImage") val useLocalImage: Boolean
) {
    /**
     * Every tab entry needs all three keys. The index value is kept as sent, and nothing here
     * sorts tabs by it.
     */
    @Keep
    data class TabResponse(
        @f_2(name = "index") val index: Int,
        @f_2(name = "linkUrl") val linkUrl: String,
        @f_2(name = "name") val name: String
    )
}
