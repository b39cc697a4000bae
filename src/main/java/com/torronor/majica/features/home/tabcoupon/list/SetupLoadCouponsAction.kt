/*
 * Loads the first page of coupons for a store and genre, and applies each result to the view model
 * as it passes through. The returned flow emits Empty, then Content or Error from the repository
 * call. onEach handles each value before it reaches the collector, so none of this runs until the
 * flow is collected. Content replaces the whole coupon list rather than appending, and it also
 * replaces the categories, sort items and reference time. Content and Error each send one event on
 * actionChannel.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.resetpassword2.CouponUtils
import app.scroll.CouponListAction
import app.scroll.CouponListEvent
import app.scroll.CouponMapper
import app.usecase.CouponInfoUseCase
import app.util2.formatDateTime
import com.torronor.majica.domain2.model.coupon.CouponInfo
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ui.Result2

class SetupLoadCouponsAction(private val viewModel: CouponListViewModel) {
    operator fun invoke(action: CouponListAction.LoadCouponAction): Flow<Result2<CouponInfo>> {
        return flow {
            emit(Result2.Empty)

            val useCase = viewModel.repository
            // always loads the first page
            val scoop = CouponInfoUseCase.CouponListParams.LoadCouponsParams(
                1,
                action.serialStoreId,
                action.genre,
                viewModel.couponGenre,
                viewModel.searchQuery
            )
            val fold = useCase.getCouponInfo(scoop)

            emit(
                when (fold) {
                    is Ok -> {
                        // A success advances the shared currentPage, which loadMoreCouponsFlow
                        // later uses as its page number. A failed first load leaves it unchanged.
                        viewModel.currentPage++
                        Result2.Content(fold.value)
                    }

                    is Err -> {
                        Result2.Error(fold.error)
                    }
                }
            )
        }.onEach { result ->
            val event = when (result) {
                is Result2.Content -> {
                    // create CouponUI
                    val couponUI: List<CouponUI> =
                        result.content.coupon?.items?.filter { data ->
                            !data.couponId.isNullOrEmpty() && data.serialStoreId != null && data.useStatus != -1 && data.endStatus != -1
                        }
                            ?.mapNotNull { data -> CouponUtils.toCouponUI(data) } ?: emptyList()

                    val couponInfoCategoryUI =
                        result.content.categories?.map { category ->
                            CouponMapper.toCouponInfoCategoryUI(category)
                        }

                    val sortCategoryItemUI =
                        result.content.sortCategories?.map { sortCategoryItemUI ->
                            CouponMapper.toSortCategoryItemUI(sortCategoryItemUI)
                        }

                    val isLast =
                        result.content.coupon?.isLast
                    val couponCount =
                        result.content.coupon?.count ?: 0

                    // The arguments are positional: the new list, isLast, the count with 0 for
                    // null, and true. Any previously loaded coupons are discarded.
                    viewModel.couponOnlyUiState.update {
                        it.copy(
                            couponUI,
                            isLast,
                            couponCount,
                            true
                        )
                    }

                    val couponUpdateDateTime = formatDateTime(result.content.coupon?.referenceDateTime)

                    // The sort items are stored as mapped, so the default filter is not inserted
                    // here, and a null sortCategories is stored as null.
                    viewModel.uiState.update {
                        it.copy(
                            isLoading = false,
                            couponInfoCategoryUI,
                            sortCategoryItemUI,
                            referenceDateTime = couponUpdateDateTime,
                        )
                    }

                    // This is sent for every Content, even when filtering leaves zero coupons.
                    CouponListEvent.UpdateCouponCountEvent(
                        result.content.coupon?.count,
                        couponUpdateDateTime,
                        result.content.reserved?.remnantSoon,
                        result.content.reserved?.countSoon,
                    )
                }

                is Result2.Error -> {
                    viewModel.uiState.update{
                        it.copy(
                            isLoading = false,
                        )
                    }
                    CouponListEvent.FailureEvent(result.error)
                }

                is Result2.Empty -> {
                    // Here Empty marks loading as started, whereas LoadMoreCouponsCollector clears
                    // isLoading when it receives Empty.
                    viewModel.uiState.update{
                    it.copy(
                        isLoading = true
                    )}
                    null
                }
            }

            event?.let { viewModel.actionChannel.send(it) }
        }
    }
}
