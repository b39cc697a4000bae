/*
 * Maps each coupon detail event to actions on the favorite list fragment, in the same shapes as
 * FavoriteListEventCollector but through different members. Counts go to trackFavoriteEvent, and
 * the tab check reads the tab coupon view model's selectedTab. Share merging takes the main view
 * model's lifecycleOwner, and empty state is recomputed through
 * FavoriteListFragment.updateEmptyState.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.domain2.model.coupon.CouponDetail
import com.torronor.majica.features.home.tabcoupon.TabCouponUIState
import app.coupon3.CouponDetailEvent
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import kotlinx.coroutines.flow.FlowCollector
import main.MainEvent
import app.scroll.CouponMapper
import app.navigation.AppNavigator
import app.coupon2.TabCouponAction
import util.AppUtils

internal class FavoriteListEventFlowCollector<T>(
    private val fragment: FavoriteListFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a CouponDetailEvent makes this cast throw, and unmatched event
        // kinds are ignored.
        when (val event = value as CouponDetailEvent) {
            is CouponDetailEvent.OpenCouponDetail -> {
                val mainNavigator = fragment.mainNavigator
                mainNavigator.navigate(AppNavigator.NavDirection.GlobalToCouponDetailDirection(event.args))
            }
            is CouponDetailEvent.Failure ->
                fragment.showErrorAlertDialog(ErrorAlertDialogSetup(event, fragment))
            is CouponDetailEvent.UpdateCouponCountEvent -> {
                // The count is tracked only while the tab coupon view model reports favorite as
                // the selected tab.
                if (fragment.tabCouponViewModel.selectedTab == "favorite") {
                    fragment.trackFavoriteEvent(event.couponCount, event.time, event.remnantSoon, "favorite", event.countSoon)
                }
            }
            is CouponDetailEvent.HoldingEvent -> {
                val updateStatus = event.couponDetailUpdateStatus
                // A null reserved part skips the count-soon update, but the item is still merged
                // and dispatched.
                if (updateStatus.reserved != null) {
                    fragment.mainViewModel
                        .dispatch(MainEvent.UpdateCountSoon(CouponDetail(reserved = updateStatus.reserved)))
                }
                val mergeCouponShare = AppUtils.mergeCouponShare(
                    fragment,
                    fragment.mainViewModel.lifecycleOwner,
                    CouponMapper.toCouponDetail(updateStatus),
                )
                fragment.tabCouponViewModel
                    .dispatch(TabCouponAction.UpdateItemCoupon(mergeCouponShare))
            }
            is CouponDetailEvent.Idle -> {
                fragment.binding.swipeRefreshLayout.setRefreshing(false)
                // The refresh spinner is stopped first, and then the empty state is rebuilt. The
                // cast throws if the view model's state is not a FavoriteListUIState.
                FavoriteListFragment.updateEmptyState(
                    fragment,
                    fragment.viewModel.uiState.value as FavoriteListUIState,
                )
            }
            is CouponDetailEvent.UpdateItemCouponEvent -> {
                // An event whose coupon is null or empty does nothing at all.
                if (!event.couponDetail.coupon.isNullOrEmpty()) {
                    val mergeCouponShare = AppUtils.mergeCouponShare(
                        fragment,
                        fragment.mainViewModel.lifecycleOwner,
                        event.couponDetail,
                    )
                    fragment.tabCouponViewModel
                        .dispatch(TabCouponAction.UpdateItemCoupon(mergeCouponShare))
                    val tabCouponViewModel = fragment.tabCouponViewModel
                    // The tab state is cast to TabCouponUIState. Its couponCount, time (null
                    // becomes an empty string) and countSoon are tracked together with this
                    // coupon's remnantSoon.
                    val uiState = tabCouponViewModel.uiState.value as TabCouponUIState
                    fragment.trackFavoriteEvent(
                        uiState.couponCount,
                        uiState.time ?: "",
                        event.couponDetail.reserved?.remnantSoon,
                        "favorite",
                        uiState.countSoon,
                    )
                }
            }
            else -> Unit
        }
    }
}
