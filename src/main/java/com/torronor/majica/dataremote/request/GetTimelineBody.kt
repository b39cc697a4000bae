/*
 * Timeline request body that pairs a serial store ID with a tab name string.
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetTimelineBody(

    @f_2(name = "serialstoreid") val serialstoreid: Int,

    @f_2(name = "tab") val tab: String
)
