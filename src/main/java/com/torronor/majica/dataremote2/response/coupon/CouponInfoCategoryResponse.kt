/*
 * Maps one coupon category entry from JSON via Moshi; every field is optional and stays null when
 * its key is missing.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep

import com.squareup.moshi.Json as JsonFieldName

/**
 * Keep stops code shrinking from removing or renaming this class, whose property names reflective
 * JSON mapping may depend on.
 */
@Keep
data class CouponInfoCategoryResponse(
    @JsonFieldName(name = "index") val index: Int? = null,
    @JsonFieldName(name = "code") val code: String? = null,
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "title") val title: String? = null,
    @JsonFieldName(name = "iconImageUrl") val iconImageUrl: String? = null,
    @JsonFieldName(name = "shortTitle") val shortTitle: String? = null
)
