/*
 * Request body with two zip code parts, sent as the JSON keys zipcode1 and zipcode2.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
class GetAddressesBody(
    @f_2(name = "zipcode1")
    val zipcode1: String,
    @f_2(name = "zipcode2")
    val zipcode2: String
)
