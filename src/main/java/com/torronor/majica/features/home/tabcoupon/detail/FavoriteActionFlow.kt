/*
 * Narrows an untyped action flow to favorite updates, passing each
 * CouponFavoriteEvent.UpdateFavorite through unchanged and dropping every other value.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import app.coupon.nav.CouponFavoriteEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteActionFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect { action ->
            if (action is CouponFavoriteEvent.UpdateFavorite) collector.emit(action)
        }
    }
}
