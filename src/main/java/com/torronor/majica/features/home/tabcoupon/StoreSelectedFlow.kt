/*
 * Wraps storeSelectedStage(params) in a flow and runs handleStoreSelectedResult on each result
 * before passing it downstream, so collectors only see a result after the view-model state has
 * been updated for it.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.domain2.model.coupon.CouponInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import ui.Result
import app.usecase.CouponInfoUseCase.Params.StoreSelectionParams

fun TabCouponViewModel.storeSelectedFlow(params: StoreSelectionParams): Flow<Result<Pair<CouponInfo, StoreSelectionParams>>> {
    return flow(storeSelectedStage(params)).onEach { result ->
        handleStoreSelectedResult(result)
    }
}
