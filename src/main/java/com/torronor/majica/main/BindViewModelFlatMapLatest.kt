/*
 * Emits into this collector the single value returned by bindViewModel14 for the given popup
 * event, through a one-element flow.
 */
package com.torronor.majica.main

import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any?>.bindViewModelFlatMapLatest(
    value: Event2.ShowPopupCouponExpire,
    activity: BaseMainActivity,
) {
    emitAll(suspend { value.bindViewModel14(activity) }.asFlow())
}
