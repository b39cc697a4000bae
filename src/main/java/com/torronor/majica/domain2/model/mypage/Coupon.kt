/*
 * Holds coupon totals, expiry and paging values; nine of eleven fields are nullable.
 */
package com.torronor.majica.domain2.model.mypage

/**
 * Only stores, typed as List<Any>, and pagesize cannot be null and have no defaults.
 */
data class Coupon(
    val discountPriceSum: Int?,
    val expiration: Boolean?,
    val expirationMsg: String?,
    val expirationTermDate: String?,
    val serialStoreId: Int?,
    val pageNum: Int?,
    val referenceDateTime: String?,
    val isLast: Boolean?,
    val count: Int?,
    val stores: List<Any>,
    val pagesize: Int
)
