/*
 * Wraps the list of popup buttons, read from the JSON key button into listButton.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PopupButtonsResponse(
    @Json(name = "button")
    val listButton: List<PopupButtonResponse>,
)
