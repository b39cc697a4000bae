/*
 * Holds a charge amount, kept as a string, and a mode, both of them required.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class ChargeMoneyParams(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("mode")
    val mode: String
)
