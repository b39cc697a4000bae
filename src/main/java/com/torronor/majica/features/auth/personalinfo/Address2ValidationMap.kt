package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.Address2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Null values in source are forwarded and validated, never filtered out.
 */
class Address2ValidationMap(
  private val source: Flow<String?>,
) : Flow<Address2> {
  override suspend fun collect(collector: FlowCollector<Address2>) {
    source.collect(Address2ValidationCollector(collector))
  }
}
