/*
 * Request body carrying a single termId, written to JSON as termid.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class TokenRequest(
    @f_2(name = "termid")
    val termId: String,
)
