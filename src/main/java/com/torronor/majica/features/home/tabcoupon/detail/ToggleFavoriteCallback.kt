/*
 * Flips the favorite button's selected state, then sends the new state to the view model, so the
 * value it gets matches what the button shows.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.coupon.nav.CouponFavoriteEvent

internal class ToggleFavoriteCallback(private val fragment: CouponDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.buttonFavorite.isSelected = !fragment.binding.buttonFavorite.isSelected
        fragment.viewModel.dispatch(CouponFavoriteEvent.UpdateFavorite(fragment.binding.buttonFavorite.isSelected))
    }
}
