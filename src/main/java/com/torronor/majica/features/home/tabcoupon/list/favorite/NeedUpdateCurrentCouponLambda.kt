/*
 * Turns coupon detail params into a cold flow, so each collection runs
 * NeedUpdateCurrentCouponDetailBlock once and makes one repository call that yields one result.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.usecase.CouponDetailUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2

class NeedUpdateCurrentCouponLambda(private val viewModel: FavoriteListViewModel) {
    operator fun invoke(params: CouponDetailUseCase.CouponDetailParams): Flow<Result2<*>> =
        flow {
            NeedUpdateCurrentCouponDetailBlock(viewModel, params)(this)
        }
}
