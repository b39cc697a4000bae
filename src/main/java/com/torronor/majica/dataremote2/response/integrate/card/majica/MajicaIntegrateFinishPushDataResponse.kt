/*
 * Maps a JSON object with title and body strings; both are nullable and default to null.
 */
package com.torronor.majica.dataremote2.response.integrate.card.majica

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class MajicaIntegrateFinishPushDataResponse(

    @f_2(name = "title") val title: String? = null,
    @f_2(name = "body") val body: String? = null
)
