/*
 * Moshi request body for a store serial and reserved id, both null by default, while type defaults
 * to 0.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CancelCouponDetailRequestBody
    (
    @f_2(name = "serialstoreid") val serialStoreId: Int? = null,
    @f_2(name = "reservedid") val reservedId: String? = null,
    @f_2(name = "type") val type: Int? = 0
)
