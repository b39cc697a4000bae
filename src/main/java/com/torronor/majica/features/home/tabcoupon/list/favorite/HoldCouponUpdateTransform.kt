/*
 * Factory that turns a parameters-and-position pair into a new HoldCouponUpdateFlow; no remote
 * call happens until the returned flow is collected.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.usecase.CouponDetailUpdateUseCase.CouponDetailUpdateParams
import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import kotlinx.coroutines.flow.Flow
import ui.Result2

internal class HoldCouponUpdateTransform(private val viewModel: FavoriteListViewModel) {

    operator fun invoke(pair: Pair<CouponDetailUpdateParams, Int>):
            Flow<Result2<Pair<CouponDetailUpdateStatus, Int>>> =
        HoldCouponUpdateFlow(viewModel, pair)
}
