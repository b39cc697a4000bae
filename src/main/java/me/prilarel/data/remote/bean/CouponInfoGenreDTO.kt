package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * One coupon genre of the coupon information answer.
 */
data class CouponInfoGenreDTO(
    @SerializedName("index") val index: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null
)
