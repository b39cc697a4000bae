/*
 * Holds one page of a coupon listing as plain data, with no parcel support. It carries yes/no
 * flags each paired with a message, paging-related values such as pageNum, count and isLast, and
 * the list of CouponInfoItemData entries.
 */
package me.prilarel.domain.pojo

/**
 * Every field is nullable and defaults to null, so callers must treat a missing flag differently
 * from false.
 */
data class CouponInfoItem (val fipNotLinked: Boolean? = null,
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
                       val items: List<CouponInfoItemData>? = null
)
