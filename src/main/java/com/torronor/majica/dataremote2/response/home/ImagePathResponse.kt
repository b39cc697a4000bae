/*
 * Moshi-mapped holder of three optional image path strings under the JSON keys blue, pink and red.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class ImagePathResponse(

    @f_2(name = "blue")
	val blue: String? = null,

    @f_2(name = "pink")
	val pink: String? = null,

    @f_2(name = "red")
	val red: String? = null
)
