/*
 * Wraps a single non-null string read from the "path_or_link" key.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

@Keep
data class BenefitsResponse(
    @JsonFieldName(name = "path_or_link") val pathOrLink: String
)
