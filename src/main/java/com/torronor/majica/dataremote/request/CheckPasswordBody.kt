/*
 * Carries one password, which Moshi writes under the JSON key "password".
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CheckPasswordBody(

    @f_2(name = "password") val password: String
)
