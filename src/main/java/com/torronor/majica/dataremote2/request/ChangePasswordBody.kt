/*
 * Moshi request body with a required auth token and new password, sent as "authtoken" and
 * "newpassword".
 */
package com.torronor.majica.dataremote2.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class ChangePasswordBody(
	@f_2(name = "authtoken")
	val authToken: String,
	@f_2(name = "newpassword")
	val newPassword: String
)
