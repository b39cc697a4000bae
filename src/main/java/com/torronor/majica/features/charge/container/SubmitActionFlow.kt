/*
 * Narrows a flow of nullable AuthResult values to its Idle values through SubmitActionCollector,
 * dropping nulls and every other result.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitActionFlow(private val source: Flow<AuthResult?>) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    source.collect(SubmitActionCollector(collector))
  }
}
