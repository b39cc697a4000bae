/*
 * Passes only CouponFavoriteEvent.Idle values downstream and silently drops every other value,
 * null included.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.coupon.nav.CouponFavoriteEvent
import kotlinx.coroutines.flow.FlowCollector

class UnHoldCouponActionCollector<T>(
    private val collector: FlowCollector<Any>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as? CouponFavoriteEvent.Idle)?.let {
            collector.emit(it)
        }
    }
}
