/*
 * Handles a coupon-store update event. If the event carries a store id that differs from either
 * the main view model's selected store or the tab view model's store, it stores that id as
 * selected and dispatches a loading request for that store and the current genre. Otherwise, when
 * tabs exist, it turns the event's tab code into an index, selects that tab in the view pager and
 * clears the genre.
 */
package com.torronor.majica.features.home.tabcoupon

import app.action.Event2
import app.coupon2.TabCouponAction
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Xử lý sự kiện UpdateCouponStore: tải lại coupon khi cửa hàng thay đổi,
 * nếu không thì chọn tab tương ứng với mã tab của sự kiện.
 */
internal class UpdateCouponStoreCollector(
    private val owner: TabCouponFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val info = value as Event2.UpdateCouponStore
        Logger2.tag(owner.setupTabDeferred())
        val tabPos = owner.tabCouponViewModel.tabs.size
        Logger2.log("MainSingleEvent.UpdateCouponStore: info=$info, tabPos=$tabPos")
        // A mismatch with either id is enough to reload. For example, event "A", main "A" and tab
        // view model "B" still reloads.
        if (info.serialStoreId != null && (info.serialStoreId != owner.mainViewModel.selectedStoreId || info.serialStoreId != owner.tabCouponViewModel.serialStoreId)) {
            Logger2.log("TabCouponAction.LoadTabCouponInfoByStoreAction setupTabDone UpdateCouponStore")
            owner.mainViewModel.selectedStoreId = info.serialStoreId
            owner.tabCouponViewModel.dispatch(
                TabCouponAction.LoadTabCouponInfoByStoreAction(
                    serialStoreId = owner.mainViewModel.selectedStoreId,
                    isLoading = true,
                    genreCode = owner.mainViewModel.genre
                )
            )
        } else if (owner.tabCouponViewModel.tabs.isNotEmpty()) {
            // Takes the first tab whose code matches, giving -1 when none match and null when the
            // event has no tab code.
            val tabIndex = info.tab?.let { code ->
                var index = -1
                for (i in 0 until owner.tabCouponViewModel.tabs.size) {
                    val tab = owner.tabCouponViewModel.tabs[i]
                    if (code == tab.code) {
                        index = i
                        break
                    }
                }
                index
            }
            // Không tìm thấy tab thì giữ nguyên tab đang chọn
            if (tabIndex != -1) {
                // A null tab code selects the first tab.
                owner.tabCouponViewModel.selectedIndex = tabIndex ?: 0
            }
            // The pager is set even when the selected index was left unchanged.
            owner.binding.viewPager.setCurrentItem(owner.tabCouponViewModel.selectedIndex)
            owner.mainViewModel.genre = null
        }
    }
}
