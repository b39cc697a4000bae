package com.torronor.majica.features.home.tabcoupon.detail

import app.coupon.nav.CouponDetailEvent

/**
 * Suspends only to send the Idle event through the view model's _effects.
 */
internal suspend fun CouponDetailViewModel.updateFavoriteToLocal() {
    _effects.send(CouponDetailEvent.Idle.INSTANCE)
}
