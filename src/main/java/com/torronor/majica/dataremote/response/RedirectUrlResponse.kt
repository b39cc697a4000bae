/*
 * Decodes a reply holding one path, whose key is required because it has no default.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class RedirectUrlResponse(@JsonFieldName(name = "app_view_path") val appViewPath: String)
