/*
 * Request body naming, under the messageid key, the message whose detail is fetched.
 */
package com.torronor.majica.dataremote2.request.message

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

@Keep
data class GetMessageDetailBody(
    @JsonFieldName(name = "messageid") val messageId: String
)
