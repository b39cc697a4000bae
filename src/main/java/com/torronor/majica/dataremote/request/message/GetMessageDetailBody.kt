/*
 * Identifies one message by its id, which Moshi writes under the JSON key messageid.
 */
package com.torronor.majica.dataremote.request.message

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class GetMessageDetailBody(
    @f_2(name = "messageid")
    val messageId: String,
)
