/*
 * Holds one time string, which Moshi serializes under the JSON key m39.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
class LastReferenceMsg(
    @f_2(name = "m39")
    val timeStr: String,
)
