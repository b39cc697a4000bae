/*
 * Turns an unhold tap on a held coupon row into an UnHold action that carries the coupon's ids and
 * the row position.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import com.torronor.majica.features.home.tabcoupon.list.HavingCouponItemUI

internal class UnHoldCouponRowCallback(private val fragment: FavoriteListFragment) :
	(HavingCouponItemUI, Int) -> Unit {
	override fun invoke(item: HavingCouponItemUI, position: Int) {
		fragment.viewModel.onAction(CouponAction.UnHold(item.couponId, item.reservedId, item.serialStoreId, position))
	}
}
