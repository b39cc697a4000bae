package com.torronor.majica.features.home.tabcoupon.detailprocess

import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that passes on only [CouponDetailProcessAction.UpdateFavorite] instances
 * from the upstream flow.
 *
 * @property upstream The source flow of [CouponDetailProcessAction], which may contain various types of actions.
 */
class FavoriteActionFlow(
    private val upstream: Flow<CouponDetailProcessAction>
) : Flow<CouponDetailProcessAction> {

    override suspend fun collect(collector: FlowCollector<CouponDetailProcessAction>) {
        // Other actions are dropped; UpdateFavorite actions pass in upstream order, and collection
        // ends when upstream completes.
        upstream.collect { action ->
            if (action is CouponDetailProcessAction.UpdateFavorite) {
                collector.emit(action)
            }
        }
    }
}
