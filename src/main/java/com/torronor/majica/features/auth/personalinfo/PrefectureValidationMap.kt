/*
 * Applies PrefectureValidationCollector to a flow of nullable strings, collecting the source again
 * on each collect and emitting one PrefectureResult per element.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PrefectureResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefectureValidationMap(
  private val source: Flow<String?>,
) : Flow<PrefectureResult> {
  override suspend fun collect(collector: FlowCollector<PrefectureResult>) {
    source.collect(PrefectureValidationCollector(collector))
  }
}
