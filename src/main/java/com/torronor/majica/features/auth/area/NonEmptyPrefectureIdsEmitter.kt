/*
 * Forwards prefecture ID lists downstream unless they are empty; for example, [13] passes and []
 * is dropped.
 */
package com.torronor.majica.features.auth.area

import kotlinx.coroutines.flow.FlowCollector

@kotlin.jvm.JvmInline
value class NonEmptyPrefectureIdsEmitter<T>(
  private val downstream: FlowCollector<List<Int>>
) : FlowCollector<List<Int>> {
  override suspend fun emit(value: List<Int>) {
    if (value.isNotEmpty())
        {
      downstream.emit(value)
    }
  }
}
