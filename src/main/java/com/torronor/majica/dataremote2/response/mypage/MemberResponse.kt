/*
 * Carries card and PIN numbers decoded from JSON.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * serialStoreId is the only optional field and defaults to null.
 */
@Keep
data class MemberResponse(

    @f_2(name = "cardno")
    val cardno: String,

    @f_2(name = "pinno")
    val pinno: String,

    @f_2(name = "serialstoreid")
    val serialStoreId: Int? = null

)
