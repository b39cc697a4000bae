package com.torronor.majica.features.home.tabmypage.memberinfo

import app.memberinfo.MemberInfoEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards a value to [collector] only when it is a city input event. */
class CityInputFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is MemberInfoEvent.CityInput) {
            // Suspends until collector handles the value, so source waits on downstream before
            // continuing.
            collector.emit(value)
        }
    }
}
