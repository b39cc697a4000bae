/*
 * Applies an un-hold-all result to the owned-coupon UI state. On Content it keeps only the usable
 * coupons in the released store, removes stores left with no items, clears loading and then sends
 * a dismiss event. On Error it only clears loading, and Empty switches loading on.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.domain2.model.coupon.CouponDetailUpdateStatus
import com.torronor.majica.features.home.tabcoupon.list.TenantUsableCouponItemUI
import kotlinx.coroutines.flow.update
import coupon.mvi.CouponEvent
import ui.Result2

internal class UnHoldAllCouponResultHandler(
    private val viewModel: CouponOwnedViewModel
) {

    suspend operator fun invoke(it: Result2<Pair<CouponDetailUpdateStatus, Int?>>) {
        when (it) {
            is Result2.Content -> {
                // The second value of the pair is compared with each store's serialStoreId to find
                // the released store; if none matches, every store keeps its items.
                val values = it.content
                // In the released store only the usable coupons remain
                val newStoreItem =
                    viewModel.uiState.value.storeUIList.map { item ->
                        if (item.serialStoreId == values.second) {
                            item.copy(items = item.items.filterIsInstance<TenantUsableCouponItemUI>())
                        } else {
                            item
                        }
                    }
                // Stores whose item list ends up empty are removed, so a released store that held
                // only non-usable coupons disappears from the list.
                viewModel.uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        storeUIList = newStoreItem.filter { item ->
                            item.items.isNotEmpty()
                        },
                    )
                }
                // The dismiss event is sent only after the new state has been written.
                viewModel.actionChannel.send(CouponEvent.DismissEvent.INSTANCE)
            }

            is Result2.Error -> {
                viewModel.uiStateFlow.update { it.copy(isLoading = false) }
            }

            // Empty is treated as the in-progress signal, so loading is switched on.
            Result2.Empty -> {
                viewModel.uiStateFlow.update { it.copy(isLoading = true) }
            }
        }
    }
}
