/*
 * Pairs the charge data read from the "balance" key with the object under "localpush", so property
 * names differ from keys.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class BalanceChargeResponseDTO(
    @c_2("balance")
    val chargeData: ChargeDataDTO? = null,
    @c_2("localpush")
    val localPush: LocalPushDTO? = null
)
