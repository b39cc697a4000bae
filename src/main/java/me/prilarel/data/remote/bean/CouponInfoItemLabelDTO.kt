package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A label shown on a coupon: its code, title and icon.
 */
data class CouponInfoItemLabelDTO(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("iconImageUrl") val iconImageUrl: String? = null
)
