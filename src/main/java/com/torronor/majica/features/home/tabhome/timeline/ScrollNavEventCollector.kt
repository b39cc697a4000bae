/*
 * Turns each raw scroll event into one bottom-nav show or hide event.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.FlowCollector
import app.shared.ScrollEvent

internal fun ScrollNavEventCollector(downstream: FlowCollector<HomeScrollUIEvent>): FlowCollector<ScrollEvent> {
    return FlowCollector<ScrollEvent> {
        // Positive dy (e.g. 8) hides the nav; zero or negative dy shows it.
        val event = if (it.dy > 0) HomeScrollUIEvent.HIDE_BOTTOM_NAV else HomeScrollUIEvent.SHOW_BOTTOM_NAV
        downstream.emit(event)
    }
}
