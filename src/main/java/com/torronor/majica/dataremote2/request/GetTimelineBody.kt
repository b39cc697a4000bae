/*
 * Moshi request body with a required integer store serial and tab string, neither nullable.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetTimelineBody(
        @f_2(name = "serialstoreid") val serialstoreid: Int,
        @f_2(name = "tab") val tab: String
)
