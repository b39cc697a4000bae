/*
 * Gson model for one lower home-menu category, with an index and a nested subcategory list.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class HomeLowerEntity(
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("index")
    val index: Int? = 0,
    @SerializedName("subCategory")
    val subCategory: List<HomeSubCategoryEntity>? = null
)
