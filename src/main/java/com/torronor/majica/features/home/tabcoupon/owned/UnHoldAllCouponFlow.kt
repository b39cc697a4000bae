/*
 * Wraps an un-hold-all request in a cold flow of Result2 values, so nothing runs until the flow is
 * collected.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.flow
import ui.Result2
import app.usecase.DeleteCouponUseCase.DeleteCouponParams

internal class UnHoldAllCouponFlow(
    private val viewModel: CouponOwnedViewModel
) {

    /**
     * The flow body passes its own collector scope, the view model and params to
     * unHoldAllCouponCollect.
     */
    operator fun invoke(params: DeleteCouponParams) = flow<Result2<Pair<CouponDetailUpdateStatus, String>>> {
        unHoldAllCouponCollect(viewModel, params)
    }
}
