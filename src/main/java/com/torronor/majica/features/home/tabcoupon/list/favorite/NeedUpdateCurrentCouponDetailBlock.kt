/*
 * Fetches a coupon detail from the view model's repository and emits exactly one Result2 to the
 * given collector on each call.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.usecase.CouponDetailUseCase
import kotlinx.coroutines.flow.FlowCollector
import ui.Result2

class NeedUpdateCurrentCouponDetailBlock(private val viewModel: FavoriteListViewModel, private val params: CouponDetailUseCase.CouponDetailParams) {
    suspend operator fun invoke(collector: FlowCollector<Result2<*>>) {
        collector.emit(
            viewModel.couponRepository.getCouponDetail(params).let {
                // A repository failure is emitted as an Error value instead of being thrown, so
                // the collector receives failures as ordinary results.
                when (it) {
                    is result.Success -> Result2.Content(it.value)
                    is result.Failure -> Result2.Error(it.error)
                }
            }
        )
    }
}
