/*
 * Groups an optional majica object with the money charge details read from the "moneycharge" key,
 * both defaulting to null.
 */
package com.torronor.majica.dataremote.response.charge

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.MajicaResponse
import com.squareup.moshi.Json as f_2

@Keep
data class MoneyChargeInformationResponse(
    @f_2(name = "majica") val majica: MajicaResponse? = null,
    @f_2(name = "moneycharge") val moneyCharge: MoneyChargeResponse? = null
)
