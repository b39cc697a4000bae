/*
 * Describes the top-level coupon info JSON object that Moshi reads, with each property bound to
 * the key in its annotation. Every property is nullable and defaults to null, so a missing key
 * leaves it null instead of failing the parse.
 */
package com.torronor.majica.dataremote2.response.coupon

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Keep stops code shrinking from removing or renaming this class; note the JSON key sortCategories
 * fills the property sortCategoryItems.
 */
@Keep
data class CouponInfoResponse(
    @f_2(name = "stores")
    val stores: List<CouponInfoStoreResponse>? = null,

    @f_2(name = "locationStores")
    val locationStores: List<CouponInfoLocationStoreResponse>? = null,

    @f_2(name = "genres")
    val genres: List<CouponInfoGenreResponse>? = null,

    @f_2(name = "categories")
    val categories: List<CouponInfoCategoryResponse>? = null,

    @f_2(name = "reserved")
    val reserved: CouponInfoReservedResponse? = null,

    @f_2(name = "coupon")
    val coupon: CouponInfoItemResponse? = null,

    @f_2(name = "pageLinks")
    val pageLinks: List<CouponInfoPageLinkResponse>? = null,

    @f_2(name = "itemCategories")
    val itemCategories: List<CouponInfoItemCategoryResponse>? = null,

    @f_2(name = "sortCategories")
    val sortCategoryItems: List<SortCategoryItemResponse>? = null,

    @f_2(name = "couponPopUp")
    val couponPopUp: CouponPopUpResponse? = null
)
