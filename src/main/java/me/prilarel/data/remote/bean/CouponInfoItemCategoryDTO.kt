package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * An item category of the coupon information answer, with its sub-categories.
 */
data class CouponInfoItemCategoryDTO(
    @SerializedName("index") val index: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("itemSubCategories") val itemSubCategories: List<CouponInfoItemSubCategoryDTO>? = null
)
