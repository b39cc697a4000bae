/*
 * Moshi request body sending one required status string under the JSON key status.
 */
package com.torronor.majica.dataremote2.request.account

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SuspendStatusBody(
    @f_2(name = "status")
    val status: String,
)
