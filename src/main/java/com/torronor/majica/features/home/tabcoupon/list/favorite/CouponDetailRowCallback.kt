/*
 * Turns a coupon row tap into a detail request on the fragment's view model; the row position goes
 * unused.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponAction
import com.torronor.majica.features.home.tabcoupon.list.CouponUI

internal class CouponDetailRowCallback(private val fragment: FavoriteListFragment) :
	(CouponUI, Int) -> Unit {
	override fun invoke(item: CouponUI, position: Int) {
		fragment.viewModel.onAction(CouponAction.GetCouponDetail(item))
	}
}
