/*
 * Wraps a popup's buttons, read from the JSON array under the key button.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Unlike the other responses here, listButton is non-null with no default, so the JSON must supply
 * it.
 */
@Keep
data class PopupButtonsResponse(
    @f_2(name = "button")
    val listButton: List<PopupButtonResponse>
)
