/*
 * Gson model for a notice, made of a title, an onceInHours integer and a list of notice entries.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * When the JSON omits data, the property stays null rather than an empty list, so callers must
 * null-check it before iterating.
 */
data class PaymentNoticeDTO(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("onceInHours")
    val onceInHours: Int? = null,
    @SerializedName("data")
    val data: List<PaymentNoticeDataDTO>? = null
)
