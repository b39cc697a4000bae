/*
 * Gson reads the JSON keys "moneycharge" and "majica" into two nullable nested objects.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class MoneyChargeResponseDTO(
    @c_2("moneycharge") val chargeData: MoneyChargeDataDTO? = null,
    @c_2("majica") val majica: MajicaHomeResultDTO? = null
)
