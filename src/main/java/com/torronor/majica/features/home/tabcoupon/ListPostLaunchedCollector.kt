/*
 * Ignores each value's content and posts a fresh StoreSearchLauncher for the fragment onto
 * couponList, one post per emission.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.FlowCollector

class ListPostLaunchedCollector<T>(private val fragment: TabCouponFragment) :
    FlowCollector<T> {
    public override suspend fun emit(value: T) {
        fragment.binding42.couponList.post(
            TabCouponFragment.StoreSearchLauncher(fragment)
        )
    }
}
