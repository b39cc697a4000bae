/*
 * Holds an SNS help link's caption and url, each null when its key is missing.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsHelpResponse(
    @f_2(name = "caption") val caption: String? = null,
    @f_2(name = "url") val url: String? = null,
)
