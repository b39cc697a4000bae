/*
 * Wraps a single terminal id, which Moshi writes under the JSON key termid.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class TokenRequest (
    @f_2(name = "termid")
    val termId: String,
)
