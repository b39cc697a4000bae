/*
 * Exposes an upstream flow filtered to ResetStore actions; each collect wraps the given collector
 * and collects upstream once.
 */
package com.torronor.majica.features.home.tabhome.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimelineViewModelHandleFollowedStoreChangeActionFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(TimelineViewModelHandleFollowedStoreChangeActionCollector(collector))
  }
}
