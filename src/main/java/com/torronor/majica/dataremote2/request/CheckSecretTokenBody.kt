/*
 * Moshi request body sending one required string under the JSON key "secrettoken".
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class CheckSecretTokenBody(
		@f_2(name ="secrettoken")
		val secretToken: String
)
