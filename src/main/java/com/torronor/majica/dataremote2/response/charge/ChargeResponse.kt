/*
 * Moshi model for a charge result, pairing an optional balance with an optional local push
 * message.
 */
package com.torronor.majica.dataremote2.response.charge

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ChargeResponse(
    @Json(name = "balance") val balance: BalanceResponse? = null,
    @Json(name = "localpush") val localPush: LocalPushResponse? = null
)
