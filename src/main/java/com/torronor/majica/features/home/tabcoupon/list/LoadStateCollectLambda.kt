/*
 * Collects TabCouponLoadResult values into a LoadStateCollector, which ignores them, until the
 * calling coroutine is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.coupon2.TabCouponLoadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LoadStateCollectLambda(private val flow: Flow<TabCouponLoadResult>) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(LoadStateCollector())
    }
}
