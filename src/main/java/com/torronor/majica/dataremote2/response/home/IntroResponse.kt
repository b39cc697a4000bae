/*
 * Holds the imageUrl JSON list; both the list and its entries are nullable.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class IntroResponse(

    @f_2(name = "imageUrl")
	val imageUrl: List<String?>? = null
)
