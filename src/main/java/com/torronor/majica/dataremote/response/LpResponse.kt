/*
 * Holds one nullable value read from the JSON key path_or_link.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class LpResponse(
    @f_2(name = "path_or_link") val pathOrLink: String? = null,
)
