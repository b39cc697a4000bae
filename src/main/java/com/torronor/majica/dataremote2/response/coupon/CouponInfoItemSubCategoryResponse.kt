/*
 * Holds one sub-category decoded from JSON, nested under a category's itemSubCategory list.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Same fields as its parent category minus the nesting, each null when absent.
 */
@Keep
data class CouponInfoItemSubCategoryResponse(
    @JsonFieldName(name = "index")               val index: Int? = null,
    @JsonFieldName(name = "code")                val code: String? = null,
    @JsonFieldName(name = "title")               val title: String? = null,
    @JsonFieldName(name = "imageUrl")            val imageUrl: String? = null,
)
