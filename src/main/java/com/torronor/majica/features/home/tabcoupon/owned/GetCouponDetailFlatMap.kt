/*
 * Turns detail parameters into a cold flow that, on each collection, emits a loading marker and
 * then the success or failure of one detail lookup.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import app.usecase.CouponDetailUseCase.CouponDetailParams
import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2

internal class GetCouponDetailFlatMap(
    private val viewModel: CouponOwnedViewModel
) {

    /**
     * Nothing runs until the flow is collected, and the body writes into this flow's own
     * collector.
     */
    operator fun invoke(params: CouponDetailParams): Flow<Result2<CouponDetail>> = flow {
        GetCouponDetailFlowBody(
            viewModel,
            params
        ).collectTo(this)
    }

}
