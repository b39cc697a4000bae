/*
 * Models one coupon response with paging fields, expiry details and a list of stores, each mapped
 * from a same-named JSON key.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

/**
 * All fields except stores and pagesize are nullable, while those two have no default. Stores is
 * typed List<Any>, so its elements have no fixed shape, and "pagesize" is all lowercase.
 */
@Keep
data class CouponResponse(
    @JsonFieldName(name = "discountPriceSum") val discountPriceSum: Int?,
    @JsonFieldName(name = "expiration") val expiration: Boolean?,
    @JsonFieldName(name = "expirationMsg") val expirationMsg: String?,
    @JsonFieldName(name = "expirationTermDate") val expirationTermDate: String?,
    @JsonFieldName(name = "serialStoreId") val serialStoreId: Int?,
    @JsonFieldName(name = "pageNum") val pageNum: Int?,
    @JsonFieldName(name = "referenceDateTime") val referenceDateTime: String?,
    @JsonFieldName(name = "isLast") val isLast: Boolean?,
    @JsonFieldName(name = "count") val count: Int?,
    @JsonFieldName(name = "stores") val stores: List<Any>,
    @JsonFieldName(name = "pagesize") val pagesize: Int
)
