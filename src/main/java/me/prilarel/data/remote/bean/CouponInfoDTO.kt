/*
 * Holds the coupon info response that Gson builds from JSON: several lists such as stores, genres
 * and categories, plus a reserved block and a coupon item.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * Lists may contain null elements, and sortCategoryItems is filled from the JSON key
 * sortCategories.
 */
data class CouponInfoDTO(
    @SerializedName("stores") val stores: List<CouponInfoStoreDTO?>? = null,
    @SerializedName("locationStores") val locationStores: List<CouponInfoLocationStoreDTO?>? = null,
    @SerializedName("genres") val genres: List<CouponInfoGenreDTO?>? = null,
    @SerializedName("categories") val categories: List<CouponInfoCategoryDTO?>? = null,
    @SerializedName("reserved") val reserved: CouponInfoReservedDTO? = null,
    @SerializedName("coupon") val coupon: CouponInfoItemDTO? = null,
    @SerializedName("pageLinks") val pageLinks: List<CouponInfoPageLinkDTO?>? = null,
    @SerializedName("itemCategories") val itemCategories: List<CouponInfoItemCategoryDTO?>? = null,
    @SerializedName("sortCategories") val sortCategoryItems: List<SortCategoryItemDTO?>? = null
)
