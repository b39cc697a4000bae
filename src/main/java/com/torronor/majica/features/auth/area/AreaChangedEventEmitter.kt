/*
 * Forwards only AreaSelectionEvent.AreaChanged values to the wrapped collector and drops every
 * other value.
 */
package com.torronor.majica.features.auth.area

import app.auth.areaselection.AreaSelectionEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters [AreaSelectionEvent.AreaChanged] from upstream values
 */
@kotlin.jvm.JvmInline
value class AreaChangedEventEmitter<T>(
  private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // The safe cast yields null for null or any other type, so those values emit nothing.
    if (value as? AreaSelectionEvent.AreaChanged != null)
        {
      downstream.emit(value)
    }
  }
}
