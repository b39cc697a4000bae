/*
 * Holds three nullable strings that Moshi writes under the keys label, rd and title.
 */
package com.torronor.majica.dataremote.request.external

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class ExternalRequestBody (
    @f_2(name = "label")
    val label: String?,
    @f_2(name = "rd")
    val rd: String?,
    @f_2(name = "title")
    val title: String?,
)
