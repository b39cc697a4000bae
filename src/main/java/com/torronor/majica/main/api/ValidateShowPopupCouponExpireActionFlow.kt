/*
 * Narrows an action stream to coupon-expiry validation actions, collecting the source again each
 * time this flow is collected.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidateShowPopupCouponExpireActionFlow(private val source: Flow<Action>) : Flow<Action.ValidateShowPopupCouponExpire?> {
    override suspend fun collect(collector: FlowCollector<Action.ValidateShowPopupCouponExpire?>) {
        // Non-matching actions are skipped, so downstream receives only
        // ValidateShowPopupCouponExpire instances and never null.
        source.collect { action ->
            if (action is Action.ValidateShowPopupCouponExpire) {
                collector.emit(action)
            }
        }
    }
}
