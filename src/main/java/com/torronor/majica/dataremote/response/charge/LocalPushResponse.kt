/*
 * Holds the title, description and url strings of a local push, all nullable and defaulting to
 * null.
 */
package com.torronor.majica.dataremote.response.charge

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class LocalPushResponse(
    @f_2(name = "title") val title: String? = null,
    @f_2(name = "description") val description: String? = null,
    @f_2(name = "url") val url: String? = null
)
