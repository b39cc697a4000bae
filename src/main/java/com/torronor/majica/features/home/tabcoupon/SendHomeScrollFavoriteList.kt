/*
 * Callback that applies a divider visibility, fixed at construction, to a FavoriteListFragment.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment

private class SendHomeScrollFavoriteList(private val visible: Boolean) : Function1<FavoriteListFragment, Unit> {
    override fun invoke(fragment: FavoriteListFragment) {
        fragment.setDividerVisible(visible)
    }
}
