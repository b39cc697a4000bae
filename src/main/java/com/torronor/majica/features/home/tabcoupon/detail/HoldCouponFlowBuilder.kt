/*
 * Builds a cold flow that reruns holdCouponFlowBody for its argument on each collection.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CouponDetailViewModel.holdCouponFlowBuilder(it: Any?): Flow<Any> = flow {
    holdCouponFlowBody(it, this)
}
