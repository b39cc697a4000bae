package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.resetpassword2.CouponUtils
import kotlinx.coroutines.flow.update

class FavoriteCouponObserver(private val viewModel: FavoriteListViewModel) {
    suspend fun observe() {
        // Favorite ids are joined, e.g. "A1,B2", and kept coupons are matched by substring search
        // in it.
        val favoriteCoupons = viewModel.couponDao.getCouponsByStore(viewModel.pendingPosition).filter { it.isFavorite }.joinToString(",", transform = FavoriteCouponIdSelector)
        // Filters the snapshot read here, not the value update passes in; kept coupons are all
        // marked checked.
        viewModel.uiStateFlow.value.let { uiState ->
            viewModel._uiState.update { it.copy(coupons = uiState.coupons.filter { coupon -> favoriteCoupons.contains(coupon.couponId) }.map { coupon -> CouponUtils.copyWithFlag(coupon, true) }) }
        }
    }
}
