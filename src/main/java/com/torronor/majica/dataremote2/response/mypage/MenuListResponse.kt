/*
 * Holds one menu category decoded by Moshi. The name and the sub-category list each map two key
 * spellings, all nullable, so either key may carry the value.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep

@Keep
data class MenuListResponse(
    @com.squareup.moshi.Json(name = "catergory_name") val catergoryName: String?,
    @com.squareup.moshi.Json(name = "category_name") val categoryName: String?,
    @com.squareup.moshi.Json(name = "index") val index: Int,
    @com.squareup.moshi.Json(name = "sub_catergory") val subCatergory: List<SubCategoryResponse>?,
    @com.squareup.moshi.Json(name = "sub_category") val subCategory: List<SubCategoryResponse>?
)
