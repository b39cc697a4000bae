/*
 * Hold callback for a normal list item that sends the item's coupon id, its serial store id and
 * the given position to the fragment's view model as a Hold action.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import com.torronor.majica.features.home.tabcoupon.list.NormalItemUI
import app.coupon3.CouponAction

class NormalItemHoldHandler(
    private val fragment: FavoriteListFragment
) : Function2<NormalItemUI, Int, Unit> {
    override fun invoke(item: NormalItemUI, pos: Int) {
                    fragment.viewModel.onAction(
                        CouponAction.Hold(
                            item.couponId,
                            item.serialStoreId,
                            pos
                        )
                    )
    }
}
