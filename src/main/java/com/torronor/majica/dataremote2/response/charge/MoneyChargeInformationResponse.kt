/*
 * Moshi model that pairs a MajicaResponse from the older dataremote package with the money charge
 * details. Both parts are nullable and default to null.
 */
package com.torronor.majica.dataremote2.response.charge

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.MajicaResponse
import com.squareup.moshi.Json

@Keep
data class MoneyChargeInformationResponse(
    @Json(name = "majica") val majica: MajicaResponse? = null,
    @Json(name = "moneycharge") val moneyCharge: MoneyChargeResponse? = null
)
