/*
 * Unwraps each incoming AreaChanged event and emits its area downstream.
 */
package com.torronor.majica.features.auth.area

import app.auth.areaselection.AreaSelectionEvent
import com.torronor.majica.domain.model.Area
import kotlinx.coroutines.flow.FlowCollector

@kotlin.jvm.JvmInline
value class ChangedAreaEmitter<T>(
  private val downstream: FlowCollector<Area>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any other value, null included, makes this cast throw ClassCastException.
    val area = (value as AreaSelectionEvent.AreaChanged).area
    downstream.emit(area)
  }
}
