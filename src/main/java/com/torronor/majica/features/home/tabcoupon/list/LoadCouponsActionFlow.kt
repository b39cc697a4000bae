/*
 * A flow that keeps only LoadCouponAction values from upstream by collecting it through a
 * LoadCouponsActionCollector.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询 Coupon
 */
internal class LoadCouponsActionFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(LoadCouponsActionCollector(collector))
    }
}
