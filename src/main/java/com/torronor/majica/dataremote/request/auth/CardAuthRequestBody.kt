/*
 * Request body of four required fields with no defaults: cardno, pinno, termid and an integer
 * type.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CardAuthRequestBody(
    @f_2(name = "cardno")
    val cardno: String,
    @f_2(name = "pinno")
    val pinno: String,
    @f_2(name = "termid")
    val termid: String,
    @f_2(name = "type")
    val type: Int
)
