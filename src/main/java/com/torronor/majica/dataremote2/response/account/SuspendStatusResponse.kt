/*
 * Holds the account suspension status as one string, which Moshi reads from the JSON key "status".
 */
package com.torronor.majica.dataremote2.response.account

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class SuspendStatusResponse(
    @JsonFieldName(name = "status")
    val status: String
)
