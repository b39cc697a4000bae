/*
 * Carries an optional authType integer parsed from a JSON response.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CardlessResponse(
    @f_2(name = "authType")
    val authType: Int? = null
)
