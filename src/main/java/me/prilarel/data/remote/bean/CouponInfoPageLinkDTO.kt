/*
 * Carries a title, description and coupon count that Gson reads from JSON; missing keys stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class CouponInfoPageLinkDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("couponCount") val couponCount: Int? = null
)
