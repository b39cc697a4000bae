/*
 * Builds a cold flow that converts source scroll events into bottom-nav events through
 * ScrollNavEventCollector, collecting the source anew for every collector.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.shared.ScrollEvent

internal fun ScrollNavEventFlow(source: Flow<ScrollEvent>): Flow<HomeScrollUIEvent> {
    return object : Flow<HomeScrollUIEvent> {
        override suspend fun collect(collector: FlowCollector<HomeScrollUIEvent>) {
            source.collect(ScrollNavEventCollector(collector))
        }
    }
}
