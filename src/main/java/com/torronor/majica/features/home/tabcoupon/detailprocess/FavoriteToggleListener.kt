package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction

class FavoriteToggleListener(private val fragment: CouponDetailProcessFragment) : () -> Unit {

    override fun invoke() {
        // The toggle flips first so the action sends the new selection, not the old one.
        fragment.binding.favoriteToggle.isSelected = !fragment.binding.favoriteToggle.isSelected
        fragment.mViewModel.onAction(
            CouponDetailProcessAction.UpdateFavorite(
                isFavorite = fragment.binding.favoriteToggle.isSelected
            )
        )
    }

}
