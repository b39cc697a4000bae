/*
 * Moshi request body for a coupon update; the store and coupon ids default to null, state and
 * pickcoupon default to 1, and digitalcoupon defaults to 0.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class UpdateCouponDetailRequestBody(
    @f_2(name = "serialstoreid")
    val serialStoreId: Int? = null,

    @f_2(name = "couponid")
    val couponId: String? = null,

    @f_2(name = "state")
    val state: Int? = 1,

    @f_2(name = "pickcoupon")
    val pickCoupon: Int? = 1,

    @f_2(name = "digitalcoupon")
    val digitalCoupon: Int? = 0,
)
