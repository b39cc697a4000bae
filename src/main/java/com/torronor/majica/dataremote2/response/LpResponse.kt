/*
 * Carries one optional path or link read from the JSON key path_or_link.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class LpResponse(
    /** パスまたはリンクです */
    @JsonFieldName(name = "path_or_link")
    val pathOrLink : String? = null
)
