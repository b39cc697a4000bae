/*
 * Collecting this flow collects the upstream through NonEmptyPrefectureIdsEmitter, so downstream
 * sees each non-empty list in upstream order and no empty one.
 */
package com.torronor.majica.features.auth.area

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops empty lists
 *
 * Collects from [upstream] 1 times
 */
@kotlin.jvm.JvmInline
value class NonEmptyPrefectureIdsFlow(
  private val upstream: Flow<List<Int>>
) : Flow<List<Int>> {
  override suspend fun collect(collector: FlowCollector<List<Int>>) {
    upstream.collect(
      NonEmptyPrefectureIdsEmitter<Any?>(collector)
    )
  }
}
