/*
 * Moshi model for a local push message, with title, description and url as nullable strings that
 * default to null.
 */
package com.torronor.majica.dataremote2.response.charge

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class LocalPushResponse(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "url") val url: String? = null
)
