/*
 * Feeds every value of the flow to a CountSoonEmitter bound to the given fragment.
 */
package com.torronor.majica.features.home.tabcoupon

import kotlinx.coroutines.flow.Flow

suspend inline fun collectCountSoon(
    f: Flow<Any>,
    tabCouponGlobalFragment: TabCouponGlobalFragment
) {
    f.collect(CountSoonEmitter(tabCouponGlobalFragment))

}
