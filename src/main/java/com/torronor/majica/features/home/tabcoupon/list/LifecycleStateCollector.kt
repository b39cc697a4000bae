/*
 * Accepts each TabCouponLoadResult and ignores it, since emit has an empty body.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.coupon2.TabCouponLoadResult
import kotlinx.coroutines.flow.FlowCollector

class LifecycleStateCollector : FlowCollector<TabCouponLoadResult> {
    override suspend fun emit(value: TabCouponLoadResult) {
    }
}
