/*
 * Wraps one optional isNewFlg flag, which is null when the key is missing or null.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class GoodvalueResponse(
    @JsonFieldName(name = "isNewFlg")
    val isNewFlg: Boolean? = null
)
