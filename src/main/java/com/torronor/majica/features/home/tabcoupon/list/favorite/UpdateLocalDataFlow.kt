/*
 * Filters an untyped stream down to UpdateLocalData actions, passing each match on unchanged and
 * dropping everything else, including null.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateLocalDataFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // This is an is-check rather than a cast, so unrelated values are skipped quietly
                // and collection does not fail.
                if (value is CouponAction.UpdateLocalData) {
                    collector.emit(value)
                }
            }
        })
    }
}
