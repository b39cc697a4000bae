/*
 * Bundles all coupon data into one immutable value; every field, and every element inside its
 * lists, may be null and defaults to null.
 */
package com.torronor.majica.domain2.model.coupon

/**
 * Data class equality and copy compare the lists element by element, null entries included.
 */
data class CouponInfo(
    val stores: List<CouponInfoStore?>? = null,
    val locationStores: List<CouponInfoLocationStore?>? = null,
    val genres: List<CouponInfoGenre?>? = null,
    val categories: List<CouponInfoCategory?>? = null,
    val reserved: CouponInfoReserved? = null,
    val coupon: CouponInfoItem? = null,
    val pageLinks: List<CouponInfoPageLink?>? = null,
    val itemCategories: List<CouponInfoItemCategory?>? = null,
    val sortCategories: List<SortCategoryItem?>? = null,
    val couponPopUp: CouponPopUp? = null
)
