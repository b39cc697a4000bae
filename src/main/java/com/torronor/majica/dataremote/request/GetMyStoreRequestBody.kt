/*
 * Store lookup body: getmystores must always be given, while latitude and longitude are nullable
 * and default to null when no position is passed.
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetMyStoreRequestBody(

    @f_2(name = "getmystores") val getmystores: Int,

    @f_2(name = "latitude") val lat: Double? = null,

    @f_2(name = "longitude") val long: Double? = null
)
