/*
 * Moshi request body of reserved id, store serial and type, each optional and null by default,
 * unlike the cancel body's type of 0.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class DeleteCouponBody
    (
    @f_2(name = "reservedid") val reservedId: String? = null,
    @f_2(name = "serialstoreid") val serialStoreId: Int? = null,
    @f_2(name = "type") val type: Int? = null
)
