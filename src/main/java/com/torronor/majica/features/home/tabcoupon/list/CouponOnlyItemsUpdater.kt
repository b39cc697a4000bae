/*
 * Replaces the coupon list in couponOnlyUiState with the given items, but ignores an empty list.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.update

internal fun CouponListViewModel.updateCouponOnlyItems(
    items: List<CouponUI>,
) {
    if (items.isNotEmpty()) {
        couponOnlyUiState.update { it.copy(coupons = items) }
    }
}
