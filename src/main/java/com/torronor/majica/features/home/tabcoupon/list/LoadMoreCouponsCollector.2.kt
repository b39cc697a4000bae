package com.torronor.majica.features.home.tabcoupon.list

import com.torronor.majica.domain2.model.coupon.CouponInfo
import app.scroll.CouponListEvent
import couponlist.toCouponInfoCategoryUI
import couponlist.toSortCategoryItemUI
import kotlinx.coroutines.flow.update
import logging.Logger
import mapper.toCouponUI
import result.Result
import util.formatDateTime

/**
 * Applies one load-more result to the view model's states, then sends at most one event on its
 * action channel.
 */
internal class LoadMoreCouponsCollector(private val viewModel: CouponListViewModel) {
    suspend operator fun invoke(result: Result) {
        val event = when (result) {
            is Result.Content -> {
                val content = (result.content as CouponInfo)

                // Keeps only coupons with a non-empty id and a serialStoreId equal to the selected
                // index. A null items list gives an empty list.
                val newCoupons = content?.coupon?.items
                    ?.filter {
                        it.couponId.isNullOrEmpty() == false && it.serialStoreId != null &&
                            it.serialStoreId == viewModel.selectedIndex
                    }
                    ?.mapNotNull { it.toCouponUI() } ?: emptyList()
                if (newCoupons.isNotEmpty()) {
                    val currentList = viewModel.couponOnlyState.value.coupons
                    // Appends this page after the coupons already shown. For example, 20 shown
                    // plus 10 kept gives 30.
                    val combinedList = currentList.toMutableList().apply {
                        addAll(newCoupons)
                    }
                    Logger.log("Final list size: ${combinedList.size}")
                    viewModel.couponOnlyUiState.update { state ->
                        state.copy(
                            coupons = combinedList,
                            isLast = content?.coupon?.isLast,
                            couponCount = content?.coupon?.count ?: 0,
                            true
                        )
                    }
                    viewModel.uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            couponInfoCategories = content?.categories?.map { it.toCouponInfoCategoryUI() },
                            sortCategoryItems = run {
                                val filterDefault = viewModel.uiState.value.filterDefault
                                // When no sort categories arrive, the list falls back to the
                                // default filter alone.
                                val items = content?.sortCategories?.map { it.toSortCategoryItemUI() }
                                    ?: mutableListOf(filterDefault)
                                // Put the default filter first when the loaded sort list does not contain it
                                if (items.firstOrNull { it.id == filterDefault.id } == null) {
                                    mutableListOf(filterDefault).apply { addAll(items) }
                                } else {
                                    items
                                }
                            },
                            referenceDateTime = formatDateTime(content?.coupon?.referenceDateTime),
                            showFilter = false
                        )
                    }
                } else {
                    viewModel.uiState.update { state ->
                        state.copy(isLoading = false, showFilter = false)
                    }
                }

                // This checks the unfiltered items, so the count event is still sent when
                // filtering left nothing to append.
                if (content?.coupon?.items?.isNotEmpty() == true) {
                    CouponListEvent.UpdateCouponCountEvent(
                        couponCount = content?.coupon?.count,
                        time = formatDateTime(content?.coupon?.referenceDateTime),
                        remnantSoon = content?.reserved?.remnantSoon,
                        countSoon = content?.reserved?.countSoon,
                    )
                } else {
                    null
                }
            }

            // This is the only branch that sets showFilter to true.
            Result.Empty -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoading = false, showFilter = true)
                }
                null
            }

            is Result.Error -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoading = false, showFilter = false)
                }
                CouponListEvent.FailureEvent(result.error)
            }
        }
        // A null event sends nothing; this covers Empty and Content without items.
        if (event != null) {
            viewModel.actionChannel.send(event)
        }
    }
}
