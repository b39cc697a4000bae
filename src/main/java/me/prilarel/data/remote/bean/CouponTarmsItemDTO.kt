package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Up to three lines of a coupon's terms of use.
 */
data class CouponTarmsItemDTO(
    @SerializedName("line1") val line1: String? = null,
    @SerializedName("line2") val line2: String? = null,
    @SerializedName("line3") val line3: String? = null
)
