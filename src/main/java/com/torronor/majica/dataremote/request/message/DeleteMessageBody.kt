/*
 * Names the one message to delete by its id, which Moshi writes under the key messageid.
 */
package com.torronor.majica.dataremote.request.message

import androidx.annotation.Keep

import com.squareup.moshi.Json as f_2

@Keep
data class DeleteMessageBody(
    @f_2(name = "messageid")
    val messageid : String,
)
