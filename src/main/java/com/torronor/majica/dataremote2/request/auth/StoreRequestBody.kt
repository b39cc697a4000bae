/*
 * Request body sending prefid and getmystores as String fields under the same-named JSON keys.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class StoreRequestBody(
    @f_2(name = "prefid")
    val prefid: String,
    @f_2(name = "getmystores")
    val getmystores: String,
)
