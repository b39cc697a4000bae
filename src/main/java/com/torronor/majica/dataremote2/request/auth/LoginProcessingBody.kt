/*
 * Login request body with authtoken, cardno, pinno and serialstoreid; the store id is an Int, so
 * it is sent as a JSON number.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class LoginProcessingBody (
    @f_2(name = "authtoken")
    val authToken: String,
    @f_2(name = "cardno")
    val cardno: String,
    @f_2(name = "pinno")
    val pinno: String,
    @f_2(name = "serialstoreid")
    val serialStoreId: Int
)
