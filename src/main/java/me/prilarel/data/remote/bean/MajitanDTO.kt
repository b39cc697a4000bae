package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The payment the home information refers to.
 */
data class MajitanDTO(
    @SerializedName("paymentId") val paymentId: Int? = null
)
