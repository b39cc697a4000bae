/*
 * Turns a coupon detail result into an event on the view model's action channel. Content becomes
 * an item update event and an error becomes a failure event, while any other result sends nothing.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import app.coupon3.CouponDetailEvent
import ui.Result2

class NeedUpdateCurrentCouponResultHandler(private val viewModel: FavoriteListViewModel) {
    suspend operator fun invoke(result: Result2<*>) {
        when (result) {
            is Result2.Content<*> -> viewModel.actionChannel.send(CouponDetailEvent.UpdateItemCouponEvent(result.content as com.torronor.majica.domain2.model.coupon.CouponDetail))
            is Result2.Error -> viewModel.actionChannel.send(CouponDetailEvent.Failure(result.error))
            else -> Unit
        }
    }
}
