/*
 * Drives navigation to a coupon's detail screen from a lookup result, toggling the view model's
 * loading flag and sending at most one event per result. A loading marker only sets isLoading to
 * true. Content and error results both clear the flag first and then queue their event.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.CouponDetail
import app.util2.AppUtils
import coupon.mvi.CouponEvent
import kotlinx.coroutines.flow.updateAndGet
import ui.Result2

internal class SetUpGetCouponDetailResultHandler(private val viewModel: CouponOwnedViewModel) {
    suspend operator fun invoke(result: Result2<CouponDetail>) {
        when (result) {
            is Result2.Content -> {
                // The flag is cleared before the navigation event is sent, so state already shows
                // loading finished when the event is queued.
                viewModel.uiStateFlow.updateAndGet {
                    it.copy(isLoading = false)
                }
                // The detail is converted into screen arguments here, and the navigation event
                // carries only those arguments.
                viewModel.actionChannel.send(
                    CouponEvent.GoCouponDetailEvent(
                        AppUtils.toCouponDetailArgs(
                            result.content
                        )
                    )
                )
            }

            is Result2.Error -> {
                viewModel.uiStateFlow.updateAndGet { it.copy(isLoading = false) }
                viewModel.actionChannel.send(CouponEvent.FailureEvent(result.error))
            }

            // No event is sent for the loading marker; only the state flag changes.
            Result2.Empty -> {
                viewModel.uiStateFlow.updateAndGet { it.copy(isLoading = true) }
            }
        }
    }
}
