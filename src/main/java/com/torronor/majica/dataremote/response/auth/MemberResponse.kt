/*
 * Moshi-mapped card and PIN numbers; serialStoreId defaults to null, so the serialstoreid key may
 * be absent.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MemberResponse(
    @f_2(name = "cardno") val cardno: String,
    @f_2(name = "pinno") val pinno: String,
    @f_2(name = "serialstoreid") val serialStoreId: Int? = null
)
