/*
 * Wraps a flow of non-null strings so each collection subscribes to the source and emits one
 * LastNameKatakanaResult per element, in order, through LastNameKatakanaValidationCollector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.LastNameKatakanaResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastNameKatakanaValidationMap(
  private val source: Flow<String>,
) : Flow<LastNameKatakanaResult> {
  override suspend fun collect(collector: FlowCollector<LastNameKatakanaResult>) {
    source.collect(LastNameKatakanaValidationCollector(collector))
  }
}
