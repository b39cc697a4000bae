/*
 * Pairs a path or link with a service string read from JSON; both keys are required because
 * neither property is nullable.
 */
package com.torronor.majica.dataremote.response.external

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class ExternalConnectorResponse(
    @JsonFieldName(name = "path_or_link")
    val pathOrLink: String,
    @JsonFieldName(name = "service")
    val service: String,
)
