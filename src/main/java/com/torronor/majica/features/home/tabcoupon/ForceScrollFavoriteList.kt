/*
 * Callback that sets a FavoriteListFragment's divider visible, with the value fixed to true.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment

private object ForceScrollFavoriteList : Function1<FavoriteListFragment, Unit> {
    override fun invoke(fragment: FavoriteListFragment) {
        fragment.setDividerVisible(true)
    }
}
