/*
 * Pairs a required pass object with an optional majica object.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.home.Majica1Response
import com.torronor.majica.dataremote.response.home.PassResponse
import com.squareup.moshi.Json

/**
 * Not a data class, so no equals or copy is generated.
 */
@Keep
class PassInformationResponse(
    @Json(name = "pass")
    val pass: PassResponse,
    @Json(name = "majica")
    val majica: Majica1Response?
)
