/*
 * Collecting this flow passes every upstream value through ChangedAreaEmitter, so the upstream
 * must hold only AreaChanged events, as AreaChangedEventFlow produces.
 */
package com.torronor.majica.features.auth.area

import com.torronor.majica.domain.model.Area
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [AreaSelectionEvent.AreaChanged] to [Area]
 *
 * Collects from [upstream] 1 times
 */
@kotlin.jvm.JvmInline
value class ChangedAreaFlow(
  private val upstream: Flow<Any?>
) : Flow<Area> {
  override suspend fun collect(collector: FlowCollector<Area>) {
    upstream.collect(
      ChangedAreaEmitter<Any?>(collector)
    )
  }
}
