/*
 * Runs one load-more cycle for the coupon list. loadMoreCouponsFlow requests the page number held
 * in the view model's currentPage and emits Empty, then Content or Error. LoadMoreCouponsCollector
 * turns each emitted value into state updates on the view model. Content appends the matching
 * coupons to the existing list, refreshes the categories, sort items and reference time, and hides
 * the filter, while Empty only clears loading and shows the filter. An error sends an event on
 * actionChannel, and so does a page with items. currentPage is shared state that advances only
 * after a successful request, so a failed page is requested again on the next load.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.resetpassword2.CouponUtils
import app.scroll.CouponListAction
import app.scroll.CouponListEvent
import app.scroll.CouponMapper
import app.usecase.CouponInfoUseCase
import app.util2.formatDateTime
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import logging.Logger
import logging.Logger2
import com.torronor.majica.domain2.model.coupon.CouponInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import ui.Result2

/**
 * Requests the page held in currentPage for the action's store and genre: Empty first, then one
 * Content or Error.
 */
internal fun loadMoreCouponsFlow(
    action: CouponListAction.LoadMoreCouponAction,
    viewModel: CouponListViewModel
): Flow<Result2<CouponInfo>> = flow {
    Logger2.log("CouponListAction.LoadCouponAction: serialStoreId2: ${action.serialStoreId}, genre: ${action.genre}")
    emit(Result2.Empty)

    val useCase = viewModel.repository
    val scoop = CouponInfoUseCase.CouponListParams.LoadCouponsParams(
        viewModel.currentPage,
        action.serialStoreId,
        action.genre,
        viewModel.couponGenre,
        viewModel.searchQuery
    )
    // getCouponInfo reports failure as an Err value, not a thrown exception, so the when below
    // covers both outcomes.
    val fold = useCase.getCouponInfo(scoop)

    emit(
        when (fold) {
            is Ok -> {
                // The page number goes up before Content is emitted, so anything the Content
                // triggers already sees the next page number. On Err it is not incremented, and a
                // retry asks for the same page.
                viewModel.currentPage++
                Result2.Content(fold.value)
            }

            is Err -> {
                Result2.Error(fold.error)
            }
        }
    )
}

internal class LoadMoreCouponsCollector(private val viewModel: CouponListViewModel) {
    suspend operator fun invoke(result: Result2<CouponInfo>) {
        val event = when (result) {
            is Result2.Content -> {
                val content = result.content

                // Keeps only coupons with a non-empty id and a serialStoreId equal to the page's
                // store. A null items list gives an empty list.
                val newCoupons = content.coupon?.items
                    ?.filter {
                        it.couponId.isNullOrEmpty() == false && it.serialStoreId != null &&
                            it.serialStoreId == viewModel.index
                    }
                    ?.mapNotNull { CouponUtils.toCouponUI(it) } ?: emptyList()
                // When the filter keeps nothing, the existing list, count, categories and sort
                // items stay as they were, and only the loading flag is cleared.
                if (newCoupons.isNotEmpty()) {
                    val currentList = viewModel.couponOnlyState.value.coupons
                    // The new page goes after a copy of the shown list. For example, 20 shown
                    // coupons plus 10 kept from the page gives a combined list of 30.
                    val combinedList = currentList.toMutableList().apply {
                        addAll(newCoupons)
                    }
                    Logger.log("Final list size: ${combinedList.size}")
                    viewModel.couponOnlyUiState.update { state ->
                        state.copy(
                            coupons = combinedList,
                            isLast = content.coupon?.isLast,
                            couponCount = content.coupon?.count ?: 0,
                            true
                        )
                    }
                    viewModel.uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            couponInfoCategories = content.categories?.map { CouponMapper.toCouponInfoCategoryUI(it) },
                            sortCategoryItems = run {
                                // Suppose the default's code is D and the loaded sort items are
                                // [A, B]: the result is [D, A, B]. If sortCategories is null, the
                                // list is just [default], which already contains it and is kept as
                                // is.
                                val filterDefault = viewModel.uiState.value.filterDefault
                                val items = content.sortCategories?.map { CouponMapper.toSortCategoryItemUI(it) }
                                    ?: mutableListOf(filterDefault)
                                // Put the default filter first when the loaded sort list does not contain it
                                if (items.firstOrNull { it.code == filterDefault.code } == null) {
                                    mutableListOf(filterDefault).apply { addAll(items) }
                                } else {
                                    items
                                }
                            },
                            referenceDateTime = formatDateTime(content.coupon?.referenceDateTime),
                        )
                    }
                    viewModel.showFilterState.postValue(false)
                } else {
                    viewModel.uiState.update { state ->
                        state.copy(isLoading = false)
                    }
                    viewModel.showFilterState.postValue(false)
                }

                // This tests the raw item list, not newCoupons. A page whose items were all
                // filtered out still sends the count event.
                if (content.coupon?.items?.isNotEmpty() == true) {
                    CouponListEvent.UpdateCouponCountEvent(
                        content.coupon?.count,
                        formatDateTime(content.coupon?.referenceDateTime),
                        content.reserved?.remnantSoon,
                        content.reserved?.countSoon,
                    )
                } else {
                    null
                }
            }

            // This is the only branch that shows the filter bar.
            Result2.Empty -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoading = false)
                }
                viewModel.showFilterState.postValue(true)
                null
            }

            is Result2.Error -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoading = false)
                }
                viewModel.showFilterState.postValue(false)
                CouponListEvent.FailureEvent(result.error)
            }
        }
        // Empty, and Content whose raw item list is null or empty, produce null, so nothing is
        // sent for them.
        if (event != null) {
            viewModel.actionChannel.send(event)
        }
    }
}
