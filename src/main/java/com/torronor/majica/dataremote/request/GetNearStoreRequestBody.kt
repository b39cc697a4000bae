/*
 * Nearby-store query body whose fields are all nullable and default to null, so callers set only
 * what they need; lat, long, inStoreFlg and unLimitFlg map to the lowercase keys shown.
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetNearStoreRequestBody(
    @f_2(name = "latitude") val lat: Double? = null,

    @f_2(name = "longitude") val long: Double? = null,

    @f_2(name = "instoreflg") val inStoreFlg: Int? = null,

    @f_2(name = "unlimitflg") val unLimitFlg: Int? = null
)
