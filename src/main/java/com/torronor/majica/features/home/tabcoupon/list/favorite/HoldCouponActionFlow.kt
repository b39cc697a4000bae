/*
 * Flow that wraps an upstream flow so that its collectors receive only CouponAction.Hold items,
 * filtered by HoldCouponActionCollector.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HoldCouponActionFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(HoldCouponActionCollector(collector))
    }
}
