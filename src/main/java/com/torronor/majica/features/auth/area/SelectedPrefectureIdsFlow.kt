/*
 * Collecting this flow feeds every upstream value to SelectedPrefectureIdsEmitter, so the upstream
 * must hold only AreaSelected events, as AreaSelectedEventFlow produces.
 */
package com.torronor.majica.features.auth.area

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [AreaSelectionEvent.AreaSelected] to its IDs
 *
 * Collects from [upstream] 1 times
 */
@kotlin.jvm.JvmInline
value class SelectedPrefectureIdsFlow(
  private val upstream: Flow<Any?>
) : Flow<List<Int>> {
  override suspend fun collect(collector: FlowCollector<List<Int>>) {
    upstream.collect(
      SelectedPrefectureIdsEmitter<Any?>(collector)
    )
  }
}
