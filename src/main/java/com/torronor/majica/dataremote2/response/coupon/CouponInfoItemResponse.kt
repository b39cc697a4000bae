/*
 * Holds one page of coupon items decoded from JSON: paging fields such as pageNum, count, isLast
 * and referenceDateTime sit beside genre, category and fipNotLinked, and items carries the
 * entries.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Every field defaults to null, so callers must check each one; pageNum arrives as a string
 * although count is an integer.
 */
@Keep
data class CouponInfoItemResponse(
    @JsonFieldName(name = "fipNotLinked")      val fipNotLinked: Boolean? = null,
    @JsonFieldName(name = "fipNotLinkedMsg")      val fipNotLinkedMsg: String? = null,
    @JsonFieldName(name = "expirationTermDate")      val expirationTermDate: String? = null,
    @JsonFieldName(name = "tutorialPaths")      val tutorialPaths: List<String>? = null,
    @JsonFieldName(name = "serialStoreId")         val serialStoreId: Int? = null,
    @JsonFieldName(name = "genre")             val genre: String? = null,
    @JsonFieldName(name = "category")             val category: String? = null,
    @JsonFieldName(name = "pageNum")             val pageNum: String? = null,
    @JsonFieldName(name = "referenceDateTime")        val referenceDateTime: String? = null,
    @JsonFieldName(name = "count")         val count: Int? = null,

    @JsonFieldName(name = "isLast")         val isLast: Boolean? = null,
    @JsonFieldName(name = "items")   val items: List<CouponInfoItemDataResponse>? = null,

    )
