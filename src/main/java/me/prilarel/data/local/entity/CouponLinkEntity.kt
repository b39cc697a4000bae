/*
 * Holds a coupon link's title, target URL and image URL, all nullable and read from JSON.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class CouponLinkEntity(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null
)
