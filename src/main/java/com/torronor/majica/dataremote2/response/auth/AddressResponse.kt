/*
 * Carries one address entry from a JSON response, with Moshi binding each property to the key
 * named in its annotation.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Most JSON keys match the property names, but "pref_code" maps onto prefCode, and the zip code is
 * kept as two separate strings.
 */
@Keep
data class AddressResponse(
    @JsonFieldName(name = "index")
    val index: Int,
    @JsonFieldName(name = "zipCode1")
    val zipCode1: String,
    @JsonFieldName(name = "zipCode2")
    val zipCode2: String,
    @JsonFieldName(name = "pref")
    val pref: String,
    @JsonFieldName(name = "city")
    val city: String,
    @JsonFieldName(name = "address")
    val address: String,
    @JsonFieldName(name = "pref_code")
    val prefCode: Int
)
