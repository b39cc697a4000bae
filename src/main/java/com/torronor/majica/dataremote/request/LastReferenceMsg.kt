/*
 * Reference message nested in ContentNotificationNewsRequestBody, with timeStr written under the
 * key "m39".
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
class LastReferenceMsg(
    @f_2(name = "m39") val timeStr: String
)
