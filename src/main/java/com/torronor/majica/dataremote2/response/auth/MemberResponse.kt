/*
 * Moshi model of the member card data inside a registration reply.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Only serialStoreId may be missing, in which case it becomes null.
 */
@Keep
data class MemberResponse(
    @f_2(name = "cardno") val cardno: String,
    @f_2(name = "pinno") val pinno: String,
    @f_2(name = "serialstoreid") val serialStoreId: Int? = null
)
