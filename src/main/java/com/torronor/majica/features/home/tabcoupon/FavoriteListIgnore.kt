/*
 * No-op action on a FavoriteListFragment, for call sites that require a callback.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment

private object FavoriteListIgnore : Function1<FavoriteListFragment, Unit> {
    override fun invoke(fragment: FavoriteListFragment) {}
}
