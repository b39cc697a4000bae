/*
 * Maps a coupon status-update reply: the same store and reserved blocks as the detail reply, but
 * one coupon object, not a list.
 */
package com.torronor.majica.dataremote2.response.coupon

import com.squareup.moshi.Json as JsonFieldName

class CouponDetailUpdateStatusResponse(
    @JsonFieldName(name = "store") val store: CouponDetailResponse.StoreResponse? = null,
    @JsonFieldName(name = "reserved") val reserved: CouponInfoReservedResponse? = null,
    @JsonFieldName(name = "coupon") val coupon: CouponInfoItemDataResponse? = null
)
