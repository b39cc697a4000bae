/*
 * Receives each TabCouponLoadResult and does nothing with it, since emit is empty.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.coupon2.TabCouponLoadResult
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector : FlowCollector<TabCouponLoadResult> {
    override suspend fun emit(value: TabCouponLoadResult) {
    }
}
