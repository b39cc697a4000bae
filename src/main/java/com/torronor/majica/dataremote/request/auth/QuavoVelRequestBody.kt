/*
 * Pairs authtoken with a birthday string, both required and without defaults.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class QuavoVelRequestBody(
    @f_2(name = "authtoken")
    val authtoken: String,
    @f_2(name ="birthday")
    val birthday: String
)
