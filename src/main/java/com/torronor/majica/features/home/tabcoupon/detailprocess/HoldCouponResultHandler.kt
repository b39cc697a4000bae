/*
 * Applies one hold result to the view model. Empty turns loading on. Error turns loading off and
 * sends a Failure event. Content stores the converted detail args and sends HoldSuccess.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import com.torronor.majica.domain2.model.coupon.CouponDetail
import coupon.detail.CouponDetailProcessState
import kotlinx.coroutines.flow.update
import ui.Result2
import app.util2.AppUtils

internal suspend fun CouponDetailProcessViewModel.handleHoldResult(result: Result2<CouponDetail>) {
    when (result) {
        is Result2.Content -> {
            result.content.run {
                val args = AppUtils.toCouponDetailArgs(this)
                // State is updated before the event is sent, so a receiver of HoldSuccess already
                // sees the new args and isCouponDetail set to true.
                mutableStateFlow.update {
                    it.copy(
                        isLoading = false,
                        isCouponDetail = true,
                        couponDetailArgs = args
                    )
                }
                eventChannel.send(CouponDetailProcessState.HoldSuccess(this))
            }
        }
        is Result2.Error -> {
            mutableStateFlow.update {
                it.copy(isLoading = false)
            }
            eventChannel.send(CouponDetailProcessState.Failure(result.error))
        }
        // holdCouponUpdate emits Empty before its request, so this is the loading step.
        Result2.Empty -> {
            mutableStateFlow.update {
                it.copy(isLoading = true)
            }
        }
    }
}
