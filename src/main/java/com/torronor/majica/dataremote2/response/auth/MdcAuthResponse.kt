/*
 * Moshi model of an authentication reply, where screen1 nests the screen content.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Keep stops code shrinking from renaming these JSON-bound fields.
 */
@Keep
data class MdcAuthResponse(
    @f_2(name = "authentication") val authentication: Boolean?,
    @f_2(name = "path_or_link") val pathOrLink: String?,
    @f_2(name = "screen1") val screen1: MdcScreenResponse? = null
)
