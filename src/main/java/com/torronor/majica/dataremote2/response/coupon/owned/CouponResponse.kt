/*
 * Carries an owned-coupon payload mapped from JSON by Moshi: a discount total, stores, an expiry
 * flag with its message and date, and the paging fields pageNum, pagesize, count and isLast.
 */
package com.torronor.majica.dataremote2.response.coupon.owned

import com.squareup.moshi.Json as JsonFieldName

/**
 * Every field is nullable and defaults to null, so a key the JSON omits leaves its property null.
 */
data class CouponResponse(

    @JsonFieldName(name = "discountPriceSum")
    val discountPriceSum: Int? = null,

    @JsonFieldName(name = "isLast")
    val isLast: Boolean? = null,

    @JsonFieldName(name = "stores")
    val stores: List<StoresItemResponse>? = null,

    @JsonFieldName(name = "serialStoreId")
    val serialStoreId: Int? = null,

    @JsonFieldName(name = "count")
    val count: Int? = null,

    @JsonFieldName(name = "pagesize")
    val pagesize: Int? = null,

    @JsonFieldName(name = "expiration")
    val expiration: Boolean? = null,

    @JsonFieldName(name = "expirationMsg")
    val expirationMsg: String? = null,

    @JsonFieldName(name = "expirationTermDate")
    val expirationTermDate: String? = null,

    @JsonFieldName(name = "pageNum")
    val pageNum: Int? = null
)
