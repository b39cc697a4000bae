/*
 * Collects the flow as coupon detail UI states into a new CouponDetailStateCollector for the
 * fragment. The cast is unchecked, so a value of the wrong type fails only inside the collector.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into a [CouponDetailStateCollector] for [fragment].
 */
internal class CouponDetailStateCollection(
    private val flow: Flow<Any?>,
    private val fragment: CouponDetailFragment
) {
    suspend fun invokeSuspend() {
        @Suppress("UNCHECKED_CAST")
        (flow as Flow<CouponDetailUIState>).collect(CouponDetailStateCollector(fragment))
    }
}
