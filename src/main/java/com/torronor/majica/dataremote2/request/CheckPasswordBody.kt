/*
 * Moshi request body sending one required string under the JSON key "password".
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CheckPasswordBody(
        @f_2(name = "password")
        val password: String
)
