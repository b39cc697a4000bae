package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessState

/**
 * Sends only a Loading state event and leaves uiState untouched.
 */
internal suspend fun CouponDetailProcessViewModel.updateFavoriteToLocal() {
    stateEvents.send(CouponDetailProcessState.Loading)
}
