/*
 * Wraps the result list of SNS entries; the list is null, not empty, when its key is absent.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsConnectionResponse(
    @f_2(name = "result")
    val result: List<SnsDataContentResponse>? = null
)
