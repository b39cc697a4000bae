/*
 * For each emitted value, whose content is unused, posts a new StoreSearchLauncher for the
 * fragment onto couponList.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.FlowCollector

class ListPostCollector<T>(private val fragment: TabCouponFragment) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
        fragment.binding42.couponList.post(
            TabCouponFragment.StoreSearchLauncher(fragment)
        )
    }
}
