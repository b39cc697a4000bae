/*
 * Moshi request body wrapping one required LastReferenceMsg under "lastreferencemsg"; as a plain
 * class it has no generated equals.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
class ContentNotificationNewsRequestBody
constructor(
		@f_2(name = "lastreferencemsg")
		val lastReferenceMsg: LastReferenceMsg
)
