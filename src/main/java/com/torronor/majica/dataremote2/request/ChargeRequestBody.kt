/*
 * Moshi request body of three required strings, amount, mode and authtoken; as a plain class it
 * has no generated equals or copy.
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
class ChargeRequestBody constructor(
		@f_2(name = "amount")
		val amount: String,
		@f_2(name = "mode")
		val mode: String,
		@f_2(name = "authtoken")
		val authToken: String
)
