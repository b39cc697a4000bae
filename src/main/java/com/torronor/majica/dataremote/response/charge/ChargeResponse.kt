/*
 * Pairs an optional balance with an optional local push read from the "localpush" key.
 */
package com.torronor.majica.dataremote.response.charge

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class ChargeResponse(
    @f_2(name = "balance") val balance: BalanceResponse? = null,
    @f_2(name = "localpush") val localPush: LocalPushResponse? = null
)
