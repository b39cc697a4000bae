/*
 * Carries an optional isNewFlg boolean parsed from a JSON response.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GoodvalueResponse(
    @f_2(name = "isNewFlg")
    val isNewFlg: Boolean? = null
)
