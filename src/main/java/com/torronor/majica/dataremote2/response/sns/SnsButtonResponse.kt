/*
 * Holds the optional caption_ok text for an SNS button, null when absent.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsButtonResponse(
    @f_2(name = "caption_ok")
    val captionOk: String? = null
)
