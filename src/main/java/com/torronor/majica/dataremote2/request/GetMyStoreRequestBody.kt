/*
 * Moshi request body with a required getmystores integer; the lat and long properties go out as
 * "latitude" and "longitude".
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetMyStoreRequestBody(
    @f_2(name = "getmystores") val getmystores: Int,
    @f_2(name = "latitude") val lat: Double? = null,
    @f_2(name = "longitude") val long: Double? = null
)
