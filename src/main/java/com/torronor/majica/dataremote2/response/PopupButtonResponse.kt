/*
 * Describes one popup button as a caption and a url, both nullable strings.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class PopupButtonResponse(
    @f_2(name = "caption")
    val caption: String? = null,

    @f_2(name = "url")
    val url: String? = null
)
