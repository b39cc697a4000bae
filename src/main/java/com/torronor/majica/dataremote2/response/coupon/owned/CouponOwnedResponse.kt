/*
 * Wraps one owned coupon as a CouponResponse under the JSON key coupon, next to a Reserved value.
 */
package com.torronor.majica.dataremote2.response.coupon.owned

import com.squareup.moshi.Json as JsonFieldName

data class CouponOwnedResponse(

    @JsonFieldName(name = "coupon")
    val couponResponse: CouponResponse? = null,

    @JsonFieldName(name = "reserved")
    val reserved: Reserved? = null
)
