/*
 * Describes an SNS banner; all five fields are nullable with null defaults, so a reply missing any
 * key still decodes.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsBannerResponse(
    @f_2(name = "displayFlg")
    val displayFlg: Boolean? = null,
    @f_2(name = "type")
    val type: String? = null,
    @f_2(name = "url")
    val url: String? = null,
    @f_2(name = "message")
    val message: String? = null,
    @f_2(name = "thumbnailUrl")
    val thumbnailUrl: String? = null
)
