package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * The coupon link shown on the card pass: an image, a title and the URL it opens.
 */
data class CouponLinkDTO(
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null
)
