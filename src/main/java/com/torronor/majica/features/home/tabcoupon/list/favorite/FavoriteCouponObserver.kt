package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.resetpassword2.CouponUtils
import kotlinx.coroutines.flow.update

class FavoriteCouponObserver(private val viewModel: FavoriteListViewModel) {
    suspend fun observe() {
        // Favorite ids are collected into a set, and kept coupons are matched by exact id
        // in it.
        val favoriteCoupons = viewModel.couponDao.getCouponsByStore(viewModel.pendingPosition).filter { it.isFavorite }.map { FavoriteCouponIdSelector(it).toString() }.toSet()
        // Filters the snapshot read here, not the value update passes in; kept coupons are all
        // marked checked.
        viewModel.uiStateFlow.value.let { uiState ->
            viewModel._uiState.update { it.copy(coupons = uiState.coupons.filter { coupon -> favoriteCoupons.contains(coupon.couponId) }.map { coupon -> CouponUtils.copyWithFlag(coupon, true) }) }
        }
    }
}
