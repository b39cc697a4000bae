/*
 * Holds a top block's caption, description and replace_key as three required strings read from
 * JSON.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class TopBlockResponse(
    @f_2(name = "caption") val caption: String,
    @f_2(name = "description") val description: String,
    @f_2(name = "replace_key") val replaceKey: String
)
