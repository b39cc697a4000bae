/*
 * Collects popup actions into a CouponPopupLaunchCollector for host, suspending until the flow
 * ends or is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon

internal suspend fun popupLaunchCollect(
    flow: kotlinx.coroutines.flow.Flow<app.coupon2.PopupCouponAction>,
    host: TabCouponGlobalFragment,
) {
    flow.collect(CouponPopupLaunchCollector(host))
}
