/*
 * Suspends while collecting the flow, passing each event to a CouponDetailCollector for the
 * fragment.
 */
package com.torronor.majica.features.home.tabcoupon

import app.action.Event2
import kotlinx.coroutines.flow.Flow

suspend fun CouponDetailFlowCollect(
    flow: Flow<Event2.UpdateCountSoon>,
    fragment: TabCouponFragment,
) {
    flow.collect(CouponDetailCollector(fragment))
}
