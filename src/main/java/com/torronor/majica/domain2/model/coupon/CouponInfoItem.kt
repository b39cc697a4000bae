/*
 * Holds coupon info as sixteen nullable fields that all default to null, so callers can set any
 * subset by name; three Boolean flags each sit beside a matching String message, and items nests
 * CouponInfoItemData entries.
 */
package com.torronor.majica.domain2.model.coupon

data class CouponInfoItem(
    val fipNotLinked: Boolean? = null,
    val fipNotLinkedMsg: String? = null,
    val visitor: Boolean? = null,
    val visitorMsg: String? = null,
    val expiration: Boolean? = null,
    val expirationMsg: String? = null,
    val expirationTermDate: String? = null,
    val tutorialPaths: List<String>? = null,
    val serialStoreId: Int? = null,
    val genre: String? = null,
    val category: String? = null,
    val pageNum: Int? = null,
    val referenceDateTime: String? = null,
    val count: Int? = null,
    val isLast: Boolean? = null,
    val items: List<CouponInfoItemData>? = null,
)
