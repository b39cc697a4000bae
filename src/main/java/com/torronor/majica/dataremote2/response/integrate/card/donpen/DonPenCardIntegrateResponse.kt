/*
 * Moshi JSON model carrying a single optional url, left null when the key is absent.
 */
package com.torronor.majica.dataremote2.response.integrate.card.donpen

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class DonPenCardIntegrateResponse(
    @f_2(name = "url")
    val url: String? = null
)
