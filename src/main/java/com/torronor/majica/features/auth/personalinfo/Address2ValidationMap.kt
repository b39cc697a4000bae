/*
 * Wraps a flow of nullable strings so that each collection validates every element through a new
 * Address2ValidationCollector and emits the results in source order.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.AddressResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Address2ValidationMap(
  private val source: Flow<String?>,
) : Flow<AddressResult> {
  override suspend fun collect(collector: FlowCollector<AddressResult>) {
    source.collect(Address2ValidationCollector(collector))
  }
}
