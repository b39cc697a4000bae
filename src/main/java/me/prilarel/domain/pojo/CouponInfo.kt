/*
 * Holds the optional lists and objects that make up coupon data in one immutable holder. Every
 * field defaults to null, and this class declares no Parcelable support.
 */
package me.prilarel.domain.pojo

data class CouponInfo(
    val stores: List<CouponInfoStore>? = null,
    val locationStores: List<CouponInfoLocationStore>? = null,
    val genres: List<CouponInfoGenre>? = null,
    val categories: List<CouponInfoCategory>? = null,
    val reserved: CouponInfoReserved? = null,
    val coupon: CouponInfoItem? = null,
    val pageLinks: List<CouponInfoPageLink>? = null,
    val itemCategories: List<CouponInfoItemCategory>? = null,
    val sortCategories: List<SortCategoryItem>? = null
)
