/*
 * Moshi-mapped login confirmation body that carries only the member's card data.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class LoginConfirmResponse(
    @f_2(name = "member") val member: MemberResponse
)
