/*
 * Carries one secret token, which Moshi serializes under the key "secrettoken".
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CheckSecretTokenBody(

    @f_2(name = "secrettoken") val secretToken: String
)
