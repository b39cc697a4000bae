/*
 * Applies each use-coupon result to the view model. Empty marks loading. Content replaces the
 * whole UI state with the used coupon's args and then sends a HoldSuccess event. Error clears
 * loading and sends a Failure event.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.torronor.majica.navigator.args.CouponDetailArgs
import coupon.detail.CouponDetailProcessState
import kotlinx.coroutines.flow.update
import ui.Result2
import app.util2.AppUtils

internal suspend fun CouponDetailProcessViewModel.useCouponHandleResult(result: Result2<*>) {
    when (result) {
        Result2.Empty -> {
            mutableStateFlow.update { it.copy(isLoading = true) }
        }
        is Result2.Content<*> -> {
            val detail = result.content as CouponDetail
            val args: CouponDetailArgs = AppUtils.toCouponDetailArgs(detail)
            mutableStateFlow.update {
                // A new state is built rather than copied, so fields not set here are not carried
                // over from the previous state.
                CouponDetailProcessUIState(
                    isLoading = false,
                    isCouponDetail = true,
                    isUsedCoupon = true,
                    isUseCouponTenantSuccess = (args.coupon?.isTenant == true),
                    isUseCouponPremiumSuccess = (args.coupon?.isPremium == true),
                    couponDetailArgs = args
                )
            }
            // Sent after the state update, so observers handling the event already see the
            // used-coupon state.
            eventChannel.send(CouponDetailProcessState.HoldSuccess(detail))

        }

        is Result2.Error -> {
            mutableStateFlow.update { it.copy(isLoading = false) }
            eventChannel.send(CouponDetailProcessState.Failure(result.error))
        }
    }
}
