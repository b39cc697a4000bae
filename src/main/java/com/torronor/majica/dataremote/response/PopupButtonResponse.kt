/*
 * Holds one popup button's caption and url, either of which may be absent.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PopupButtonResponse(
    @Json(name = "caption")
    val caption: String? = null,

    @Json(name = "url")
    val url: String? = null,
)
