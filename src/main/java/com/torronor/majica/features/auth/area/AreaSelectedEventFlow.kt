package com.torronor.majica.features.auth.area

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [AreaSelectionEvent.AreaSelected] values
 *
 * Collects from [upstream] 1 times
 */
@kotlin.jvm.JvmInline
value class AreaSelectedEventFlow(
  private val upstream: Flow<Any?>
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Every collector triggers its own upstream collection, so any upstream side effects repeat
    // per collector.
    upstream.collect(
      AreaSelectedEventEmitter<Any?>(collector)
    )
  }
}
