/*
 * Collects coupon list UI states into a FilterVisibilityCollector for the fragment, running until
 * the calling coroutine is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FilterVisibilityCollectLambda(
    private val flow: Flow<CouponOnlyListUIState>,
    private val fragment: CouponListFragment
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(FilterVisibilityCollector(fragment))
    }
}
