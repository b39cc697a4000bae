/*
 * Holds one store entry of a coupon location list, parsed from JSON by Moshi, with each field
 * matched by its annotated key. Every property is nullable with a null default, so a key missing
 * from the payload leaves that property null instead of failing the parse.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CouponInfoLocationStoreResponse(
    @f_2(name = "index")
    val index: Int? = null,
    @f_2(name = "groupId")
    val groupId: Int? = null,
    @f_2(name = "storeId")
    val storeId: Int? = null,
    @f_2(name = "serialStoreId")
    val serialStoreId: Int? = null,
    @f_2(name = "name")
    val name: String? = null,
    @f_2(name = "shortName")
    val shortName: String? = null,
    @f_2(name = "businessCategory")
    val businessCategory: Int? = null,
    @f_2(name = "markType")
    val markType: Int? = null,
    @f_2(name = "distance")
    val distance: Int? = null,
    @f_2(name = "useLocalImage")
    val useLocalImage: Boolean? = null,
    @f_2(name = "iconPathM")
    val iconPathM: String? = null,
    @f_2(name = "iconPathH")
    val iconPathH: String? = null,
    @f_2(name = "latitude")
    val latitude: String? = null,
    @f_2(name = "longitude")
    val longitude: String? = null,
    @f_2(name = "url")
    val url: String? = null,
    @f_2(name = "couponStatus")
    val couponStatus: Int? = null,
)
