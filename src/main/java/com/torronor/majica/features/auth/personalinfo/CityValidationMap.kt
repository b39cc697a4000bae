package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.City
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Null cities are forwarded to the collector, which flags them as invalid.
 */
class CityValidationMap(
  private val source: Flow<String?>,
) : Flow<City> {
  override suspend fun collect(collector: FlowCollector<City>) {
    source.collect(CityValidationCollector(collector))
  }
}
