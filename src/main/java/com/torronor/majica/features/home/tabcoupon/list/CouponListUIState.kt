/*
 * Holds the coupon list screen state as a Parcelable snapshot. EMPTY is the starting value: not
 * loading, empty category and sort lists, and a blank reference time. The recommend sort is
 * selected both as the single filter code and as the displayed title.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Parcelable
import app.scroll.CouponMapper
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so every field must itself be parcelable,
 * including the list element types and filterDefault.
 */
@Parcelize
data class CouponListUIState(
    val isLoading: Boolean,
    val couponInfoCategories: List<CouponInfoCategoryUI>?,
    val sortCategoryItems: List<SortCategoryItemUI>?,

    val filterSelectedFromTelroNex: List<String>,
    val dataFilterSelected: String,
    val referenceDateTime: String,
    val isLoadMore: Boolean,
    val filterDefault: SortCategoryItemUI
) : Parcelable {

    companion object {
        /**
         * JvmField exposes EMPTY as a plain static field to Java callers instead of through a
         * getter.
         */
        @JvmField
        val EMPTY = CouponListUIState(
            isLoading = false,
            couponInfoCategories = listOf(),
            sortCategoryItems = listOf(),
            filterSelectedFromTelroNex = listOf(CouponMapper.recommendSort.code),
            dataFilterSelected = CouponMapper.recommendSort.title,
            referenceDateTime = "",
            isLoadMore = false,
            filterDefault = CouponMapper.recommendSort
        )
    }
}
