/*
 * Maps one coupon category from JSON through Gson, keeping its index, code, names, titles and icon
 * image URL.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * All fields stay null when their key is absent.
 */
data class CouponInfoCategoryDTO(
    @SerializedName("index") val index: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("iconImageUrl") val iconImageUrl: String? = null,
    @SerializedName("shortTitle") val shortTitle: String? = null
)
