package com.torronor.majica.features.home.tabcoupon.detailprocess

import kotlinx.coroutines.flow.Flow
import mainui.MainEvent

/**
 * This suspends until cancelled. Each STARTED restart makes a new collection with a fresh emitter.
 */
internal class CollectPopupCollector(
    private val events: Flow<MainEvent.ShowPopupCouponExpire>,
    private val fragment: CouponDetailProcessFragment,
) {
    suspend operator fun invoke() {
        events.collect(
            CollectPopupEmitter(fragment),
        )
    }
}
