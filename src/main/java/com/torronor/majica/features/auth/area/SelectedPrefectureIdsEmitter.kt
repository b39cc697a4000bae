/*
 * Unwraps each AreaSelected event and emits its prefIds list downstream.
 */
package com.torronor.majica.features.auth.area

import app.auth.areaselection.AreaSelectionEvent
import kotlinx.coroutines.flow.FlowCollector

@kotlin.jvm.JvmInline
value class SelectedPrefectureIdsEmitter<T>(
  private val downstream: FlowCollector<List<Int>>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any other value, null included, makes this cast throw ClassCastException.
    val prefIds = (value as AreaSelectionEvent.AreaSelected).prefIds
    downstream.emit(prefIds)
  }
}
