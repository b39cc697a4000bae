/*
 * Moshi model holding one non-null secret token read from JSON.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class SecretTokenResponse(
    @f_2(name = "secretToken") val secretToken: String
)
