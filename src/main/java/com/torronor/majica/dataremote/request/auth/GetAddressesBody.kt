/*
 * Holds zipcode1 and zipcode2 as two strings; it is a plain class, so it lacks data-class equals
 * and copy.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
class GetAddressesBody(
    @f_2(name = "zipcode1")
    val zipcode1: String,
    @f_2(name = "zipcode2")
    val zipcode2: String
)
