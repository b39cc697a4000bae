/*
 * Applies one hold result to the view model. Content stores the refreshed coupon arguments and
 * signals success, Error clears loading and reports failure, and Empty marks loading.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.coupon.nav.CouponDetailEvent
import app.util2.AppUtils
import com.torronor.majica.domain2.model.coupon.CouponDetail
import kotlinx.coroutines.flow.update
import ui.Result2

suspend fun CouponDetailViewModel.holdCouponEffect(it: Result2<Any?>) {
    // Content must carry a CouponDetail or the cast throws, and the state is updated before the
    // event is sent.
    if (it is Result2.Content) {
        val couponDetailArgs = AppUtils.toCouponDetailArgs(it.content as CouponDetail)
        _state.update { state ->
            state.copy(
                isLoading = false,
                couponDetailArgs = couponDetailArgs,
            )
        }
        _effects.send(CouponDetailEvent.HoldSuccess(it.content))
    } else if (it is Result2.Error) {
        _state.update { it.copy(isLoading = false) }
        _effects.send(CouponDetailEvent.Failure(it.error))
    } else if (it is Result2.Empty) {
        _state.update { it.copy(isLoading = true) }
    }
}
