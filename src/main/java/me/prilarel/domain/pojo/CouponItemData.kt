/*
 * Holds one coupon's values in read-only properties, with no behavior beyond what a Kotlin data
 * class generates.
 */
package me.prilarel.domain.pojo

/**
 * Only couponId is non-nullable; referenceDateTime and expirationTermDate accept null but have no
 * default, so every constructor call must supply these three, while all other properties may be
 * left out. The generated equals, hashCode and copy use every constructor property, including the
 * labels and pageLink lists, so two instances are equal only when all fields match.
 */
data class CouponItemData(
    val index: Int? = null,
    val couponId: String,
    val serialStoreId: Int? = null,
    val groupId: Int? = null,
    val countSoon: Int? = null,
    val isMyStore: Boolean? = null,
    val storeId: Int? = null,
    val name: String? = null,
    val couponJanCode: String? = null,
    val productUrl: String? = null,
    val title: String? = null,
    val image1: String? = null,
    val useStatus: Int? = null,
    val endStatus: Int? = null,
    val timeSaleFlg: Boolean? = null,
    val timeSaleStart: String? = null,
    val timeSaleEnd: String? = null,
    val discountCode: String? = null,
    val discountValue: Int? = null,
    val quantity: Long? = null,
    val couponRemnant: Int? = null,
    val start: String? = null,
    val end: String? = null,
    val oneDayFlg: Boolean? = null,
    val param1: String? = null,
    val pickCoupon: Int? = null,
    val count: Int? = null,
    val digitalCoupon: Int? = null,
    val expirationDate: String? = null,
    val statusMsg: String? = null,
    val type: Int? = null,
    val bubblePopMessage: String? = null,
    val typeMogiri: Int? = null,
    val isBookingType: Boolean? = null,
    val description: String? = null,
    val termOfUseDetail: String? = null,
    val termOfUseNotDetail: String? = null,
    val reservedId: String? = null,
    val isActive: Boolean? = null,
    val labels: List<CouponInfoItemLabel>? = null,
    val pageLink: List<CouponInfoPageLink>? = null,
    val referenceDateTime: String?,
    val expirationTermDate: String?,
    val tarmsUseMsgs: CouponTarmsItem? = null,
    val remnant: Int? = null,
    val couponCount: Int? = null
)
