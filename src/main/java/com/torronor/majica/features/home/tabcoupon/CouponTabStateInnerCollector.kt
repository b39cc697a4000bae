/*
 * Makes every coupon tab visible on each ShowAllTabs event by writing true into tabVisibility for
 * each current couponTabs code.
 */
package com.torronor.majica.features.home.tabcoupon

internal class CouponTabStateInnerCollector<T>(private val host: TabCouponGlobalFragment) :
    kotlinx.coroutines.flow.FlowCollector<T>
{
    override suspend fun emit(value: T) {
        // Any other value type throws ClassCastException here.
        value as app.action.Event2.ShowAllTabs
        val tabs = host.tabCouponViewModel.uiState.value.couponTabs ?: emptyList()
        for (tab in tabs) {
            host.tabCouponViewModel.tabVisibility[tab.code] = true
        }
    }
}
