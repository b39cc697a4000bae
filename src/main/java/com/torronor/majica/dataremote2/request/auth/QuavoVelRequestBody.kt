/*
 * Request body sending only a birthday string under the key birthday.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class QuavoVelRequestBody (
    @f_2(name = "birthday")
    val birthday: String
)
