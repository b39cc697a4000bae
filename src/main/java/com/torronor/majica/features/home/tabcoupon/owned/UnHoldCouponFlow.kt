/*
 * Builds a cold flow that runs one coupon release each time it is collected and hands all emitting
 * to UnHoldCouponDetailEmitter.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import kotlinx.coroutines.flow.flow
import app.usecase.DeleteCouponUseCase.DeleteCouponParams

internal class UnHoldCouponFlow(
    private val viewModel: CouponOwnedViewModel,
) {

    operator fun invoke(triple: Triple<DeleteCouponParams, Int, Int>) = flow {
        // A new emitter is made for each collection and receives the flow's own collector.
        UnHoldCouponDetailEmitter(viewModel, triple)(this)
    }
}
