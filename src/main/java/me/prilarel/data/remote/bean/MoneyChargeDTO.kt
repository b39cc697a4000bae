/*
 * Gson wrapper whose one simple key maps to a SimpleDTO, otherwise null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MoneyChargeDTO(
    @SerializedName("simple") val simple: SimpleDTO? = null
)
