package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A sub-category under one item category of the coupon information answer.
 */
data class CouponInfoItemSubCategoryDTO(
    @SerializedName("index") val index: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
