/*
 * Validates a flow of nullable strings lazily: each collect call subscribes to the source and maps
 * every element through CityValidationCollector.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.CityResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityValidationMap(
  private val source: Flow<String?>,
) : Flow<CityResult> {
  override suspend fun collect(collector: FlowCollector<CityResult>) {
    source.collect(CityValidationCollector(collector))
  }
}
