/*
 * Removes a coupon from the favorite list held in UI state and clears the loading flag.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.features.home.tabcoupon.list.CouponUI
import kotlinx.coroutines.flow.update

internal class CouponRemovedReducer(private val viewModel: FavoriteListViewModel) {

    suspend operator fun invoke(value: String) {
        val coupons: List<CouponUI> = viewModel.uiState.value.coupons
        // Every entry whose couponId equals the value is dropped. With ids [a, b, a] and value a,
        // the list becomes [b]. An unknown id leaves the list unchanged.
        val updatedCoupons = coupons.filter { it.couponId != value }
        viewModel._uiState.update { it.copy(isLoading = false, coupons = updatedCoupons) }
    }
}
