/*
 * A two-field JSON body holding the confirmation number and token, serialized as authnumber and
 * authtoken.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class SMSLoginConfirmRequestBody(
    @JsonFieldName(name = "authnumber") val authNumber: String,
    @JsonFieldName(name = "authtoken") val authToken: String
)
