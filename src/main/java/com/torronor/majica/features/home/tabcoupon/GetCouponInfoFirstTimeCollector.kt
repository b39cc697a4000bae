/*
 * Applies each Result2 of the first coupon load to TabCouponViewModel. Content stores the
 * CouponInfo, fills the UI state, tabs, default tab and store id, then sends a load result and a
 * popup request on two channels; Error ends loading and sends a failure; Empty starts loading.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.domain2.model.coupon.CouponInfo
import app.coupon2.PopupCouponAction
import app.coupon2.TabCouponAction
import app.coupon2.TabCouponLoadResult
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import ui.Result2
import app.util2.AppUtils

internal class GetCouponInfoFirstTimeCollector(
    private val viewModel: TabCouponViewModel,
    private val event: TabCouponAction.LoadTabCouponInfoByStoreAction
) {
    suspend fun invoke(state: Result2<*>) {
                when (state) {
                    is Result2.Content<*> -> {
                        // Content must carry a bare CouponInfo here; a Pair such as
                        // StoreSelectedLoader emits would throw ClassCastException.
                        val couponInfo = state.content as CouponInfo
                        viewModel.couponInfo = couponInfo
                        // The store is the stores entry whose serialStoreId equals the coupon's;
                        // with no id or no match it is null, and so are all the store fields set
                        // below.
                        val storeSelected = couponInfo.coupon?.serialStoreId?.let { storeId ->
                            couponInfo.stores?.find { it?.serialStoreId == storeId }
                        }
                        val couponExpirationTermDate =
                            AppUtils.formatDateTime(couponInfo.coupon?.referenceDateTime)
                        val couponCount = couponInfo.coupon?.count
                        val tabItems = couponInfo.genres?.map { AppUtils.toTabUI(it) }
                        viewModel._uiState.update {
                            it.copy(
                                storeName = storeSelected?.shortName,
                                time = couponExpirationTermDate,
                                countSoon = couponInfo.reserved?.countSoon,
                                couponCount = couponCount,
                                remnantSoon = couponInfo.reserved?.remnantSoon,
                                couponExpirationTermDate = couponInfo.coupon?.expirationTermDate?.toLongOrNull(),
                                businessCategory = storeSelected?.businessCategory,
                                iconPathH = storeSelected?.iconPathH,
                                useLocalImage = storeSelected?.useLocalImage,
                                couponTabs = tabItems,
                                defaultGenre = couponInfo.coupon?.genre
                            )
                        }

                        viewModel.setLoading(false)

                        viewModel.setTabs(tabItems.orEmpty())
                        // The event's genre wins; otherwise the first tab's code, e.g. tabs [A, B]
                        // give A, and no tabs give null.
                        viewModel.defaultTab =
                            event.genre ?: tabItems?.firstOrNull()?.code

                        // -1 is kept when no store matched, and the popup action below reads this
                        // field, so it must be set before that send.
                        viewModel.serialStoreId = storeSelected?.serialStoreId ?: -1
                        val store = storeSelected?.let { AppUtils.toStore(it) }
                        // send suspends until the channel takes the value, so the popup request is
                        // sent only after the load result.
                        viewModel.getCouponInfoChannel.send(
                            TabCouponLoadResult.LoadSuccess(
                                store,
                                LocalDateTime.now(),
                                couponInfo.coupon?.genre
                            )
                        )
                        viewModel.storeSelectedChannel.send(
                            PopupCouponAction.ShowPopupCoupon(
                                couponInfo.couponPopUp,
                                viewModel.serialStoreId
                            )
                        )
                    }

                    is Result2.Error -> {
                        viewModel.setLoading(false)
                        viewModel.getCouponInfoChannel.send(
                            TabCouponLoadResult.LoadFailure(state.error)
                        )
                    }

                    // Empty only switches loading on; Content or Error switches it off again.
                    Result2.Empty -> {
                        viewModel.setLoading(true)
                    }
                }
    }
}
