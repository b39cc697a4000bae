/*
 * Stores a transformed coupon list into the favorite list view model's mutable UI state, and
 * clears the loading flag either way.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.features.home.tabcoupon.list.CouponUI
import kotlinx.coroutines.flow.update

class UpdateCouponStateItemCollector(
    private val viewModel: FavoriteListViewModel
) {
    suspend fun updateItems(items: List<CouponUI>) {
        // An empty list keeps the coupons already in state rather than clearing them, so an update
        // with no matches leaves the shown list unchanged.
        if (items.isEmpty()) {
             viewModel._uiState.update { currentState ->
                 currentState.copy(isLoading = false)
             }
        } else {
              viewModel._uiState.update { currentState ->
                 currentState.copy(
                     coupons = items,
                     isLoading = false
                 )
             }
        }
    }
}
