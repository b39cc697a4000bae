/*
 * Feeds coupon detail events to a new FavoriteListEventFlowCollector for the fragment. It does so
 * either only while the view lifecycle is at least in the given state, restarting with a fresh
 * collector each time, or without that check until the flow ends or the caller is cancelled.
 */
package com.torronor.majica.features.home.tabcoupon.list.favorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.coupon3.CouponDetailEvent
import kotlinx.coroutines.flow.Flow

suspend fun favoriteListCollect4FavoriteListFragment(
    viewLifecycleAware: Boolean,
    viewLifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<CouponDetailEvent>,
    fragment: FavoriteListFragment
) {
    if (viewLifecycleAware) {
        // Collect only while the view lifecycle is at least in the given state
        viewLifecycleOwner.repeatOnLifecycle(state) {
            flow.collect(FavoriteListEventFlowCollector(fragment))
        }
    } else {
        val collector = FavoriteListEventFlowCollector(fragment)
        flow.collect(collector)
    }
}
