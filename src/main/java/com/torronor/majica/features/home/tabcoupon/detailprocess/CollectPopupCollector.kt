/*
 * Collects expired-coupon popup events, passing each one to a CollectPopupEmitter bound to the
 * fragment until the flow ends or the caller is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import kotlinx.coroutines.flow.Flow
import app.action.Event2

internal class CollectPopupCollector(
    private val events: Flow<Event2.ShowPopupCouponExpire>,
    private val fragment: CouponDetailProcessFragment,
) {
    suspend operator fun invoke() {
        events.collect(
            CollectPopupEmitter(fragment),
        )
    }
}
