/*
 * Holds the "paymentid" JSON value; being Any?, Moshi accepts a string, number or object there.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class MajitanResponse(
    @JsonFieldName(name = "paymentid")
    val paymentid: Any? = null
)
