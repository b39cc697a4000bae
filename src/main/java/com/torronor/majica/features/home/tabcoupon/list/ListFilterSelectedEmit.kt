/*
 * Emits the value downstream only when it is an UpdateListFilterSelectedAction; other values are
 * dropped.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.emitListFilterSelected(value: Any) {
    if (value is CouponListAction.UpdateListFilterSelectedAction) {
        emit(value)
    }
}
