/*
 * Wraps the local-database write for one UpdateLocalDataAction in a cold flow, so the insert runs
 * on each collection and emits one Unit.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 更新 LocalDB 中的 Coupon
 */
internal fun CouponListViewModel.insertLocalDbFlow(action: CouponListAction.UpdateLocalDataAction): Flow<Unit> =
    flow {
        insertLocalDbCoupon(
            viewModel = this@insertLocalDbFlow,
            action = action
        )
    }
