/*
 * Charge request body: Moshi writes amount and mode as strings, and the auth token under the key
 * "authtoken".
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
class ChargeRequestBody(
    @f_2(name = "amount") val amount: String,
    @f_2(name = "mode") val mode: String,
    @f_2(name = "authtoken") val authToken: String,
)
