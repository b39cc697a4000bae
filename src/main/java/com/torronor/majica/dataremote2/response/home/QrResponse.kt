/*
 * Holds three optional strings (data, description and title), each staying null unless the JSON
 * supplies it.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class QrResponse(
    @f_2(name = "data") val data : String? = null,
    @f_2(name = "description") val description: String? = null,
    @f_2(name = "title") val title : String? = null,

    )
