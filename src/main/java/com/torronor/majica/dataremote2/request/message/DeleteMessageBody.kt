/*
 * Request body naming, under the messageid key, the message to delete.
 */
package com.torronor.majica.dataremote2.request.message

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

@Keep
data class DeleteMessageBody(
    @JsonFieldName(name = "messageid") val messageid: String
)
