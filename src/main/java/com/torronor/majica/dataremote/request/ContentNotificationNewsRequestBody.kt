/*
 * Wraps a LastReferenceMsg so that it nests as a JSON object under "lastreferencemsg".
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
class ContentNotificationNewsRequestBody(
    @f_2(name = "lastreferencemsg") val lastReferenceMsg: LastReferenceMsg
)
