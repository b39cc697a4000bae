/*
 * Carries three store-related values that Moshi serializes under the lowercase JSON keys named in
 * each annotation.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class StoreRequestBody (
    @f_2(name = "prefid")
    val prefid: String,
    @f_2(name = "mystoreon")
    val mystoreon: Int,
    @f_2(name = "getmystores")
    val getmystores: String,
)
