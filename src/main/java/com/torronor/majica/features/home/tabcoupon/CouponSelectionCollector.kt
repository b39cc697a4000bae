/*
 * On a LoadSuccess result it saves the store on the host, moves tabPosition to the tab requested
 * by the navigation arguments, and then builds the tabs. Other results are ignored.
 */
package com.torronor.majica.features.home.tabcoupon

internal class CouponSelectionCollector<T>(private val host: TabCouponGlobalFragment) :
    kotlinx.coroutines.flow.FlowCollector<T>
{
    override suspend fun emit(value: T) {
        when (val result = value as app.coupon2.TabCouponLoadResult) {
            is app.coupon2.TabCouponLoadResult.LoadSuccess -> {
                host.store = result.store
                val tabs = host.tabCouponViewModel.tabs
                // Select the tab requested by the navigation arguments
                for (i in tabs.indices) {
                    if (host.navArgs.value.args?.tab == host.tabCouponViewModel.tabs[i].code) {
                        host.tabPosition = i
                        break
                    }
                }
                host.setupTabs(host.tabCouponViewModel.tabs, host.tabCouponViewModel.serialStoreId)
            }
            else -> {}
        }
    }
}
