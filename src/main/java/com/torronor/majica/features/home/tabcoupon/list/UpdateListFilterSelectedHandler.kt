/*
 * Applies a chosen sort and category filter. It stores the display and query values, then
 * dispatches a coupon load for the current tab starting from page 1.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.update

internal suspend fun CouponListViewModel.updateListFilterSelected(
    event: CouponListAction.UpdateListFilterSelectedAction,
) {
    //フィルターの値を設定する
    currentPage = 1
    // The first value of each pair feeds the joined display text, and the second feeds the query
    // fields.
    val newSortCategoryItems = event.sortPair.first + event.categoryPair.first
    val dataFilterSelected = event.sortPair.second + event.categoryPair.second
    uiState.update {
        it.copy(
            filterSelectedFromTelroNex = dataFilterSelected,
            dataFilterSelected = newSortCategoryItems.joinToString("、"),
        )
    }
    // Sort values are joined with no separator; category values are joined with commas.
    couponGenre = event.sortPair.second.joinToString("")
    searchQuery = event.categoryPair.second.joinToString(",")
    dispatch(
        CouponListAction.LoadCouponAction(
            event.serialStoreId,
            tab.value.code.orEmpty(),
            false,
        )
    )
}
