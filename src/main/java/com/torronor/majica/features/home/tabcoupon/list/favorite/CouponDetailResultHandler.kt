/*
 * Applies each load state from the detail request to the favorite list view model by toggling the
 * loading flag in the UI state. Once a request finishes, it also sends a one-off event through the
 * action channel. Loading is cleared before the event is sent.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.domain2.model.coupon.CouponDetail
import app.coupon3.CouponDetailEvent
import app.util2.AppUtils
import kotlinx.coroutines.flow.update
import ui.Result2

internal class CouponDetailResultHandler(private val viewModel: FavoriteListViewModel) {

    suspend operator fun invoke(value: Result2<*>) {
        when(value) {
            is Result2.Content<*> -> {
                viewModel._uiState.update { it.copy(isLoading = false) }
                // The content is cast to CouponDetail, so any other payload type throws here
                // before an event is sent.
                viewModel.actionChannel.send(
                    CouponDetailEvent.OpenCouponDetail(AppUtils.toCouponDetailArgs(value.content as CouponDetail))
                )
            }
            is Result2.Error -> {
                viewModel._uiState.update { it.copy(isLoading = false) }
                viewModel.actionChannel.send(
                    CouponDetailEvent.Failure(value.error)
                )
            }
            // Empty marks the start of a request, and only this branch sets loading to true.
            Result2.Empty -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }
        }
    }
}
