/*
 * Holds one item category decoded from JSON, nesting its sub-category list so the whole tree
 * arrives in one object.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * The JSON key itemSubCategory fills the plural itemSubCategories property, and absent keys stay
 * null.
 */
@Keep
data class CouponInfoItemCategoryResponse(
    @JsonFieldName(name = "index")               val index: Int? = null,
    @JsonFieldName(name = "code")                val code: String? = null,
    @JsonFieldName(name = "title")               val title: String? = null,
    @JsonFieldName(name = "imageUrl")            val imageUrl: String? = null,
    @JsonFieldName(name = "itemSubCategory")      val itemSubCategories: List<CouponInfoItemSubCategoryResponse>? = null,
)
