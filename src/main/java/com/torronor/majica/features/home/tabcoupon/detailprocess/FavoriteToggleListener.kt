/*
 * Flips the favorite icon and sends its new value to the view model.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction

class FavoriteToggleListener(private val fragment: CouponDetailProcessFragment) : () -> Unit {

    override fun invoke() {
        // Flips the selection first and then reads it back, so the dispatched value is the new
        // state.
        fragment.binding.imageViewFavorite.isSelected = !fragment.binding.imageViewFavorite.isSelected
        fragment.viewModel.dispatch(
            CouponDetailProcessAction.UpdateFavorite(
                fragment.binding.imageViewFavorite.isSelected
            )
        )
    }

}
