/*
 * Holds one optional Boolean read from the "authentication" key.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

/**
 * It defaults to false, but callers must still handle null.
 */
@Keep
data class AuthPinResponse(
    @JsonFieldName(name = "authentication") val authentication: Boolean? = false
)
