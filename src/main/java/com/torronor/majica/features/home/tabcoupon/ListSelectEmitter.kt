/*
 * Handles tab coupon load results and ignores every result except LoadSuccess. On success it saves
 * the loaded store and points tabPosition at the tab whose code equals the navigation argument's
 * tab. It then builds the tabs from the view model's list and serialStoreId.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponLoadResult
import kotlinx.coroutines.flow.FlowCollector

class ListSelectEmitter(val tabCouponGlobalFragment: TabCouponGlobalFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val r = value as TabCouponLoadResult
        if (r is TabCouponLoadResult.LoadSuccess) {
            tabCouponGlobalFragment.store = r.store
            // The first matching tab wins. If none matches, tabPosition keeps its earlier value.
            for (i in 0 until tabCouponGlobalFragment.tabCouponViewModel.tabs.size) {
                if (tabCouponGlobalFragment.navArgs.value.args?.tab == tabCouponGlobalFragment.tabCouponViewModel.tabs[i].code) {
                    tabCouponGlobalFragment.tabPosition = i
                    break
                }
            }

            tabCouponGlobalFragment.setupTabs(
                tabCouponGlobalFragment.tabCouponViewModel.tabs,
                tabCouponGlobalFragment.tabCouponViewModel.serialStoreId,
            )
        }
    }
}
