/*
 * Request body holding only a nullable authToken, sent under the authtoken key.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SMSConfirmRequestShortBody(
    @f_2(name = "authtoken")
    val authToken: String?,
)
