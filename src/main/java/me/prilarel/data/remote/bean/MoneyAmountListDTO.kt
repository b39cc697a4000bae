/*
 * Gson-mapped amount data for a charge: the four numbered idx slots and the other list hold plain
 * strings, so callers parse any number themselves; every field stays null when its key is absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MoneyAmountListDTO(
    @SerializedName("idx_1") val idx1: String? = null,
    @SerializedName("idx_2") val idx2: String? = null,
    @SerializedName("idx_3") val idx3: String? = null,
    @SerializedName("idx_4") val idx4: String? = null,
    @SerializedName("other") val other: List<String>? = null,
    @SerializedName("others_overmoney") val otherOverMoney: String? = null,
    @SerializedName("overChargeMsg") val overChargeMsg: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("chargeText") val chargeText: String? = null
)
