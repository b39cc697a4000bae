/*
 * Its fields are var, so the push text and integrated amount can change after parsing; the amount
 * reads 0 if absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class EGiftIntegrationDataDTO(
    @SerializedName("success_push_text")
    var successPushText: String? = null,
    @SerializedName("integrated_money")
    var integratedMoney: Int = 0
)
