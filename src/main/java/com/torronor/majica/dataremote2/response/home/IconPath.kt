/*
 * Holds three nullable strings that Moshi decodes from the JSON keys blue, pink and red, each null
 * when absent.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class IconPath(
	@f_2(name = "blue") val blue: String? = null,
	@f_2(name = "pink") val pink: String? = null,
	@f_2(name = "red") val red: String? = null
)
