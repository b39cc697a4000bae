/*
 * Filters an untyped stream, forwarding only ChangeBannerVisibility actions to the wrapped
 * collector and dropping every other value, so later casts to that type hold.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.FlowCollector
import app.timeline2.TimelineAction

class BannerVisibilityActionCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is TimelineAction.ChangeBannerVisibility) {
            collector.emit(value)
        }
    }
}
