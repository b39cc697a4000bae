/*
 * Describes one store entry in the coupon info response, parsed by Moshi using the JSON key named
 * in each annotation, mostly as nullable numbers, strings and boolean flags.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Keep stops code shrinking from removing or renaming this class. Every field but serialStoreId is
 * nullable with a null default, while serialStoreId is a non-null Int with no default, so a store
 * object missing that key or holding null for it fails to parse.
 */
@Keep
data class CouponInfoStoreResponse(
    @f_2(name = "index")
    val index: Int? = null,

    @f_2(name = "groupId")
    val groupId: Int? = null,

    @f_2(name = "storeId")
    val storeId: Int? = null,

    @f_2(name = "serialStoreId")
    val serialStoreId: Int,

    @f_2(name = "name")
    val name: String? = null,

    @f_2(name = "shortName")
    val shortName: String? = null,

    @f_2(name = "businessCategory")
    val businessCategory: Int? = null,

    @f_2(name = "businessGroupId")
    val businessGroupId: Int? = null,

    @f_2(name = "favoriteFlg")
    val favoriteFlg: Boolean? = null,

    @f_2(name = "useLocalImage")
    val useLocalImage: Boolean? = null,

    @f_2(name = "iconPathM")
    val iconPathM: String? = null,

    @f_2(name = "iconPathH")
    val iconPathH: String? = null,

    @f_2(name = "isMyStore")
    val isMyStore: Boolean? = null,

    @f_2(name = "couponStatus")
    val couponStatus: Int? = null,

    @f_2(name = "address")
    val address: String? = null,

    @f_2(name = "prefId")
    val prefId: Int? = null,

    @f_2(name = "zipcode")
    val zipcode: String? = null,

    @f_2(name = "url")
    val url: String? = null
)
