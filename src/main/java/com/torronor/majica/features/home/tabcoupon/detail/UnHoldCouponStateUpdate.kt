/*
 * Turns each stage of an unhold request into detail-screen changes: Empty marks loading, Content
 * stores fresh detail arguments and sends a success effect, and Error clears loading and sends a
 * failure effect.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import com.torronor.majica.domain2.model.coupon.CouponDetail
import app.coupon.nav.CouponDetailEvent
import kotlinx.coroutines.flow.update
import ui.Result2 as UiResult
import app.util2.AppUtils

internal class UnHoldCouponStateUpdate(private val viewModel: CouponDetailViewModel) {
    suspend operator fun invoke(result: UiResult<CouponDetail>) {
        when (result) {
            is UiResult.Content -> {
                // State changes before the effect is sent, so the new arguments are already in
                // place when the success effect arrives.
                viewModel._state.update {
                    it.copy(isLoading = false, couponDetailArgs = AppUtils.toCouponDetailArgs(result.content))
                }
                viewModel._effects.send(CouponDetailEvent.UnHoldSuccess(result.content))
            }

            is UiResult.Error -> {
                viewModel._state.update { it.copy(isLoading = false) }
                viewModel._effects.send(CouponDetailEvent.Failure(result.error))
            }

            UiResult.Empty -> viewModel._state.update { it.copy(isLoading = true) }
        }
    }
}
