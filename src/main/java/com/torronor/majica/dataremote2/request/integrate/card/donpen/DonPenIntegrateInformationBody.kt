/*
 * Moshi body whose property label is sent as devicetype and defaults to android.
 */
package com.torronor.majica.dataremote2.request.integrate.card.donpen

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class DonPenIntegrateInformationBody(
    @f_2(name = "devicetype") val label: String = "android"
)
