/*
 * Sends every value of the flow to a new CouponDetailEventCollector for the fragment, suspending
 * until the flow completes or collection is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into a [CouponDetailEventCollector] for [fragment].
 */
internal class CouponDetailEventCollection(
    private val flow: Flow<Any?>,
    private val fragment: CouponDetailFragment
) {
    suspend fun invokeSuspend() {
        flow.collect(CouponDetailEventCollector(fragment))
    }
}
