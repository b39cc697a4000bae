package com.torronor.majica.features.auth.area

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [AreaSelectionEvent.AreaChanged] values
 *
 * Collects from [upstream] 1 times
 */
@kotlin.jvm.JvmInline
value class AreaChangedEventFlow(
  private val upstream: Flow<Any?>
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each call to collect starts its own collection of upstream; nothing is shared between
    // collectors.
    upstream.collect(
      AreaChangedEventEmitter<Any?>(collector)
    )
  }
}
