/*
 * Turns each coupon detail event into an action on the favorite list fragment: navigation, an
 * error dialog, a count update or a refresh of one coupon item. Before a coupon item is dispatched
 * to the tab coupon view model, AppUtils merges it with the main view model's couponShareState.
 * The work runs inside emit on the collecting coroutine, and it reads fragment properties when
 * each event arrives.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.domain2.model.coupon.CouponDetail
import app.coupon3.CouponDetailEvent
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import kotlinx.coroutines.flow.FlowCollector
import app.action.Event2
import app.scroll.CouponMapper
import app.navigation.AppNavigator
import app.coupon2.TabCouponAction
import app.util2.AppUtils

internal class FavoriteListEventCollector<T>(
    private val fragment: FavoriteListFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if the flow emits anything that is not a CouponDetailEvent, and event
        // kinds not matched below fall through to Unit.
        when (val event = value as CouponDetailEvent) {
            is CouponDetailEvent.OpenCouponDetail -> {
                val mainNavigator = fragment.mainNavigator
                mainNavigator.navigate(AppNavigator.NavDirection.GlobalToCouponDetailDirection(event.args))
            }
            is CouponDetailEvent.Failure ->
                fragment.showErrorAlertDialog(ErrorAlertDialogSetup(event, fragment))
            is CouponDetailEvent.UpdateCouponCountEvent -> {
                // Count events apply only while the fragment's current tab code is favorite, so
                // counts that arrive while another tab is shown are dropped.
                if (fragment.currentTabCode == "favorite") {
                    fragment.updateCouponCount(event.couponCount, event.time, event.remnantSoon, "favorite", event.countSoon)
                }
            }
            is CouponDetailEvent.HoldingEvent -> {
                val updateStatus = event.couponDetailUpdateStatus
                // Only a non-null reserved part is forwarded, wrapped in a new CouponDetail, as an
                // UpdateCountSoon event.
                if (updateStatus.reserved != null) {
                    fragment.mainViewModel
                        .send(Event2.UpdateCountSoon(CouponDetail(reserved = updateStatus.reserved)))
                }
                val mergeCouponShare = AppUtils.mergeCouponShare(
                    fragment,
                    fragment.mainViewModel.couponShareState,
                    CouponMapper.toCouponDetail(updateStatus),
                )
                fragment.tabCouponViewModel
                    .dispatch(TabCouponAction.UpdateItemCoupon(mergeCouponShare))
            }
            is CouponDetailEvent.Idle -> {
                fragment.binding.swipeRefreshLayout.setRefreshing(false)
                fragment.renderEmptyState(fragment.viewModel.uiState.value)
            }
            is CouponDetailEvent.UpdateItemCouponEvent -> {
                // A coupon detail whose coupon is null or empty is dropped. Otherwise the merged
                // item is dispatched and the count is re-rendered from the tab view model's
                // current state, where a null time becomes an empty string.
                if (!event.couponDetail.coupon.isNullOrEmpty()) {
                    val mergeCouponShare = AppUtils.mergeCouponShare(
                        fragment,
                        fragment.mainViewModel.couponShareState,
                        event.couponDetail,
                    )
                    fragment.tabCouponViewModel
                        .dispatch(TabCouponAction.UpdateItemCoupon(mergeCouponShare))
                    val tabCouponViewModel = fragment.tabCouponViewModel
                    val uiState = tabCouponViewModel.uiState.value
                    fragment.updateCouponCount(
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
