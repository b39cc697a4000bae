/*
 * Moshi request body asking for one coupon by store serial and coupon id, both optional.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetCouponDetailRequestBody
    (
    @f_2(name = "serialstoreid") val serialStoreId: Int? = null,
    @f_2(name = "couponid") val couponId: String? = null
)
