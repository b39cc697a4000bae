package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * balance defaults to 0 when omitted but stays nullable, so null is still possible.
 */
data class MoneyDTO(
    @c_2("balance") val balance: Int? = 0,
    @c_2("expireType") val expireType: String? = null,
    @c_2("expireDate") val expireDate: String? = null
)
